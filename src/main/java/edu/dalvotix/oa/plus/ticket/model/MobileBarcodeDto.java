/*
 * Serializable wrapper around one barcode string, set by its constructor and read from or written
 * to JSON under the mobileBarcode key.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MobileBarcodeDto implements Serializable {
    @SerializedName("mobileBarcode") public String mobileBarcode;

    public MobileBarcodeDto(String mobileBarcode) {
        this.mobileBarcode = mobileBarcode;
    }
}

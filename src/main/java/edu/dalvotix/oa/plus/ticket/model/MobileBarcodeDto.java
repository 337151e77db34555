package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

public class MobileBarcodeDto implements Serializable {
    @c_2("mobileBarcode") public String mobileBarcode;

    /**
     * Stores the given value as is, with no format check.
     */
    public MobileBarcodeDto(String mobileBarcode) {
        this.mobileBarcode = mobileBarcode;
    }
}

/*
 * Bundles company invoice details, a contact address and a mobile barcode string read from JSON,
 * and is also Parcelable through CREATOR.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvoiceConfigSettingDto implements Serializable, Parcelable {
    @SerializedName(value = "company")
    public CompanyInvoiceDto company;

    @SerializedName(value = "contact")
    public InvoiceAddressDto contact;

    @SerializedName(value = "mobileBarcode")
    public String mobileBarcode;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads exactly what this method writes, so any field added here must
     * be read back there in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    protected InvoiceConfigSettingDto(Parcel in) {
    }

    public static final Creator<InvoiceConfigSettingDto> CREATOR = new Creator<InvoiceConfigSettingDto>() {
        @Override
        public InvoiceConfigSettingDto createFromParcel(Parcel in) {
            return new InvoiceConfigSettingDto(in);
        }

        @Override
        public InvoiceConfigSettingDto[] newArray(int size) {
            return new InvoiceConfigSettingDto[size];
        }
    };
}

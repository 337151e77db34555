/*
 * Carries an invoice letterhead and a tax ID, each bound by Gson to the JSON key of the same name;
 * the constructor sets both as given.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompanyInvoiceDto implements Serializable {
    @SerializedName("letterhead")
    public String letterhead;
    @SerializedName("taxId")
    public String taxId;

    public CompanyInvoiceDto(
            String letterhead,
            String taxId
    ) {
        this.letterhead = letterhead;
        this.taxId = taxId;
    }
}

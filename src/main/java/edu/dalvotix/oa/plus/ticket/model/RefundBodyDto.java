/*
 * Request body for a refund, listing the sub numbers to refund and the invoice data to use.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RefundBodyDto implements Serializable {

    @SerializedName("subNumbers")
    public List<String> subNumbers;

    @SerializedName("invoiceData")
    public InvoiceDataDto invoiceData;

    /**
     * Stores both references as passed, so later changes to the caller's list show in the body.
     */
    public RefundBodyDto(List<String> subNumbers, InvoiceDataDto invoiceData) {
        this.subNumbers = subNumbers;
        this.invoiceData = invoiceData;
    }

}

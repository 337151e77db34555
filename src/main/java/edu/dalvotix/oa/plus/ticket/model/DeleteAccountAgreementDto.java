/*
 * Wraps the agreement content that Gson reads from the JSON key policyContent.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DeleteAccountAgreementDto implements Serializable {
    @SerializedName("policyContent")
    public DeleteAccountAgreementContentDto policyContent;
}

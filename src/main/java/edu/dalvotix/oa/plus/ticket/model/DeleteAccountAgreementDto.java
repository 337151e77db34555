package edu.dalvotix.oa.plus.ticket.model;

import json.JsonField;

import java.io.Serializable;

/**
 * Wraps the agreement content under the JSON key policyContent.
 */
public class DeleteAccountAgreementDto implements Serializable {
    @JsonField("policyContent")
    public DeleteAccountAgreementContentDto policyContent;
}

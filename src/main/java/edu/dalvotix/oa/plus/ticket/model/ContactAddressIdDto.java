package edu.dalvotix.oa.plus.ticket.model;

import json.JsonField;

import java.io.Serializable;

/**
 * Holds a single contact id under the JSON key contactId.
 */
public class ContactAddressIdDto implements Serializable {
    @JsonField("contactId")
    public String contactId;
}

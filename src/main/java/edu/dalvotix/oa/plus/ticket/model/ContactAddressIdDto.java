/*
 * Holds a single contact id, read from or written to JSON under the key contactId.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactAddressIdDto implements Serializable {
    @SerializedName("contactId")
    public String contactId;
}

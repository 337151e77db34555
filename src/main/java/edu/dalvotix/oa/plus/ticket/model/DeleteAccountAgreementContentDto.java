/*
 * Holds the text of a deletion agreement as a header, a list of AgreementDetailItemDto entries and
 * a footer, all read from JSON.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeleteAccountAgreementContentDto implements Serializable {
    @SerializedName("header")
    public String header;

    @SerializedName("content")
    public List<AgreementDetailItemDto> content;

    @SerializedName("footer")
    public String footer;
}

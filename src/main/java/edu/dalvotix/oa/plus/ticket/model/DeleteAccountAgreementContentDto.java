package edu.dalvotix.oa.plus.ticket.model;

import json.JsonField;

import java.io.Serializable;
import java.util.List;

/**
 * Agreement text: a header, a list of detail items and a footer.
 */
public class DeleteAccountAgreementContentDto implements Serializable {
    @JsonField("header")
    public String header;

    @JsonField("content")
    public List<AgreementDetailItemDto> content;

    @JsonField("footer")
    public String footer;
}

package edu.dalvotix.oa.plus.ticket.model;

import json.JsonName;

/**
 * Full flagship profile: contact details, page settings and social links. Every field is a String
 * or boxed type, so any of them can hold null.
 */
public class FlagshipDto extends BaseIdDto {
    @JsonName(value = "logoUrl")
    public String logoUrl;

    @JsonName(value = "name")
    public String name;

    @JsonName(value = "enName")
    public String enName;

    /**
     * A raw Integer code; this class gives no meaning to its values.
     */
    @JsonName(value = "type")
    public Integer type;
    @JsonName(value = "zipCode")
    public String zipCode;

    @JsonName(value = "address")
    public String address;

    @JsonName(value = "phoneNumber")
    public String phoneNumber;

    @JsonName(value = "faxNumber")
    public String faxNumber;

    @JsonName(value = "pageId")
    public String pageId;

    @JsonName(value = "pageColor")
    public String pageColor;

    @JsonName(value = "maintenanceMessage")
    public String maintenanceMessage;

    @JsonName(value = "aboutUs")
    public String aboutUs;

    @JsonName(value = "email")
    public String email;

    @JsonName(value = "officialSite")
    public String officialSite;

    @JsonName(value = "facebookUrl")
    public String facebookUrl;
    @JsonName(value = "youtubeUrl")
    public String youtubeUrl;
    @JsonName(value = "instagramUrl")
    public String instagramUrl;
    @JsonName(value = "twitterUrl")
    public String twitterUrl;
    @JsonName(value = "lineUrl")
    public String lineUrl;

    @JsonName(value = "memberUrl")
    public String memberUrl; // 官方會員服務

    @JsonName(value = "isSustainabilityLabel")
    public Boolean isSustainabilityLabel;

    @JsonName(value = "isPresentOnConsumer")
    public Boolean isPresentOnConsumer;
}

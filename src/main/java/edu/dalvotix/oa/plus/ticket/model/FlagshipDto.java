/*
 * Full form of a flagship record read from JSON: contact details, page styling, a maintenance
 * message, profile text, social links and two Boolean flags. FlagshipBriefDto carries a subset of
 * the same keys. Every field is a reference type, so any key missing from the JSON leaves its
 * field null.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

public class FlagshipDto extends BaseIdDto {
    @SerializedName(value = "logoUrl")
    public String logoUrl;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "enName")
    public String enName;

    /**
     * A boxed Integer, so callers must null-check it before unboxing.
     */
    @SerializedName(value = "type")
    public Integer type;
    @SerializedName(value = "zipCode")
    public String zipCode;

    @SerializedName(value = "address")
    public String address;

    @SerializedName(value = "phoneNumber")
    public String phoneNumber;

    @SerializedName(value = "faxNumber")
    public String faxNumber;

    @SerializedName(value = "pageId")
    public String pageId;

    @SerializedName(value = "pageColor")
    public String pageColor;

    @SerializedName(value = "maintenanceMessage")
    public String maintenanceMessage;

    @SerializedName(value = "aboutUs")
    public String aboutUs;

    @SerializedName(value = "email")
    public String email;

    @SerializedName(value = "officialSite")
    public String officialSite;

    @SerializedName(value = "facebookUrl")
    public String facebookUrl;
    @SerializedName(value = "youtubeUrl")
    public String youtubeUrl;
    @SerializedName(value = "instagramUrl")
    public String instagramUrl;
    @SerializedName(value = "twitterUrl")
    public String twitterUrl;
    @SerializedName(value = "lineUrl")
    public String lineUrl;

    /**
     * Kept apart from the social links; a separate URL for the official member service.
     */
    @SerializedName(value = "memberUrl")
    public String memberUrl; // 官方會員服務

    /**
     * Boxed Booleans: testing one directly with if throws a NullPointerException when the key was
     * absent, while Boolean.TRUE.equals(flag) treats null as false.
     */
    @SerializedName(value = "isSustainabilityLabel")
    public Boolean isSustainabilityLabel;

    @SerializedName(value = "isPresentOnConsumer")
    public Boolean isPresentOnConsumer;
}

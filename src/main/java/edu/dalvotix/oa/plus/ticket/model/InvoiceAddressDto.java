/*
 * Holds one invoice mailing contact (name, phone, zip code and address) plus an isDefault flag
 * that stays null when omitted.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

// 取得發票寄送地址資訊
public class InvoiceAddressDto extends BaseIdDto {
    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "phoneNumber")
    public String phoneNumber;

    @SerializedName(value = "zipCode")
    public String zipCode;

    @SerializedName(value = "address")
    public String address;

    @SerializedName(value = "isDefault")
    public Boolean isDefault;
}

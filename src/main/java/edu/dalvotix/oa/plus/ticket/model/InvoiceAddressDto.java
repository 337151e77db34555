package edu.dalvotix.oa.plus.ticket.model;

import json.JsonName;

// 取得發票寄送地址資訊
public class InvoiceAddressDto extends BaseIdDto {
    @JsonName(value = "name")
    public String name;

    @JsonName(value = "phoneNumber")
    public String phoneNumber;

    @JsonName(value = "zipCode")
    public String zipCode;

    @JsonName(value = "address")
    public String address;

    /**
     * A boxed flag marking the default address; it can be null as well as true or false.
     */
    @JsonName(value = "isDefault")
    public Boolean isDefault;
}

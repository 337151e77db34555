/*
 * One identity type that can be chosen for binding, with its name and logo URL on top of the
 * fields inherited from BaseIdDto.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

// 列出可供綁定身份別
public class MemberBindingOptionDto extends BaseIdDto {
    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "logoUrl")
    public String logoUrl;
}

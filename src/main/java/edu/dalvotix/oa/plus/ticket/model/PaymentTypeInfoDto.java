/*
 * Gson model listing the available payment options as PaymentTypeDto entries, along with a notice
 * string.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PaymentTypeInfoDto implements Serializable {
    @SerializedName("options")
    public List<PaymentTypeDto> options;
    @SerializedName("notice")
    public String notice;
}

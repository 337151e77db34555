/*
 * Request body that names, by sub number, the items whose refund is confirmed; the constructor
 * keeps the caller's list itself.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RefundConfirmBodyDto implements Serializable {

    @SerializedName("subNumbers")
    public List<String> subNumbers;

    public RefundConfirmBodyDto(List<String> subNumbers) {
        this.subNumbers = subNumbers;
    }

}

/*
 * Generic Gson envelope with a typed value under "result" and an ErrorMessageDto under "error";
 * getResult returns the former.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResultDto<T> implements Serializable {
    @SerializedName("result")
    public T result;

    @SerializedName("error")
    public ErrorMessageDto error;

    public T getResult() {
        return result;
    }
}

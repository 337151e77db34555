/*
 * Request body holding one content string, serialized under the key content.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// 取得可供轉讓的場刊轉讓碼
public class GetTransferCodeBody implements Serializable {
    @SerializedName("content")
    public String content;

    public GetTransferCodeBody(String content) {
        this.content = content;
    }
}

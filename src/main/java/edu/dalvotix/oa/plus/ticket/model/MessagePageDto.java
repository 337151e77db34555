/*
 * One key-paged page of MessageDto entries that also carries the per-tab new-message states sent
 * with it.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessagePageDto extends KeyPagingDto<MessageDto> {

    @SerializedName("consumerMessageTabs")
    public List<MessageTabStateListDto> consumerMessageTabs;

}

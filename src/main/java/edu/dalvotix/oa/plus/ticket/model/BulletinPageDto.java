/*
 * One page of bulletin summaries from PagingDto, plus the message-tab states returned with them.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BulletinPageDto extends PagingDto<BulletinBriefDto> {

    @SerializedName(value = "consumerMessageTabs")
    public List<MessageTabStateListDto> consumerMessageTabs;

    /**
     * Passes total and items on to PagingDto and leaves consumerMessageTabs null until Gson or a
     * caller fills it.
     */
    public BulletinPageDto(Integer total, List<BulletinBriefDto> items) {
        super(total, items);
    }
}

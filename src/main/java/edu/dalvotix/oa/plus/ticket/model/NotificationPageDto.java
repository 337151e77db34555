/*
 * Page-numbered list of NotificationDto entries plus the tab states sent with the page.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationPageDto extends PagingDto<NotificationDto> {

    @SerializedName("consumerMessageTabs")
    public List<MessageTabStateListDto> consumerMessageTabs;

    /**
     * Passes the next page number and entries to PagingDto; consumerMessageTabs is not set here
     * and stays null.
     */
    public NotificationPageDto(Integer nextPage, List<NotificationDto> data) {
        super(nextPage, data);
    }
}

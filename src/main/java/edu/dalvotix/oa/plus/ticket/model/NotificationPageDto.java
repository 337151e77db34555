package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.util.List;

public class NotificationPageDto extends PagingDto<NotificationDto> {

    @c_2("consumerMessageTabs")
    public List<MessageTabStateListDto> consumerMessageTabs;

    /**
     * Passes nextPage and the data list to the paging base class unchanged.
     */
    public NotificationPageDto(Integer nextPage, List<NotificationDto> data) {
        super(nextPage, data);
    }
}

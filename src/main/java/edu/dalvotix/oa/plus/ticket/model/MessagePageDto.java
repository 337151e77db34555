package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.util.List;

/**
 * A key-based page of messages, plus a flag for each tab showing whether it has new items.
 */
public class MessagePageDto extends KeyPagingDto<MessageDto> {

    @c_2("consumerMessageTabs")
    public List<MessageTabStateListDto> consumerMessageTabs;

}

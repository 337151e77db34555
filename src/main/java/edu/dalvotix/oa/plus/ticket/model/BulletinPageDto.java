package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.util.List;

/**
 * Page of bulletin briefs.
 */
public class BulletinPageDto extends PagingDto<BulletinBriefDto> {

    @c_2(value = "consumerMessageTabs")
    public List<MessageTabStateListDto> consumerMessageTabs;

    /**
     * Leaves consumerMessageTabs null.
     */
    public BulletinPageDto(Integer total, List<BulletinBriefDto> items) {
        super(total, items);
    }
}

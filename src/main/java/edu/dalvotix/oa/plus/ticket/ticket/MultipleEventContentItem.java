/*
 * A row model for the event ticket list: the four-argument constructor makes a ticket row carrying
 * its ticket data, end time and valid and virtual flags. The one-argument constructor makes an
 * info row. The adapter reads the public fields directly and uses getItemType to pick the layout
 * and binding branch. On an info row the ticket fields stay null and the flags stay false.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import edu.dalvotix.oa.plus.ticket.model.ProgramInfoOptionDto;
import edu.dalvotix.oa.plus.ticket.model.TicketContentDto;

import java.util.Date;

public class MultipleEventContentItem implements MultiItemEntity {
    public static final int TYPE_TICKET = 0; // 票卷類型

    public static final int TYPE_INFO = 1; // 訊息類型
    public TicketContentDto ticketContentDto;
    public Date endDateTime;
    public Boolean valid = false;
    public Boolean virtual = false;
    public ProgramInfoOptionDto programInfoOptionDto = null;

    /**
     * Set only by the constructors, and reported to the adapter through getItemType.
     */
    private int itemType = TYPE_TICKET;

    public MultipleEventContentItem(TicketContentDto ticketContentDto, Date endDateTime, boolean valid, boolean virtual) {
        this.ticketContentDto = ticketContentDto;
        this.endDateTime = endDateTime;
        this.valid = valid;
        this.virtual = virtual;
    }

    public MultipleEventContentItem(ProgramInfoOptionDto programInfoOptionDto) {
        this.programInfoOptionDto = programInfoOptionDto;
        this.itemType = TYPE_INFO;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


}

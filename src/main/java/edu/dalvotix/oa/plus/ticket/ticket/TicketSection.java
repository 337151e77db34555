/*
 * Wraps either a header string or a TicketDto as one entry for a sectioned list adapter's
 * SectionEntity. The constructor used decides which kind of entry it is.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import com.chad.library.adapter.base.entity.SectionEntity;

import edu.dalvotix.oa.plus.ticket.model.TicketDto;

public class TicketSection extends SectionEntity<TicketDto> {

    /**
     * Builds a header row, with isHeader normally true, that carries no TicketDto.
     */
    public TicketSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public TicketSection(TicketDto t) {
        super(t);
    }
}

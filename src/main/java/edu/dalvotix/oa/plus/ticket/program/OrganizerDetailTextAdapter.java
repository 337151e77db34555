/*
 * Shows each organizer's name as text in the row view whose id is icon; OrganizerAdapter fills it
 * only with organizers that have no logoUrl and forwards row taps.
 */
package edu.dalvotix.oa.plus.ticket.program;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.OrganizerDto;

import java.util.List;

public class OrganizerDetailTextAdapter extends BaseQuickAdapter<OrganizerDto, BaseViewHolder> {
    public OrganizerDetailTextAdapter(@Nullable List<OrganizerDto> data) {
        super(ResourceIds.layout.organizer_text_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrganizerDto item) {
        helper.setText(ResourceIds.id.icon, item.name);
    }
}

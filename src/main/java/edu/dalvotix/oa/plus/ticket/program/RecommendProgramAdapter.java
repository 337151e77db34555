/*
 * Fills recommend_program_item rows from a list of ProgramBriefDto, loading each item's imageUrl
 * into the cover image with Glide and showing its name.
 */
package edu.dalvotix.oa.plus.ticket.program;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.ProgramBriefDto;

import java.util.List;

public class RecommendProgramAdapter
extends BaseQuickAdapter<ProgramBriefDto, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProgramBriefDto program) {
        GlideApp.with(this.mContext).load(program.imageUrl).into((ImageView)baseViewHolder.getView(ResourceIds.id.cover));
        baseViewHolder.setText(ResourceIds.id.name, program.name);
    }

    /**
     * The list may be null.
     */
    public RecommendProgramAdapter(@Nullable List<ProgramBriefDto> list) {
        super(ResourceIds.layout.recommend_program_item, list);
    }
}

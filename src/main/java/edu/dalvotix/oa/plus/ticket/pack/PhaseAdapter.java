/*
 * Lists package combinations as numbered phases, and each row holds a nested list of that
 * combination's programs. convert builds the phase heading and condition text for a row. It then
 * creates a fresh PhaseProgramAdapter for the row's programs. That adapter's selection callback
 * adds the combination id before calling the listener given to this adapter.
 * isEnableNumberOfTicketPackages shifts the phase numbering and turns on colouring of the hint
 * wording.
 */
package edu.dalvotix.oa.plus.ticket.pack;

import android.text.TextUtils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.PackageCombineDto;
import edu.dalvotix.oa.plus.ticket.model.PackageProgramDto;

import java.util.List;

public class PhaseAdapter extends BaseQuickAdapter<PackageCombineDto, BaseViewHolder> {
    /**
     * Receives the chosen program together with the id of the combination that holds it.
     */
    public interface PhaseAdapterListener {
        void selectProgram(String programId, String combinationId);
    }

    private boolean isEnableNumberOfTicketPackages;
    private PhaseAdapterListener listener;

    public PhaseAdapter(@Nullable List<PackageCombineDto> data, boolean isEnableNumberOfTicketPackages, PhaseAdapterListener listener) {
        super(ResourceIds.layout.phase_item, data);

        this.isEnableNumberOfTicketPackages = isEnableNumberOfTicketPackages;

        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageCombineDto item) {
        // The holder is marked not recyclable, so a row's nested RecyclerView and adapter are not
        // taken from the pool to show another combination.
        helper.setIsRecyclable(false);

        SpannableString phaseSpannableString = null;
        if (isEnableNumberOfTicketPackages) {
            // When the flag is set, numbering starts at 2, so adapter position 0 reads as phase 2;
            // otherwise it starts at 1. hintWording is appended after the formatted text.
            String phase = String.format(mContext.getResources().getString(ResourceIds.string.package_phase), helper.getAdapterPosition() + 2, TextUtils.isEmpty(item.description) ? "" : item.description) + (TextUtils.isEmpty(item.hintWording) ? "" : item.hintWording);
            phaseSpannableString = new SpannableString(phase);

            if (!TextUtils.isEmpty(item.hintWording)) {
                int color = mContext.getResources().getColor(ResourceIds.color.common_active_secondary, null);
                // The colour covers only the appended hintWording at the end of the text.
                phaseSpannableString.setSpan(new ForegroundColorSpan(color), phaseSpannableString.length() - item.hintWording.length(), phaseSpannableString.length(), 0);
            }
        }
        else {
            String phase = String.format(mContext.getResources().getString(ResourceIds.string.package_phase), helper.getAdapterPosition() + 1, !TextUtils.isEmpty(item.description) ? item.description : "") + (TextUtils.isEmpty(item.hintWording) ? "" : item.hintWording);
            phaseSpannableString = new SpannableString(phase);
        }

        helper.setText(ResourceIds.id.phase, phaseSpannableString);
        // combinationWordingColor must be a colour string that parseColor accepts, or binding
        // throws.
        helper.setTextColor(ResourceIds.id.condition, Color.parseColor(item.combinationWordingColor));

        List<PackageProgramDto> programData = item.programs;
        PhaseProgramAdapter.PhaseProgramAdapterListener phaseProgramAdapterListener = new PhaseProgramAdapter.PhaseProgramAdapterListener() {
            @Override
            public void selectProgram(String programId) {
                // item is captured per row, so a click in the nested list reports the combination
                // of the row that contains it.
                listener.selectProgram(programId, item.id);
            }
        };
        PhaseProgramAdapter phaseProgramAdapter = new PhaseProgramAdapter(programData, phaseProgramAdapterListener);
        // Both 節目 and 場次 in the condition wording are replaced by 數量.
        helper.setText(ResourceIds.id.condition, item.getCombinationWordingWording().replace("節目", "數量").replace("場次", "數量"));

        ((RecyclerView)helper.getView(ResourceIds.id.programList)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView)helper.getView(ResourceIds.id.programList)).setAdapter(phaseProgramAdapter);
    }

}

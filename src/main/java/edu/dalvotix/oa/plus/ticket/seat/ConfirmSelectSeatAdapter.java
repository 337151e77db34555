/*
 * Lists the seats picked for confirmation, each row showing its pricing plan, its seat position
 * and a circular swatch of its section colour. Release and preview taps go to the listener given
 * through setListener. That listener must be set before any row is tapped, because the click
 * handlers call it without a null check.
 */
package edu.dalvotix.oa.plus.ticket.seat;

import android.text.TextUtils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.SeatingItemDto;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;

import java.util.List;

public class ConfirmSelectSeatAdapter extends BaseQuickAdapter<SeatingItemDto, BaseViewHolder> {

    private ProgramViewModel viewModel;
    private boolean isPreview;

    private ConfirmSelectSeatAdapterListener listener;

    public ConfirmSelectSeatAdapter(@Nullable List<SeatingItemDto> data, ProgramViewModel viewModel, boolean isPreview) {
        super(ResourceIds.layout.confirm_select_seat_item, data);

        this.viewModel = viewModel;
        this.isPreview = isPreview;
    }

    public void setListener(ConfirmSelectSeatAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SeatingItemDto item) {
        if (item.pricingPlanDto != null) {
            // Label reads "name $price"; it is cleared when no plan is attached.
            helper.setText(ResourceIds.id.plan, item.pricingPlanDto.name + " $" + item.pricingPlanDto.price);
        } else {
            helper.setText(ResourceIds.id.plan, "");
        }

        // Always formats floor, row and number, unlike the failure list, so null parts end up in
        // the text as "null".
        helper.setText(ResourceIds.id.seat, String.format(mContext.getResources().getString(ResourceIds.string.purchase_seat), item.floorId, item.rowId, item.number));

        // The position is read when the tap happens, not at bind time, so it stays right after
        // earlier rows are removed.
        helper.getView(ResourceIds.id.release).setOnClickListener(v -> listener.onRelease(helper.getLayoutPosition()));

        // sectionColor must be a colour string that Color.parseColor accepts, such as "#FF0000";
        // anything else makes parsing throw IllegalArgumentException during binding.
        GlideApp.with(mContext).load(new ColorDrawable(Color.parseColor(item.sectionColor))).circleCrop().into((ImageView) helper.getView(ResourceIds.id.sectionColor));

        // The preview button is hidden when there is no preview id, but it still takes up space in
        // the layout.
        helper.setVisible(ResourceIds.id.preview, !TextUtils.isEmpty(item.previewId));

        // The lambda captures the item being bound, so each row reports its own preview id.
        helper.getView(ResourceIds.id.preview).setOnClickListener((view) -> {
            listener.onPreview(item.previewId);
        });
    }

    /**
     * Callbacks the host screen implements to handle release and preview taps on a row.
     */
    public interface ConfirmSelectSeatAdapterListener {
        void onRelease(int position);

        void onPreview(String previewId);

    }
}

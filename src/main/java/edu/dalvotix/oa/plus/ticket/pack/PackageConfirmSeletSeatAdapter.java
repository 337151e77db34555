/*
 * Binds one row per chosen seat in a confirmation list. Each row shows the seat's pricing plan
 * name, a formatted floor/row/number label and a circle filled with the section colour. It also
 * wires release and preview buttons to a listener. The plan is resolved through the shared view
 * model, using the current event for the preview or non-preview mode given at construction.
 * setListener must be called before any row button is clicked.
 */
package edu.dalvotix.oa.plus.ticket.pack;

import android.text.TextUtils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingItemDto;

import java.util.List;

public class PackageConfirmSeletSeatAdapter extends BaseQuickAdapter<SeatingItemDto, BaseViewHolder> {
  public interface PackageConfirmSeletSeatAdapterListener {
    void onRelease(int position);
    void onPreview(String previewId);
  }
  private PackageViewModel viewModel;
  private boolean isPreview;
  private PackageConfirmSeletSeatAdapterListener listener;

  @Override
  protected void convert(BaseViewHolder helper, SeatingItemDto item) {
    final PricingPlanDto pricingPlan;
    // When the current event is a multiple-parent seating chart, the item's section is looked up
    // in the event's group sections. Otherwise it is looked up in the event's default valid
    // sections for the current mode.
    if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
      pricingPlan = viewModel.findPlanById(viewModel.findSectionById(viewModel.getCurrentEvent(isPreview).groupSections, item.sectionId), item.pricingPlanId, isPreview);
    } else {
      // This branch passes false as the last findPlanById argument whatever isPreview is. The
      // grouped branch passes isPreview.
      pricingPlan = viewModel.findPlanById(viewModel.findSectionById(viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview), item.sectionId), item.pricingPlanId, false);
    }
    // The release handler reads getLayoutPosition at click time, not the bind-time position. That
    // way the reported index matches the row's current place even after earlier rows are removed.
    helper.setText(ResourceIds.id.plan, pricingPlan.name)
        .setText(ResourceIds.id.seat, String.format(mContext.getResources().getString(ResourceIds.string.purchase_seat), item.floorId, item.rowId, item.number))
        .getView(ResourceIds.id.release).setOnClickListener((v) -> listener.onRelease(helper.getLayoutPosition()));
    // Color.parseColor throws IllegalArgumentException if sectionColor is not a parseable colour
    // string. The colour drawable is circle-cropped into the swatch view.
    GlideApp.with(mContext).load(new ColorDrawable(Color.parseColor(item.sectionColor)))
        .circleCrop()
        .into((ImageView) helper.getView(ResourceIds.id.sectionColor));
    // The preview button shows only when previewId is non-empty. Its click handler is attached on
    // every bind either way.
    helper.setVisible(ResourceIds.id.preview, !TextUtils.isEmpty(item.previewId))
        .getView(ResourceIds.id.preview).setOnClickListener((v) -> listener.onPreview(item.previewId));
  }

  /**
   * Inflates each row from the confirm-seat layout. The view model and preview flag are held for
   * the adapter's lifetime and used on every bind.
   */
  public PackageConfirmSeletSeatAdapter(@Nullable List<SeatingItemDto> data, PackageViewModel viewModel, boolean isPreview) {
    super(ResourceIds.layout.confirm_select_seat_item, data);
    this.viewModel = viewModel;
    this.isPreview = isPreview;
  }
  public void setListener(PackageConfirmSeletSeatAdapterListener listener) {
    this.listener = listener;
  }
}

package edu.dalvotix.oa.plus.ticket.seat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;
import com.instacart.library.truetime.TrueTime;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.SeatFragBinding;
import edu.dalvotix.oa.plus.ticket.model.BaseIdDto;
import edu.dalvotix.oa.plus.ticket.model.BaseSeatDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingItemDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.program.MultiplePlanItem;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class SeatFragment extends BaseCartFragment implements
        SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {

    private boolean isPreview = false;

    private SeatFragBinding binding;

    private ProgramViewModel viewModel;

    private ConfirmSelectSeatAdapter confirmSelectSeatAdapter;

    // Sets up the list of seats chosen so far, wiring its preview, release and item-click actions.
    private void initConfirmList() {
        // Builds the adapter only once, so repeated calls keep the existing list, listeners and
        // layout manager.
        if (confirmSelectSeatAdapter != null) {
            return;
        }

        // 初始化已选座位
        confirmSelectSeatAdapter = new ConfirmSelectSeatAdapter(Lists.<SeatingItemDto>g(), viewModel, isPreview);
        confirmSelectSeatAdapter.setListener(new ConfirmSelectSeatAdapter.ConfirmSelectSeatAdapterListener() {

            @Override
            public void onPreview(String afacSeatId) {
                getViewModel(SeatFragment.this).getSeatPreviewInfo(afacSeatId);
            }

            @Override
            public void onRelease(int position) {
                // The seat is removed from the shared seating list first, so the adapter refresh
                // and the count shown below both reflect the smaller list.
                BaseSeatDto seatingItemDto = (SeatingItemDto) getSeatingList(SeatFragment.this).remove(position);
                getConfirmSelectSeatAdapter(SeatFragment.this).setNewData(getSeatingList(SeatFragment.this));
                getBinding(SeatFragment.this).confirmSelectCountValue
                        .setText(String.valueOf(getSeatingList(SeatFragment.this).size()));
                // The seat map identifies a seat by floorId, rowId and number joined with hyphens,
                // e.g. floor "2", row "5", seat "12" gives "2-5-12".
                SeatFragment.this.unselectSeat(seatingItemDto.floorId+"-"+seatingItemDto.rowId+"-"+seatingItemDto.number);

                // The summary is refreshed last, after the list, the count and the map have all
                // dropped the seat.
                refreshSummary(SeatFragment.this);
            }
        });

        confirmSelectSeatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped seat becomes the current seat before the plan dialog opens, so the
                // plan chosen there applies to this seat.
                getViewModel(SeatFragment.this).setCurrentSeatDto((BaseSeatDto) getSeatingList(SeatFragment.this).get(position));
                String sectionId = getConfirmSelectSeatAdapter(SeatFragment.this).getData().get(position).sectionId;

                // 显示价格方案选择
                SeatPlanAdapter planAdapter = (SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView(SeatFragment.this)
                        .findViewById(R.id.planList)).getAdapter();

                List<MultiplePlanItem> tempList = Lists.g();

                // For a single seating chart, plans come from the default valid section whose id
                // matches the tapped seat's section. For a multiple parent chart they come from
                // the view model's current section.
                if ( !getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).isMultipleParentSeatingChart) {
                    for (SectionDto element : getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this))
                            .getDefaultValidSections(isPreview(SeatFragment.this))) {
                        if(element.id.equals(sectionId)) {
                            // isStart compares the device clock with each plan's onlineStartTime.
                            // plansToMultiplePlanItems gets TrueTime when it is initialized and
                            // falls back to the device clock otherwise.
                            DateTime now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                            for (MultiplePlanItem item : getViewModel(SeatFragment.this).plansToMultiplePlanItems(
                                    element.id,
                                    element.getValidPlans(isPreview(SeatFragment.this)),
                                    null,
                                    element.isShowRemain(),
                                    TrueTime.isInitialized() ? TrueTime.now() : new DateTime().toDate())) {
                                // Plans whose online sale has not started are hidden, except in
                                // preview, where every plan is listed.
                                if (OpenArtsUtil.getInstance().isStart(now.toDate(),item.pricingPlanDto.onlineStartTime)
                                        || isPreview(SeatFragment.this)) {
                                    tempList.add(item);
                                }
                            }
                        }
                    }
                } else {
                    DateTime now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
                    for ( MultiplePlanItem item : getViewModel(SeatFragment.this).plansToMultiplePlanItems(
                            getViewModel(SeatFragment.this).getCurrentSection().id,
                            getViewModel(SeatFragment.this).getCurrentSection().getValidPlans(isPreview(SeatFragment.this)),
                            null,
                            getViewModel(SeatFragment.this).getCurrentSection().isShowRemain(),
                            TrueTime.isInitialized() ? TrueTime.now() : new DateTime().toDate()
                            )) {
                        if (OpenArtsUtil.getInstance().isStart(now.toDate(),item.pricingPlanDto.onlineStartTime)
                                || isPreview(SeatFragment.this)) {
                            tempList.add(item);
                        }
                    }
                }

                planAdapter.setNewData(tempList);

                // The seat's stored pricingPlanId is looked up in groupSections for multiple
                // parent charts and in the default valid sections otherwise.
                BaseIdDto selectedPlan = null;
                if(getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).isMultipleParentSeatingChart) {
                    selectedPlan = getViewModel(SeatFragment.this).findPlanById(getViewModel(SeatFragment.this)
                                    .findSectionById(getViewModel(SeatFragment.this)
                                    .getCurrentEvent(isPreview(SeatFragment.this)).groupSections, sectionId),
                            getConfirmSelectSeatAdapter(SeatFragment.this).getData().get(position).pricingPlanId, false);
                }else {
                    selectedPlan = getViewModel(SeatFragment.this).findPlanById(getViewModel(SeatFragment.this)
                                    .findSectionById(getViewModel(SeatFragment.this)
                                    .getCurrentEvent(isPreview(SeatFragment.this))
                                    .getDefaultValidSections(isPreview(SeatFragment.this)), sectionId),
                            getConfirmSelectSeatAdapter(SeatFragment.this).getData().get(position).pricingPlanId, false);
                }

                List<PricingPlanDto> pricingPlanDtos;
                if(getViewModel(SeatFragment.this).getCurrentEvent(isPreview(SeatFragment.this)).isMultipleParentSeatingChart) {
                    pricingPlanDtos = getViewModel(SeatFragment.this).getCurrentSection().pricePlans;
                } else {
                    pricingPlanDtos = getViewModel(SeatFragment.this).findSectionById(getViewModel(SeatFragment.this)
                                    .getCurrentEvent(isPreview(SeatFragment.this))
                                    .getDefaultValidSections(isPreview(SeatFragment.this)),
                            getConfirmSelectSeatAdapter(SeatFragment.this).getData().get(position).sectionId).pricePlans;
                }
                // Plan items are matched to pricingPlanDtos by position, so the adapter list must
                // hold one item per plan in the same order. Only the plan whose id equals the
                // seat's plan is marked selected.
                for (PricingPlanDto element : pricingPlanDtos) {
                    planAdapter.getData().get(pricingPlanDtos.indexOf(element)).pricingPlanDto.selected = (element.id.equals(selectedPlan.id));
                }
                planAdapter.notifyDataSetChanged();

                SeatingItemDto seatingItem = getConfirmSelectSeatAdapter(SeatFragment.this).getData().get(position);
                TextView selectedSeatText = getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.seat);
                // The purchase_seat format takes floor, row and seat number in that order.
                selectedSeatText.setText(String.format(
                        getResources().getString(R.string.purchase_seat),
                        seatingItem.floorId,
                        seatingItem.rowId,
                        seatingItem.number));
                // Color.parseColor throws IllegalArgumentException unless sectionColor is a color
                // string such as "#RRGGBB" or "#AARRGGBB".
                GlideApp.with((Context) mContext)
                        .load(new ColorDrawable(Color.parseColor(seatingItem.sectionColor)))
                        .circleCrop()
                        .into((ImageView) getPlanConfigDialogView(SeatFragment.this).findViewById(R.id.sectionColor));

                getPlanConfigDialog(SeatFragment.this).show();
            }
        });
        binding.confirmList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.confirmList.setAdapter(confirmSelectSeatAdapter);
    }

}

package edu.dalvotix.oa.plus.ticket.pack;

import D3.f_2;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.webkit.ValueCallback;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.PackageSeatFragBinding;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingItemDto;
import edu.dalvotix.oa.plus.ticket.seat.SeatMapInterface;
import edu.dalvotix.oa.plus.ticket.seat.SeatPlanAdapter;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PackageSeatFragment extends BaseCartFragment implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {


    private PackageSeatFragBinding binding;
    private PackageViewModel viewModel;
    private boolean isPreview = false;
    private List<SeatingItemDto> seatingList = Lists.g();
    private ProgramDto programBeforeToCart = null;
    // 刚进入页面时，区域列表初始化完成前调用initSeatMap()的情况
    private boolean isSeatMapReady = false;


    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();
        binding.addToCart.setVisibility(isPreview ? View.GONE : View.VISIBLE);
        binding.directPurchase.setVisibility(isPreview ? View.GONE : View.VISIBLE);
        ProgramDto program = viewModel.getProgramLiveData().getValue();
        if (program == null) {
            program = programBeforeToCart;
            viewModel.setProgram(program);
            programBeforeToCart = null;
        }
        if (program == null) {
            return;
        }
        binding.programName.setText(program.name);
        binding.venue.setText(viewModel.getCurrentVenue().name);

        if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
            GlideApp.with(mContext)
                    .load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color)))
                    .circleCrop()
                    .into(binding.sectionColorInfo);
            binding.sectionInfo.setText(viewModel.getCurrentSection().name + " $" + viewModel.getCurrentSection().price);
        }
        binding.eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(viewModel.getCurrentEvent(isPreview).startDateTime.getTime(), viewModel.getCurrentEvent(isPreview).endDateTime.getTime(), true, null));

        binding.addToCart.setVisibility(viewModel.getCurrentEvent(isPreview).getSaleState() == OpenArtsUtil.SaleState.PRESALE ? View.GONE : View.VISIBLE);
        binding.preSaleInfo.setText(String.format(mContext.getResources().getString(ResourceIds.string.program_sale_state_presale), OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(viewModel.getCurrentEvent(isPreview).onSaleStartDateTime.getTime(), viewModel.getCurrentEvent(isPreview).onSaleStartDateTime.getTime(), true, null)));
        binding.preSaleInfo.setVisibility(viewModel.getCurrentEvent(isPreview).getSaleState() == OpenArtsUtil.SaleState.PRESALE ? View.VISIBLE : View.GONE);
        binding.directPurchase.setVisibility(binding.preSaleInfo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        binding.selectInfoLayout.setVisibility(this.seatingList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        binding.unSelectableNotice.setVisibility(this.seatingList.isEmpty() ? View.VISIBLE : View.GONE);
    }



    @Override
    protected void initTalkBack() {
        // do nothing
    }

    @Override
    public void initSeatMap(String seatSvgUrl, String seatStatus, String sectionColor, String seatsInCart, String sectionId) {
        String script = "javascript:drawSeatingMap('" + seatSvgUrl + "','" + seatStatus + "','" + seatsInCart + "','" + sectionColor + "','" + sectionId + "')";
        if (isSeatMapReady) {
            y3.a_2.d().s(W3.a_2.b()).m(A3.a_2.a()).j(new f_2<B3.b_2>() {
                @Override
                public void accept(B3.b_2 disposable) throws Exception {
                    if (getSeatMapLoadingDialog(PackageSeatFragment.this) == null
                            || !getSeatMapLoadingDialog(PackageSeatFragment.this).isShowing()) {
                        showBusyMask();
                    }
                }
            }).h(
                    new D3.a_2() {
                        @Override
                        public void run() throws Exception {
                            dismissBusyMask();
                            invokeDismissSeatMapLoadingDialog(PackageSeatFragment.this);
                        }
                    }).p(new D3.a_2() {
                @Override
                public void run() throws Exception {
                    new StringBuilder().append("run: script = ").append(script);
                    getBinding(PackageSeatFragment.this).seatSelector.evaluateJavascript(script, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            new StringBuilder().append("onReceiveValue: ").append(s);
                            // 获取区域信息
                            if (!getViewModel(PackageSeatFragment.this).getCurrentEvent(getIsPreview2(PackageSeatFragment.this)).isMultipleParentSeatingChart) {
                                setSectionList();
                            }

                            // 如果init前已经选择座位，则恢复
                            if (!getSeatingList(PackageSeatFragment.this).isEmpty()) {
                                setLastPlan(PackageSeatFragment.this, null);
                                PackageSeatFragment fragment = PackageSeatFragment.this;
                                invokeSetSeatSelected(fragment, getSeatingList(fragment));

                            }
                        }
                    });
                }
            });
        } else {
            y3.a_2.v(1L, TimeUnit.SECONDS).s(W3.a_2.b()).m(A3.a_2.a())
                    .p(new D3.a_2() {
                        @Override
                        public void run() throws Exception {
                            PackageSeatFragment fragment = PackageSeatFragment.this;
                            fragment.initSeatMap(seatSvgUrl, seatStatus, sectionColor, seatsInCart, getViewModel(fragment).getCurrentEvent(getIsPreview2(PackageSeatFragment.this)).isMultipleParentSeatingChart ? getViewModel(PackageSeatFragment.this).getCurrentSection().id : null);
                        }
                    });
        }
    }


}

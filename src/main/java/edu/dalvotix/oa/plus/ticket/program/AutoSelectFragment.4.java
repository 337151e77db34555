package edu.dalvotix.oa.plus.ticket.program;

import text.StringUtils;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.seat.SeatFragmentArgs;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.util.List;
import java.util.Map;

/**
 * Section list for automatic ticket selection. A section tap shows the section notice if needed,
 * then auto-selects plans in a bottom sheet, or in seat mode moves on to the seat screen.
 */
public class AutoSelectFragment extends BaseCartFragment {

    private PlanAdapter planAdapter;
    private BottomSheetDialog planConfigDialog;//票档配置 张数
    private View planConfigDialogView;//票档configView
    private MaterialDialog policyDialog;//青少年场次政策dialog

    /**
     * This is read only when the plan sheet is built. Changing it later does not update the cart
     * and purchase buttons.
     */
    private boolean isPreview = false;


    private void initPlanConfigDialog(){

        planConfigDialog = new BottomSheetDialog(mContext);
        planConfigDialogView = View.inflate(mContext, ResourceIds.layout.auto_plan_config_dialog, null);
        planConfigDialog.setContentView(planConfigDialogView);

        //预览时隐藏加入购物车和直接购票
        planConfigDialog.findViewById(ResourceIds.id.addToCart).setVisibility(isPreview ? View.GONE : View.VISIBLE);
        planConfigDialog.findViewById(ResourceIds.id.directPurchase).setVisibility(isPreview ? View.GONE : View.VISIBLE);


        // While the policy is showing, dismissing the sheet keeps the chosen plans and their
        // verify hints. Any other dismiss clears both, so the next opening starts fresh.
        planConfigDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog){
                if (!isShowPolicy(AutoSelectFragment.this)){
                    //清除选择的票档

                    resetPlanSelection(AutoSelectFragment.this);

                    //重置票档验证状态
                    if (getViewModel(AutoSelectFragment.this).getCurrentSection() != null){
                        // Only plans returned by getValidPlans for the current preview flag get
                        // their verify fields cleared. Other plans keep theirs.
                        for (PricingPlanDto plan : getViewModel(AutoSelectFragment.this).getCurrentSection().getValidPlans(isPreview(AutoSelectFragment.this))){
                            plan.showVerifyUI = false;
                            plan.verifyHint1 = null;
                            plan.verifyHint2 = null;

                        }
                    }


                }

            }
        });

        planConfigDialogView.findViewById(ResourceIds.id.closeButton).setOnClickListener(this::onPlanConfigCloseClicked);

        RecyclerView recyclerView = planConfigDialogView.findViewById(ResourceIds.id.planList);
        planAdapter = getPlanAdapter(Lists.g());
        recyclerView.setAdapter(planAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The old decoration is removed before a new one is added, so running this setup again
        // does not stack spacing. Only index 0 is removed, so this expects at most one decoration.
        if (recyclerView.getItemDecorationCount() != 0) recyclerView.removeItemDecorationAt(0);
        // The same 5 dp inset is used on all four sides.
        recyclerView.addItemDecoration(new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5)));

        //加入购物车
        planConfigDialogView.findViewById(ResourceIds.id.addToCart).setOnClickListener(this::onAddToCartClicked);

        //直接购票
        planConfigDialogView.findViewById(ResourceIds.id.directPurchase).setOnClickListener(this::onDirectPurchaseClicked);

    }

    private void initPolicyDialog(){
        // The policy dialog is built once and reused. Its confirm button only dismisses it.
        policyDialog = new MaterialDialog.Builder(mContext).h(ResourceIds.layout.policy_dialog, false).a();
        policyDialog.j().findViewById(ResourceIds.id.confirmButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                AutoSelectFragment.getPolicyDialog(AutoSelectFragment.this).dismiss();
            }
        });
    }

    /**
     * Flat-list variant. Each tapped item goes through the same notice-then-auto-select flow.
     */
    private void initSectionAdapter(RecyclerView sectionList, List<SectionDto> getFilteredSections){
        SectionAdapter sectionAdapter = new SectionAdapter(getFilteredSections);
        sectionAdapter.showSectionColor(true);
        sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position){
                // The section is stored in the view model first. Every callback below, including
                // the notice dialog's buttons, reads it back from there when it runs, not from the
                // tapped item.
                getViewModel(AutoSelectFragment.this).setCurrentSection(((SectionAdapter) adapter).getItem(position));
                // The notice is shown only when the section has one and its id is not in the "do
                // not show again" set. Otherwise plans are auto-selected and the sheet opens at
                // once.
                if (StringUtils.isEmpty(getViewModel(AutoSelectFragment.this).getCurrentSection().notice)
                        || AutoSelectFragment.getNotShowNoticeSection(AutoSelectFragment.this).contains(getViewModel(AutoSelectFragment.this).getCurrentSection().id)){
                    if (getViewModel(AutoSelectFragment.this).getCurrentSection() != null
                            && getViewModel(AutoSelectFragment.this).getCurrentSection().getValidPlans(isPreview(AutoSelectFragment.this)) != null){
                        //自动选择票档后显示票档配置
                        autoSelectPlans(AutoSelectFragment.this,
                                getViewModel(AutoSelectFragment.this).getCurrentSection().id,
                                getViewModel(AutoSelectFragment.this).getCurrentSection().getValidPlans(isPreview(AutoSelectFragment.this)),
                                getViewModel(AutoSelectFragment.this).getCurrentSection().quantity.remainingQuantity);
                        // The sheet is shown after autoSelectPlans runs, so it opens with the
                        // selection already made.
                        getPlanConfigDialog(AutoSelectFragment.this).show();
                    }
                }else {

                    // The previous notice dialog is dismissed before the field is replaced, so
                    // only one notice is ever tracked and open.
                    if (dialog != null && dialogSafeToClose(dialog)){
                        dialog.dismiss();
                    }
                    // Both buttons go on to auto-selection. The second one also adds the section
                    // id to the suppression set first.
                    dialog = new MaterialDialog.Builder(mContext).u(GravityEnum.CENTER).t(mContext.getResources().getString(ResourceIds.string.common_notice_title)).g(getViewModel(AutoSelectFragment.this).getCurrentSection().notice).q(ResourceIds.string.common_knew).p(new MaterialDialog.SingleButtonCallback(){
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                            if (getViewModel(AutoSelectFragment.this).getCurrentSection() != null
                                    && getViewModel(AutoSelectFragment.this).getCurrentSection().getValidPlans(isPreview(AutoSelectFragment.this)) != null){
                                //自动选择票档后显示票档配置
                                autoSelectPlans(AutoSelectFragment.this,
                                        getViewModel(AutoSelectFragment.this).getCurrentSection().id,
                                        getViewModel(AutoSelectFragment.this).getCurrentSection().getValidPlans(isPreview(AutoSelectFragment.this)),
                                        getViewModel(AutoSelectFragment.this).getCurrentSection().quantity.remainingQuantity);
                                getPlanConfigDialog(AutoSelectFragment.this).show();
                            }
                        }
                    }).m(ResourceIds.string.purchase_section_notice_do_not_show_again).o(new MaterialDialog.SingleButtonCallback(){
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){

                            // The id is recorded before the plan check, so the notice stays hidden
                            // for this section even when it has no valid plans.
                            getNotShowNoticeSection(AutoSelectFragment.this).add(getViewModel(AutoSelectFragment.this).getCurrentSection().id);

                            if (getViewModel(AutoSelectFragment.this).getCurrentSection() != null
                                    && getViewModel(AutoSelectFragment.this).getCurrentSection().getValidPlans(isPreview(AutoSelectFragment.this)) != null){
                                //自动选择票档后显示票档配置
                                autoSelectPlans(AutoSelectFragment.this,
                                        getViewModel(AutoSelectFragment.this).getCurrentSection().id,
                                        getViewModel(AutoSelectFragment.this).getCurrentSection().getValidPlans(isPreview(AutoSelectFragment.this)),
                                        getViewModel(AutoSelectFragment.this).getCurrentSection().quantity.remainingQuantity);
                                getPlanConfigDialog(AutoSelectFragment.this).show();
                            }
                        }
                    }).a();
                    dialog.show();
                }
            }
        });
        sectionList.setAdapter(sectionAdapter);
        sectionList.setLayoutManager(new LinearLayoutManager(mContext));
        if (sectionList.getItemDecorationCount() != 0) sectionList.removeItemDecorationAt(0);
        sectionList.addItemDecoration(new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5)));

    }


    /**
     * Grouped variant. What a tap does depends on the current auto-select mode; modes other than
     * the two below only set the current section.
     */
    private void initSectionListAdapter(RecyclerView sectionList, Map<String, List<SectionDto>> getFilteredSections){
        sectionList.setAdapter(new SectionListAdapter(getFilteredSections, new SectionListAdapter.SectionListAdapterListener(){
            @Override
            public void onSectionClick(SectionDto section){
                getViewModel(AutoSelectFragment.this).setCurrentSection(section);
                switch (getViewModel(AutoSelectFragment.this).getAutoSelectModeLiveData().getValue()){
                    case MULTI_AUTO_SELECT:
                        //自动選票点击
                        if (section != null
                                && section.getValidPlans(isPreview(AutoSelectFragment.this)) != null){
                            if (StringUtils.isEmpty(section.notice)
                                    || AutoSelectFragment.getNotShowNoticeSection(AutoSelectFragment.this).contains(section.id)){
                                if (getViewModel(AutoSelectFragment.this).getCurrentSection() != null
                                        && getViewModel(AutoSelectFragment.this).getCurrentSection().getValidPlans(isPreview(AutoSelectFragment.this)) != null){
                                    //自动选择票档后显示票档配置
                                    autoSelectPlans(AutoSelectFragment.this,
                                            getViewModel(AutoSelectFragment.this).getCurrentSection().id,
                                            getViewModel(AutoSelectFragment.this).getCurrentSection().getValidPlans(isPreview(AutoSelectFragment.this)),
                                            getViewModel(AutoSelectFragment.this).getCurrentSection().quantity.remainingQuantity);
                                    getPlanConfigDialog(AutoSelectFragment.this).show();
                                }
                            }else {

                                // Any earlier notice is closed before a new one replaces the
                                // field.
                                if (dialog != null){
                                    dialog.dismiss();
                                }
                                // Unlike the flat list, these callbacks use the captured section,
                                // so a later change of the view model's current section does not
                                // affect them.
                                dialog = new MaterialDialog.Builder(mContext).u(GravityEnum.CENTER).t(mContext.getResources().getString(ResourceIds.string.common_notice_title)).g(getViewModel(AutoSelectFragment.this).getCurrentSection().notice).q(ResourceIds.string.common_knew).p(new MaterialDialog.SingleButtonCallback(){
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                                        if (section != null
                                                && section.getValidPlans(isPreview(AutoSelectFragment.this)) != null){
                                            //自动选择票档后显示票档配置
                                            autoSelectPlans(AutoSelectFragment.this,
                                                    section.id,
                                                    section.getValidPlans(isPreview(AutoSelectFragment.this)),
                                                    section.quantity.remainingQuantity);
                                            getPlanConfigDialog(AutoSelectFragment.this).show();
                                        }
                                    }
                                }).m(ResourceIds.string.purchase_section_notice_do_not_show_again).o(new MaterialDialog.SingleButtonCallback(){
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){

                                        getNotShowNoticeSection(AutoSelectFragment.this).add(section.id);

                                        if (section != null
                                                && section.getValidPlans(isPreview(AutoSelectFragment.this)) != null){
                                            //自动选择票档后显示票档配置
                                            autoSelectPlans(AutoSelectFragment.this,
                                                    section.id,
                                                    section.getValidPlans(isPreview(AutoSelectFragment.this)),
                                                    section.quantity.remainingQuantity);
                                            getPlanConfigDialog(AutoSelectFragment.this).show();
                                        }
                                    }
                                }).a();
                                dialog.show();
                            }
                        }
                        break;
                    // Seat mode closes both config sheets and writes the venue and time into the
                    // header before leaving.
                    case MULTI_SEAT:
                        //选座点击
                        //关闭票档配置
                        getPlanConfigDialog(AutoSelectFragment.this).dismiss();

                        //配置view赋值
                        getBinding(AutoSelectFragment.this).venue.setText(getViewModel(AutoSelectFragment.this).getCurrentVenue().name);
                        getBinding(AutoSelectFragment.this).eventTime.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview(AutoSelectFragment.this)).startDateTime.getTime(), getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview(AutoSelectFragment.this)).endDateTime.getTime(), true, null));

                        //关闭展演配置
                        getEventConfigDialog(AutoSelectFragment.this).dismiss();

                        //重置sale started
                        getViewModel(AutoSelectFragment.this).resetDataStatus();
                        // Status is reset even if the navigation below is skipped.
                        getViewModel(AutoSelectFragment.this).resetSaleStarted();

                        // Navigation happens only while the fragment is attached and this screen
                        // is still the current destination. A second tap after leaving would
                        // otherwise fire an action from the wrong destination, which the
                        // Navigation component rejects.
                        if (isAdded()
                                && AutoSelectFragment.this.getNavController().getCurrentDestination().getId() == ResourceIds.id.autoSelectFragment){
                            // The preview flag, id and code are passed on unchanged from this
                            // fragment's own arguments.
                            SeatFragmentArgs arguments = new SeatFragmentArgs.Builder(isPreview(AutoSelectFragment.this), AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewId(), AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
                            AutoSelectFragment.this.getNavController().navigate(ResourceIds.id.action_autoSelectFragment_to_seatFragment, arguments.toBundle());
                        }
                        break;
                }
            }

        }));
        sectionList.setLayoutManager(new LinearLayoutManager(mContext));
        if (sectionList.getItemDecorationCount() != 0) sectionList.removeItemDecorationAt(0);
        // Only the last two insets are 5 dp here; the first two are zero, unlike the flat list.
        sectionList.addItemDecoration(new OAPlusItemDecoration(0, 0, OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5)));

    }




}

package edu.dalvotix.oa.plus.ticket.pack;

import strings.StringUtils;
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
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.program.PlanAdapter;
import edu.dalvotix.oa.plus.ticket.program.SectionAdapter;
import edu.dalvotix.oa.plus.ticket.program.SectionListAdapter;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.util.List;
import java.util.Map;

/**
 * Package section picker. Picking a section either opens the plan config bottom sheet or goes to
 * seat selection, depending on the auto-select mode.
 */
public class PackageAutoSelectFragment extends BaseCartFragment {
    /**
     * In preview the add-to-cart and direct-purchase buttons are hidden.
     */
    private boolean isPreview = false;

    private PlanAdapter planAdapter;
    private View planConfigDialogView;
    private BottomSheetDialog planConfigDialog;

    private MaterialDialog policyDialog;

    /**
     * Builds the plan config bottom sheet: its buttons, the dismiss reset and the plan list.
     */
    private void initPlanConfigDialog() {
        planConfigDialog = new BottomSheetDialog(mContext);
        planConfigDialogView = View.inflate(mContext, R.layout.auto_plan_config_dialog, null);
        planConfigDialog.setContentView(planConfigDialogView);

        //若不是預覽狀態，才能新增到購物車
        planConfigDialog.findViewById(R.id.addToCart).setVisibility(isPreview ? View.GONE : View.VISIBLE);
        planConfigDialog.findViewById(R.id.directPurchase).setVisibility(isPreview ? View.GONE : View.VISIBLE);

        planConfigDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //若政策頁有顯示，則不中斷處理流程
                if (isShowPolicy(PackageAutoSelectFragment.this)) {
                    return;
                }
                // This runs before the section check, so it happens on every real dismiss, even
                // when no section is selected.
                bridgeInitPlanConfigDialog(PackageAutoSelectFragment.this);

                if (getViewModel(PackageAutoSelectFragment.this).getCurrentSection() == null) {
                    return;
                }
                //還原當前選擇的價位的顯示UI
                for (PricingPlanDto dto : getViewModel(PackageAutoSelectFragment.this).getCurrentSection()
                        .getValidPlans(isPreview(PackageAutoSelectFragment.this))) {
                    dto.showVerifyUI = false;
                    dto.verifyHint1 = null;
                    dto.verifyHint2 = null;
                }
            }
        });

        planConfigDialogView.findViewById(R.id.closeButton).setOnClickListener(this::onCloseButtonClick);

        RecyclerView planRecyclerView = planConfigDialogView.findViewById(R.id.planList);
        // The adapter is kept in planAdapter, so later updates reach the same instance that the
        // list shows.
        planRecyclerView.setAdapter(planAdapter = getPlanAdapter(Lists.g()));
        planRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Only index 0 is removed, which keeps the spacing from stacking when this runs again, as
        // long as the list never holds more than one decoration.
        if (planRecyclerView.getItemDecorationCount() != 0) {
            planRecyclerView.removeItemDecorationAt(0);
        }
        planRecyclerView.addItemDecoration(new OAPlusItemDecoration(
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5)));

        planConfigDialogView.findViewById(R.id.addToCart).setOnClickListener(this::onAddToCartClick);
        planConfigDialogView.findViewById(R.id.directPurchase).setOnClickListener(this::onDirectPurchaseClick);
    }

    /**
     * Builds the policy dialog from its layout and wires its confirm button.
     */
    private void initPolicyDialog() {
        MaterialDialog.Builder builder =
                new MaterialDialog.Builder(mContext).h(R.layout.policy_dialog, false);

        policyDialog = builder.a();

        policyDialog.j().findViewById(R.id.confirmButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog returned by getPolicyDialog rather than the local builder
                // result.
                getPolicyDialog(PackageAutoSelectFragment.this).dismiss();
            }
        });
    }

    /**
     * Wires section clicks. Each click shows the section notice once if needed, then opens the
     * plan sheet.
     */
    private void initSectionAdapter(RecyclerView sectionRecyclerView, List<SectionDto> sections) {
        SectionAdapter sectionAdapter = new SectionAdapter(sections);
        sectionAdapter.showSectionColor(true);
        sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked section goes into the view model first, because the notice text, its
                // id and the plan list below are all read back from there.
                getViewModel(PackageAutoSelectFragment.this).setCurrentSection(((SectionAdapter) adapter).getItem(position));

                //彈出區域備注框
                if (StringUtils.isEmpty(getViewModel(PackageAutoSelectFragment.this).getCurrentSection().notice)
                        || getNotShowNoticeSection(PackageAutoSelectFragment.this)
                        .contains(getViewModel(PackageAutoSelectFragment.this).getCurrentSection().id)) {
                    // The plan sheet opens only when the section and its valid plans are non-null;
                    // otherwise the click only sets the current section.
                    if (getViewModel(PackageAutoSelectFragment.this).getCurrentSection() != null
                            && getViewModel(PackageAutoSelectFragment.this).getCurrentSection()
                            .getValidPlans(isPreview(PackageAutoSelectFragment.this)) != null) {
                        bridgeUpdateConfigDialogPlanList(PackageAutoSelectFragment.this,
                                getViewModel(PackageAutoSelectFragment.this).getCurrentSection(),
                                getViewModel(PackageAutoSelectFragment.this).getCurrentSection()
                                        .getValidPlans(isPreview(PackageAutoSelectFragment.this)),
                                getViewModel(PackageAutoSelectFragment.this).getCurrentSection().quantity.remainingQuantity);
                        getPlanConfigDialog(PackageAutoSelectFragment.this).show();
                    }
                } else {
                    // Any earlier notice dialog is closed before the field is replaced, so only
                    // one notice is open at a time.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    dialog = new MaterialDialog.Builder(mContext)
                            .u(GravityEnum.CENTER)
                            .t(mContext.getResources().getString(R.string.common_notice_title))
                            .g(getViewModel(PackageAutoSelectFragment.this).getCurrentSection().notice)
                            .q(R.string.common_knew)
                            .p(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    //更新價位區塊
                                    if (getViewModel(PackageAutoSelectFragment.this).getCurrentSection() != null
                                            && getViewModel(PackageAutoSelectFragment.this).getCurrentSection()
                                            .getValidPlans(isPreview(PackageAutoSelectFragment.this)) != null) {
                                        bridgeUpdateConfigDialogPlanList(PackageAutoSelectFragment.this,
                                                getViewModel(PackageAutoSelectFragment.this).getCurrentSection(),
                                                getViewModel(PackageAutoSelectFragment.this).getCurrentSection()
                                                        .getValidPlans(isPreview(PackageAutoSelectFragment.this)),
                                                getViewModel(PackageAutoSelectFragment.this).getCurrentSection().quantity.remainingQuantity);
                                        getPlanConfigDialog(PackageAutoSelectFragment.this).show();
                                    }
                                }
                            })
                            .m(R.string.purchase_section_notice_do_not_show_again)
                            .o(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    //新增到不顯示備注的區域
                                    getNotShowNoticeSection(PackageAutoSelectFragment.this)
                                            .add(getViewModel(PackageAutoSelectFragment.this).getCurrentSection().id);
                                    //更新價位區塊
                                    if (getViewModel(PackageAutoSelectFragment.this).getCurrentSection() != null
                                            && getViewModel(PackageAutoSelectFragment.this).getCurrentSection()
                                            .getValidPlans(isPreview(PackageAutoSelectFragment.this)) != null) {
                                        bridgeUpdateConfigDialogPlanList(PackageAutoSelectFragment.this,
                                                getViewModel(PackageAutoSelectFragment.this).getCurrentSection(),
                                                getViewModel(PackageAutoSelectFragment.this).getCurrentSection()
                                                        .getValidPlans(isPreview(PackageAutoSelectFragment.this)),
                                                getViewModel(PackageAutoSelectFragment.this).getCurrentSection().quantity.remainingQuantity);
                                        getPlanConfigDialog(PackageAutoSelectFragment.this).show();
                                    }
                                }
                            }).a();
                    dialog.show();
                }
            }
        });
        sectionRecyclerView.setAdapter(sectionAdapter);
        sectionRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        if (sectionRecyclerView.getItemDecorationCount() != 0) {
            //避免重複設置edge item
            sectionRecyclerView.removeItemDecorationAt(0);
        }
        sectionRecyclerView.addItemDecoration(new OAPlusItemDecoration(
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5)));
    }

    /**
     * Wires the grouped section list. Its click behaviour follows the current auto-select mode.
     */
    private void initSectionListAdapter(RecyclerView sectionPlanListRecyclerView, Map<String, List<SectionDto>> sectionPlanList) {
        SectionListAdapter adapter = new SectionListAdapter(sectionPlanList, new SectionListAdapter.SectionListAdapterListener() {
            @Override
            public void onSectionClick(SectionDto section) {
                getViewModel(PackageAutoSelectFragment.this).setCurrentSection(section);

                // The mode LiveData must hold a value by now; switching on a null enum throws a
                // NullPointerException.
                switch (getViewModel(PackageAutoSelectFragment.this).getPackageAutoSelectModeLiveData().getValue()) {
                    //多選連號
                    case MULTI_AUTO_SELECT:
                        if (section != null && section.getValidPlans(isPreview(PackageAutoSelectFragment.this)) != null) {
                            bridgeUpdateConfigDialogPlanList(PackageAutoSelectFragment.this, section,
                                    section.getValidPlans(isPreview(PackageAutoSelectFragment.this)),
                                    section.quantity.remainingQuantity);
                            getPlanConfigDialog(PackageAutoSelectFragment.this).show();
                        }
                        break;
                    //選座
                    case MULTI_SEAT:
                        //隱藏節目全屬性的Dialog
                        if (dialogSafeToClose(getPlanConfigDialog(PackageAutoSelectFragment.this))) {
                            getPlanConfigDialog(PackageAutoSelectFragment.this).dismiss();
                        }
                        //導航到選座畫面
                        getBinding(PackageAutoSelectFragment.this).venue
                                .setText(getViewModel(PackageAutoSelectFragment.this).getCurrentVenue().name);
                        getBinding(PackageAutoSelectFragment.this).eventTime.setText(OpenArtsUtil.getInstance().
                                getDurationExpressionWithWeekDay(getViewModel(PackageAutoSelectFragment.this)
                                                .getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).startDateTime.getTime(),
                                        getViewModel(PackageAutoSelectFragment.this)
                                                .getCurrentEvent(isPreview(PackageAutoSelectFragment.this)).endDateTime.getTime(),
                                        true, null));

                        getEventConfigDialog(PackageAutoSelectFragment.this).dismiss();

                        // Both resets run before the navigation check, so they still happen when
                        // navigation is refused.
                        getViewModel(PackageAutoSelectFragment.this).resetDataStatus();
                        getViewModel(PackageAutoSelectFragment.this).resetSaleStarted();
                        // Returns without navigating when safeToNavigation rejects this
                        // destination. The sheet and event dialog are already closed and the
                        // header is already updated.
                        if (!safeToNavigation(R.id.packageAutoSelectFragment)) {
                            return;
                        }

                        // Package combine id, count and id are passed on from this fragment's own
                        // arguments, together with the selected event.
                        PackageSeatFragmentArgs seatFragmentArgs = new PackageSeatFragmentArgs
                                .Builder(
                                isPreview(PackageAutoSelectFragment.this), PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCombineId(),
                                PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageCount(), PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getPackageId(),
                                getCurrentProgramSelectEvent(PackageAutoSelectFragment.this)
                        ).build();
                        getNavController().navigate(R.id.action_packageAutoSelectFragment_to_packageSeatFragment, seatFragmentArgs.toBundle());
                        break;
                    // Other modes only set the current section.
                    default:
                        break;
                }
            }
        });
        sectionPlanListRecyclerView.setAdapter(adapter);
        sectionPlanListRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        /**
         * 處理item之間的間距
         */
        if (sectionPlanListRecyclerView.getItemDecorationCount() != 0) {
            //避免重複設置edge item
            sectionPlanListRecyclerView.removeItemDecorationAt(0);
        }
        // The first two offsets are 0 and the last two are 5 dp, unlike the other lists, which use
        // 5 dp for all four.
        sectionPlanListRecyclerView.addItemDecoration(new OAPlusItemDecoration(0, 0,
                OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5)));
    }

}

package edu.dalvotix.oa.plus.ticket.seat;

import strings.StringUtils;
import android.content.DialogInterface;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.program.MultiplePlanItem;
import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

public class SeatFragment extends BaseCartFragment implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {
    private RecyclerView.ItemDecoration adapterDecoration; // 配置票種用
    private BottomSheetDialog planConfigDialog;
    private View planConfigDialogView;

    /**
     * Builds the plan bottom sheet and wires the dismiss reset, the close button and the per-type
     * click handling of the plan list.
     */
    private void initPlanConfigDialog() {
        planConfigDialog = new BottomSheetDialog(mContext);
        planConfigDialogView = View.inflate(mContext, ResourceIds.layout.plan_config_dialog, null);
        planConfigDialog.setContentView(planConfigDialogView);

        planConfigDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // While the policy view is showing, plan config and verify state are kept.
                // Otherwise plans are rebuilt and each valid plan's verify hints are cleared.
                if (!isShowPolicy) {
                    initPlanConfig(); // 選座票種
                    // 關閉 Dialog 重置數據
                    if (getViewModel().getCurrentSection() != null)
                        for (PricingPlanDto plan : getViewModel().getCurrentSection().getValidPlans(isPreview)) {
                            plan.showVerifyUI = false;
                            plan.verifyHint1 = null;
                            plan.verifyHint2 = null;
                        }
                }

                // Cleared on every dismiss, so the next open is not treated as a reopen unless
                // something sets the flag again.
                isReopenPlanConfigDialog = false;
            }
        });

        planConfigDialogView.findViewById(ResourceIds.id.closeButton).setOnClickListener(v -> onCloseButtonClick(v));

        RecyclerView planList = planConfigDialogView.findViewById(ResourceIds.id.planList);
        // The list starts with an adapter whose data is filled in later.
        BaseQuickAdapter<MultiplePlanItem, BaseViewHolder> adapter = new SeatPlanAdapter(Lists.g(), this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SeatPlanAdapter planAdapter = (SeatPlanAdapter) adapter;
                PricingPlanDto pricingPlanDto = planAdapter.getData().get(position).pricingPlanDto;
                // Taps on a plan whose sale state is not AVAILABLE are ignored for every item
                // type, before any selection, lookup or sign-in starts.
                if (pricingPlanDto.getSaleState() != OpenArtsUtil.SaleState.AVAILABLE) {
                    return;
                }

                // Item type picks the flow: 0 selects directly, 1 needs a membership or agent
                // lookup, 2 needs a coupon check, 3 needs the user's disability info.
                switch (planAdapter.getData().get(position).getItemType()) {
                    case 0:
                        // With the confirm list visible, selection goes through the confirm path.
                        // Otherwise the seat config layout is shown first, and the preview is
                        // shown only when a preview id exists.
                        if (getBinding().confirmListLayout.getVisibility() == View.VISIBLE) {
                            selectPlan(position, true);
                        } else {
                            getBinding().configSeatDialogLayout.setVisibility(View.VISIBLE);
                            getBinding().preview.setVisibility(StringUtils.isEmpty(getCurrentPreviewId()) ? View.GONE : View.VISIBLE);
                            selectPlan(position, false);
                            // 打開Dialog資料重置
                            if (isReopenPlanConfigDialog) {
                                for (PricingPlanDto plan : getViewModel().getCurrentSection().getValidPlans(isPreview)) {
                                    // The seat key joins floor, row and number with no separator,
                                    // the same shape used for the coupon lookup in the coupon
                                    // case.
                                    String seatId = getViewModel().getCurrentSeatDto().floorId + getViewModel().getCurrentSeatDto().rowId + getViewModel().getCurrentSeatDto().number;
                                    getViewModel().removeVerifySeatCoupon(getViewModel().getCurrentSection().id, seatId, plan.id);
                                    break;
                                }
                            }
                        }
                        break;
                    case 1:
                        // Remembered before the lookup so its result can be matched to the tapped
                        // row.
                        bindingPlanIndex = position; // 連結的plan
                        if (pricingPlanDto.verified) { // 已綁定
                            if (getBinding().confirmListLayout.getVisibility() == View.VISIBLE) {
                                selectPlan(position, true);
                            } else {
                                selectPlan(position, false);

                                if (isReopenPlanConfigDialog) {
                                    for (PricingPlanDto plan : getViewModel().getCurrentSection().getValidPlans(isPreview)) {
                                        String seatId = getViewModel().getCurrentSeatDto().floorId + getViewModel().getCurrentSeatDto().rowId + getViewModel().getCurrentSeatDto().number;
                                        getViewModel().removeVerifySeatCoupon(getViewModel().getCurrentSection().id, seatId, plan.id);
                                        break;
                                    }
                                }
                            }
                            // 查詢會員
                        } else if (StringUtils.isEmpty(pricingPlanDto.agentCheckId)) {
                            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                @Override
                                public void signInSuccess(String userId) {
                                    // Set again so the index refers to this tapped row when the
                                    // sign-in result arrives.
                                    bindingPlanIndex = position; // 連結的plan
                                    getViewModel().getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                                }

                                @Override
                                public void signInFail(Exception exception) {
                                    // Not signed in: the sheet is closed, which also runs the
                                    // dismiss reset, and the pending membership id is kept so the
                                    // lookup can resume after sign-in.
                                    if (exception instanceof UserNotSignInException) {
                                        planConfigDialog.dismiss();
                                        // Navigate only while this fragment is attached and still
                                        // the current destination, because the action id belongs
                                        // to the seat screen.
                                        if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.seatFragment) {
                                            isMemberAfterSignIn = true;
                                            membershipIdAfterSignIn = pricingPlanDto.membershipCheckId;
                                            AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(8, 8, null).build();
                                            getNavController().navigate(ResourceIds.id.action_seatFragment_to_authFragment, authFragmentArgs.toBundle());
                                        }
                                    } else if (exception instanceof SSLHandshakeException ||
                                            exception instanceof SSLProtocolException ||
                                            exception instanceof CognitoInternalErrorException) {
                                        // At most one failure dialog is shown at a time. Other
                                        // exception types end here with no message.
                                        if (!isConfirmDialogShowing()) {
                                            showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                                        }
                                    }
                                }

                                // These callbacks take no action in this flow.
                                @Override
                                public void needChangePassword(ChallengeContinuation challengeContinuation) {

                                }

                                @Override
                                public void signOutSuccess() {

                                }

                                @Override
                                public void signOutFail(Exception exception) {

                                }
                            }).signInByCache(mContext);
                        } else { // 查詢代理人
                            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                @Override
                                public void signInSuccess(String username) {
                                    bindingPlanIndex = position; // 連結的plan
                                    getViewModel().getMemberByAgentId(pricingPlanDto.agentCheckId);
                                }

                                @Override
                                public void signInFail(Exception exception) {
                                    // Unlike the membership branch, the current seating list is
                                    // saved on every sign-in failure, whatever the exception type.
                                    seatsToAddAfterSignIn = getSeatingList();
                                    if (exception instanceof UserNotSignInException) {
                                        planConfigDialog.dismiss();

                                        if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.seatFragment) {
                                            isMemberAfterSignIn = true;
                                            agentIdAfterSignIn = pricingPlanDto.agentCheckId;
                                            AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(8, 8, null).build();
                                            getNavController().navigate(ResourceIds.id.action_seatFragment_to_authFragment, authFragmentArgs.toBundle());
                                        }
                                    } else if (exception instanceof SSLHandshakeException ||
                                            exception instanceof SSLProtocolException ||
                                            exception instanceof CognitoInternalErrorException) {
                                        if (!isConfirmDialogShowing()) {
                                            showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                                        }
                                    }
                                }

                                @Override
                                public void needChangePassword(ChallengeContinuation challengeContinuation) {

                                }

                                @Override
                                public void signOutSuccess() {

                                }

                                @Override
                                public void signOutFail(Exception exception) {

                                }
                            }).signInByCache(mContext);
                        }
                        break;
                    case 2:
                        String seatId = getViewModel().getCurrentSeatDto().floorId + getViewModel().getCurrentSeatDto().rowId + getViewModel().getCurrentSeatDto().number;
                        // A coupon plan counts as verified only if the flag is set and a coupon is
                        // stored for this section, seat key and plan. Otherwise the coupon check
                        // runs again.
                        if (pricingPlanDto.verified && getViewModel().getVerifiedSeatCouponDto(getViewModel().getCurrentSection().id, seatId, pricingPlanDto.id) != null) {
                            if (getBinding().confirmListLayout.getVisibility() == View.VISIBLE) {
                                selectPlan(position, true);
                            } else {
                                selectPlan(position, false);
                            }
                        } else {
                            // Remembered so the coupon check result can be applied to this row.
                            verifyCouponPlanIndex = position; // 驗證的plan
                            getViewModel().getCouponCheck(pricingPlanDto.couponCheckId);
                        }
                        break;
                    case 3:
                        if (pricingPlanDto.verified) {
                            if (getBinding().confirmListLayout.getVisibility() == View.VISIBLE) {
                                selectPlan(position, true);
                            } else {
                                selectPlan(position, false);
                            }
                        } else {
                            // Remembered before sign-in so the disability info result can be
                            // applied to this row.
                            disabilityAuthInfoPlanIndex = position;
                            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {

                                @Override
                                public void signInSuccess(String username) {
                                    getAuthViewModel().getUserDisabilityInfo();
                                }

                                @Override
                                public void signInFail(Exception exception) {
                                    if (exception instanceof UserNotSignInException) {
                                        planConfigDialog.dismiss();
                                        if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.seatFragment) {
                                            // Only a flag is kept here. The disability lookup
                                            // takes no id from the plan.
                                            isDisabilityAuthAfterSignIn = true;
                                            AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(8, 8, null).build();
                                            getNavController().navigate(ResourceIds.id.action_seatFragment_to_authFragment, authFragmentArgs.toBundle());
                                        }
                                    } else if (exception instanceof SSLHandshakeException ||
                                            exception instanceof SSLProtocolException ||
                                            exception instanceof CognitoInternalErrorException) {
                                        if (!isConfirmDialogShowing()) {
                                            showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title), getResources().getString(ResourceIds.string.common_command_fail_message));
                                        }
                                    }
                                }

                                @Override
                                public void needChangePassword(ChallengeContinuation challengeContinuation) {

                                }

                                @Override
                                public void signOutSuccess() {

                                }

                                @Override
                                public void signOutFail(Exception exception) {

                                }
                            }).signInByCache(mContext);
                        }
                        break;
                }
            }
        });

        planList.setAdapter(adapter);
        planList.setLayoutManager(new LinearLayoutManager(mContext));
        // Drops an existing decoration at index 0 so repeated setup does not stack the spacing.
        // Only that first decoration is removed.
        if (planList.getItemDecorationCount() != 0) planList.removeItemDecorationAt(0);
        planList.addItemDecoration(adapterDecoration);
    }
}

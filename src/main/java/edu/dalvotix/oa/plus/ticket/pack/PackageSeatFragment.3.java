package edu.dalvotix.oa.plus.ticket.pack;

import text.StringUtils;
import android.content.DialogInterface;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.program.MultiplePlanItem;
import edu.dalvotix.oa.plus.ticket.seat.SeatMapInterface;
import edu.dalvotix.oa.plus.ticket.seat.SeatPlanAdapter;
import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

public class PackageSeatFragment extends BaseCartFragment implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {

    private BottomSheetDialog guideDialog;
    private BottomSheetDialog planConfigDialog;
    private View planConfigDialogView;
    private RecyclerView.ItemDecoration adapterDecoration;

    /**
     * The guide sheet is built once per call. Its close button is its only wired control.
     */
    private void initGuideDialog() {
        guideDialog = new BottomSheetDialog(mContext);
        View view = View.inflate(mContext, R.layout.seat_guide_dialog, null);
        guideDialog.setContentView(view);
        view.findViewById(R.id.closeButton).setOnClickListener(this::onGuideCloseClicked);
    }

    /**
     * Builds the plan dialog and its list. It is called again from the dialog's own dismiss
     * listener, so the fields end up pointing at the newest instance.
     */
    private void initPlanConfigDialog() {
        planConfigDialog = new BottomSheetDialog(mContext);
        planConfigDialogView = View.inflate(mContext, R.layout.plan_config_dialog, null);
        planConfigDialog.setContentView(planConfigDialogView);
        planConfigDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Unless showPolicy is set, every dismissal rebuilds the dialog and its view, so
                // the next open starts from a new instance. The verify UI and both hints on the
                // current section's plans are also cleared, so stale hints never reappear. A null
                // current section skips only the reset.
                if (!showPolicy) {
                    initPlanConfigDialog();
                    if (viewModel.getCurrentSection() != null) {
                        for (PricingPlanDto p : viewModel.getCurrentSection().pricePlans
                        ) {
                            p.showVerifyUI = false;
                            p.verifyHint1 = null;
                            p.verifyHint2 = null;
                        }
                    }
                }
            }
        });
        planConfigDialogView.findViewById(R.id.closeButton).setOnClickListener(this::onPlanConfigCloseClicked);
        RecyclerView planList = planConfigDialogView.findViewById(R.id.planList);
        SeatPlanAdapter adapter = new SeatPlanAdapter(Lists.g(), this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PricingPlanDto pricingPlanDto = ((SeatPlanAdapter) adapter).getData().get(position).pricingPlanDto;
                // Taps on plans that are not AVAILABLE are ignored before any type-specific flow
                // starts.
                if (pricingPlanDto.getSaleState() != OpenArtsUtil.SaleState.AVAILABLE) {
                    return;
                }
                // The item type chooses the flow: 0 plain, 1 membership or agent, 2 coupon, 3
                // disability. Any other type does nothing.
                switch (((SeatPlanAdapter) adapter).getData().get(position).getItemType()) {
                    // plain plan
                    case 0: {
                        // A visible confirm list means a selection is being edited, so true is
                        // passed. Otherwise only plain plans also open the seat config layout
                        // first.
                        if (binding.confirmListLayout.getVisibility() == View.VISIBLE) {
                            invokeSetPlanSelected(position, true);
                        } else {
                            binding.configSeatDialogLayout.setVisibility(View.VISIBLE);
                            // The preview is hidden when previewUrl is null or empty.
                            binding.preview.setVisibility(StringUtils.isEmpty(previewUrl) ? View.GONE : View.VISIBLE);
                            invokeSetPlanSelected(position, false);
                        }
                        break;
                    }
                    // membership or agent plan, needs sign-in before checking
                    case 1: {
                        // Already verified plans skip sign-in and are selected directly.
                        if (pricingPlanDto.verified) {
                            if (binding.confirmListLayout.getVisibility() == View.VISIBLE) {
                                invokeSetPlanSelected(position, true);
                            } else {
                                invokeSetPlanSelected(position, false);
                            }
                        } else {
                            // An empty agentCheckId routes to the membership check. Any other
                            // value routes to the agent check.
                            if (StringUtils.isEmpty(pricingPlanDto.agentCheckId)) {
                                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                    @Override
                                    public void signInSuccess(String userName) {
                                        // The row index is stored only after sign-in succeeds,
                                        // just before the lookup, so the result can be applied to
                                        // the tapped plan.
                                        bindingPlanIndex = position;
                                        viewModel.getMemberByMembershipId(pricingPlanDto.membershipCheckId);
                                    }

                                    @Override
                                    public void signInFail(Exception exception) {
                                        if (exception instanceof UserNotSignInException) {
                                            // The dialog is dismissed before navigating, which
                                            // also triggers the rebuild in the dismiss listener.
                                            // Navigation happens only while the fragment is
                                            // attached and this fragment is still the current
                                            // destination, because the action is defined from
                                            // here.
                                            planConfigDialog.dismiss();
                                            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageSeatFragment) {
                                                dismissBusyMask();
                                                AuthFragmentArgs args = new AuthFragmentArgs.Builder(
                                                        11,
                                                        11,
                                                        null).build();
                                                getNavController().navigate(R.id.action_packageSeatFragment_to_authFragment, args.toBundle());
                                            }
                                        } else if (exception instanceof SSLHandshakeException || exception instanceof SSLProtocolException || exception instanceof CognitoInternalErrorException) {
                                            if (!isConfirmDialogShowing()){
                                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                                            }
                                        }
                                    }

                                    @Override
                                    public void signOutSuccess() {

                                    }

                                    @Override
                                    public void signOutFail(Exception exception) {

                                    }

                                    @Override
                                    public void needChangePassword(ChallengeContinuation continuation) {

                                    }
                                }).signInByCache(mContext);
                            } else {
                                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                    @Override
                                    public void signInSuccess(String userName) {
                                        bindingPlanIndex = position;
                                        viewModel.getMemberByAgentId(pricingPlanDto.agentCheckId);
                                    }

                                    @Override
                                    public void signInFail(Exception exception) {
                                        if (exception instanceof UserNotSignInException) {
                                            planConfigDialog.dismiss();
                                            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageSeatFragment) {
                                                dismissBusyMask();
                                                AuthFragmentArgs args = new AuthFragmentArgs.Builder(
                                                        11,
                                                        11,
                                                        null).build();
                                                getNavController().navigate(R.id.action_packageSeatFragment_to_authFragment, args.toBundle());
                                            }
                                        } else if (exception instanceof SSLHandshakeException || exception instanceof SSLProtocolException || exception instanceof CognitoInternalErrorException) {
                                            if (!isConfirmDialogShowing()){
                                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                                            }
                                        }
                                    }

                                    @Override
                                    public void signOutSuccess() {

                                    }

                                    @Override
                                    public void signOutFail(Exception exception) {

                                    }

                                    @Override
                                    public void needChangePassword(ChallengeContinuation continuation) {

                                    }
                                }).signInByCache(mContext);
                            }
                        }
                        break;
                    }
                    // coupon plan
                    case 2: {
                        // The seat key joins floor, row and number with no separator. For example,
                        // floor "2", row "B" and number "15" give "2B15".
                        String seatId = (viewModel.getCurrentSeatDto().floorId) + viewModel.getCurrentSeatDto().rowId + viewModel.getCurrentSeatDto().number;
                        // A coupon plan counts as verified only if the flag is set and a verified
                        // coupon is stored for this section, seat and plan together. Otherwise the
                        // coupon is checked again.
                        if (pricingPlanDto.verified && viewModel.getVerifiedSeatCouponDto(viewModel.getCurrentSection().id, seatId, pricingPlanDto.id) != null) {
                            if (binding.confirmListLayout.getVisibility() == View.VISIBLE) {
                                invokeSetPlanSelected(position, true);
                            } else {
                                invokeSetPlanSelected(position, false);
                            }
                        } else {
                            // The index is stored before the check starts, so the result can be
                            // matched to this row.
                            verifyCouponPlanIndex = position;
                            viewModel.getCouponCheck(pricingPlanDto.couponCheckId);
                        }
                        break;
                    }
                    // disability plan
                    case 3: {
                        if (pricingPlanDto.verified) {
                            if (binding.confirmListLayout.getVisibility() == View.VISIBLE) {
                                invokeSetPlanSelected(position, true);
                            } else {
                                invokeSetPlanSelected(position, false);
                            }
                        } else {
                            // Unlike the membership flow, the index is stored before sign-in, so
                            // it is set even when sign-in fails.
                            disabilityAuthInfoPlanIndex = position;
                            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                @Override
                                public void signInSuccess(String userName) {
                                    getAuthViewModel().getUserDisabilityInfo();
                                }

                                @Override
                                public void signInFail(Exception exception) {
                                    if (exception instanceof UserNotSignInException) {
                                        planConfigDialog.dismiss();
                                        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageSeatFragment) {
                                            // This records that the disability check was cut short
                                            // by sign-in. Unlike the other sign-in branches, the
                                            // busy mask is left as it is here.
                                            disabilityAuthAfterSignIn = true;
                                            AuthFragmentArgs args = new AuthFragmentArgs.Builder(
                                                    10,
                                                    10,
                                                    null).build();
                                            getNavController().navigate(R.id.action_packageSeatFragment_to_authFragment, args.toBundle());
                                        }
                                    } else if (exception instanceof SSLHandshakeException || exception instanceof SSLProtocolException || exception instanceof CognitoInternalErrorException) {
                                        if (!isConfirmDialogShowing()){
                                            showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                                        }
                                    }
                                }

                                @Override
                                public void signOutSuccess() {

                                }

                                @Override
                                public void signOutFail(Exception exception) {

                                }

                                @Override
                                public void needChangePassword(ChallengeContinuation continuation) {

                                }
                            }).signInByCache(mContext);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        planList.setAdapter(adapter);
        planList.setLayoutManager(new LinearLayoutManager(mContext));
        // This removes any existing decoration before adding one, so repeated setup does not stack
        // spacing.
        if (planList.getItemDecorationCount() != 0) {
            planList.removeItemDecorationAt(0);
        }
        planList.addItemDecoration(adapterDecoration);
    }

}

package edu.dalvotix.oa.plus.ticket.program;

import textutil.StringUtils;
import android.view.View;
import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.model.AddBindDataDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyDto;
import edu.dalvotix.oa.plus.ticket.model.PackageDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyAuthBodyDto;
import edu.dalvotix.oa.plus.ticket.pack.PackageFragmentArgs;
import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;
import java.util.TreeMap;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

/**
 * Program screen with package, plan and section lists. Plan-level sign-in, binding, coupon and
 * disability flows all go through the base cart fragment's shared state.
 */
public class ProgramFragment extends BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener {

    private ProgramViewModel viewModel           = null;
    private PackageAdapter   packageAdapter      = null;
    private PlanAdapter      planAdapter         = null;
    private SectionAdapter   sectionAdapter      = null;

    /**
     * Builds the package list from the top of the program stack and opens the package screen on
     * tap.
     */
    private void initPackageAdapter() {
        // With nothing on the program stack the screen pops itself. The adapter is still built
        // below, with an empty list.
        if (isAdded() && viewModel.getProgramStackTop() == null) {
            getNavController().popBackStack();
        }
        packageAdapter = new PackageAdapter((viewModel.getProgramStackTop() != null && viewModel.getProgramStackTop().packageDtos != null)
                ? viewModel.getProgramStackTop().packageDtos
                : Lists.g());
        packageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks once the fragment is detached or has already navigated away.
                // navigate with this action from another destination throws
                // IllegalArgumentException, which a quick double tap could trigger.
                if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.programFragment) {
                    return;
                }
                PackageFragmentArgs args  = new PackageFragmentArgs.Builder(((PackageDto) ((PackageAdapter)adapter).getData().get(position)).id, isPreview(ProgramFragment.this)).build();
                // Binding state is reset on every package navigation, before navigating.
                getBindingViewModel(ProgramFragment.this).reset();
                getNavController().navigate(R.id.action_programFragment_to_packageFragment, args.toBundle());
            }
        });
    }

    /**
     * Wires plan-row actions. Each request first records the plan index it belongs to so that
     * results can be routed back to that row.
     */
    private void initPlanAdapter() {
        planAdapter = new PlanAdapter(Lists.g(), new PlanAdapter.PlanAdapterListener() {
            @Override
            public void bindingMembershipByAgent(int planIndex, String agentId, String merchantNo, String emailAddress) {
                // The success view flag and the plan index are set before the request starts, so
                // the response can be shown on the right plan.
                setShowSuccessView(ProgramFragment.this, true);
                setBindingPlanIndex(ProgramFragment.this, planIndex);
                getBindingViewModel(ProgramFragment.this).addMemberBindingByAgent(agentId, new AddBindDataDto(merchantNo, emailAddress));
            }

            @Override
            public void bindingMembershipByMember(int planIndex, String membershipId, String merchantNo, String emailAddress) {
                setShowSuccessView(ProgramFragment.this, true);
                setBindingPlanIndex(ProgramFragment.this, planIndex);
                getBindingViewModel(ProgramFragment.this).addMemberBindingByMember(membershipId, new AddBindDataDto(merchantNo, emailAddress));
            }

            @Override
            public void getBindingHintByAgentCheckId(int planIndex, String agentId) {
                // The plan index is stored before the sign-in attempt, whatever its outcome, so a
                // later result can be matched to this plan row.
                setBindingPlanIndex(ProgramFragment.this, planIndex);
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String nonce) {
                        getViewModel(ProgramFragment.this).getMemberByAgentId(agentId);
                    }

                    @Override
                    public void signInFail(Exception exception) {
                        // Only a missing sign-in leads to the auth screen. SSL and Cognito
                        // internal errors show one generic failure dialog, and any other exception
                        // is ignored with no feedback.
                        if (exception instanceof UserNotSignInException) {
                            // The config dialog is dismissed before the destination check, so it
                            // closes even when navigation is then skipped.
                            getTicketConfigDialog(ProgramFragment.this).dismiss();
                            if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.programFragment) {
                                return;
                            }

                            // Records a pending member lookup and its agent id before leaving for
                            // sign-in, so the lookup can be tied back to this agent afterwards.
                            setMemberAfterSignIn(ProgramFragment.this, true);
                            setAgentIdAfterSignIn(ProgramFragment.this, agentId);
                            AuthFragmentArgs args = new AuthFragmentArgs.Builder(5, 5, null).build();
                            getNavController().navigate(R.id.action_programFragment_to_authFragment, args.toBundle());
                        } else if (exception instanceof SSLHandshakeException || exception instanceof SSLProtocolException || exception instanceof CognitoInternalErrorException) {
                            // Avoids stacking a second failure dialog when several requests fail
                            // together.
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            }
                        }
                    }

                    @Override
                    public void signOutSuccess() {}

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {}

                    @Override
                    public void signOutFail(Exception exception) {}
                }).signInByCache(mContext);
            }

            @Override
            public void getBindingHintByMembershipCheckId(int planIndex, String membershipId) {
                setBindingPlanIndex(ProgramFragment.this, planIndex);
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String nonce) {
                        getViewModel(ProgramFragment.this).getMemberByMembershipId(membershipId);
                    }

                    @Override
                    public void signInFail(Exception exception) {
                        if (exception instanceof UserNotSignInException) {
                            getTicketConfigDialog(ProgramFragment.this).dismiss();
                            if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.programFragment) {
                                return;
                            }

                            setMemberAfterSignIn(ProgramFragment.this, true);
                            setMembershipIdAfterSignIn(ProgramFragment.this, membershipId);
                            AuthFragmentArgs args = new AuthFragmentArgs.Builder(5, 5, null).build();
                            getNavController().navigate(R.id.action_programFragment_to_authFragment, args.toBundle());
                        } else if (exception instanceof SSLHandshakeException || exception instanceof SSLProtocolException || exception instanceof CognitoInternalErrorException) {
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            }
                        }
                    }

                    @Override
                    public void signOutSuccess() {}

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {}

                    @Override
                    public void signOutFail(Exception exception) {}
                }).signInByCache(mContext);
            }

            @Override
            public void getDisabilityInfo(int planIndex) {
                // This index setter differs from the one used by verifyDisabilityAuth, so info
                // lookups and verifications track their plan separately.
                setDisabilityAuthInfoPlanIndex(ProgramFragment.this, planIndex);
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String nonce) {
                        getAuthViewModel(ProgramFragment.this).getUserDisabilityInfo();
                    }

                    @Override
                    public void signInFail(Exception exception) {
                        if (exception instanceof UserNotSignInException) {
                            getTicketConfigDialog(ProgramFragment.this).dismiss();
                            if (!isAdded() || getNavController().getCurrentDestination().getId() != R.id.programFragment) {
                                return;
                            }

                            // Unlike the membership lookups, no id is stored here; only the flag
                            // saying the disability lookup should follow sign-in.
                            setDisabilityAuthAfterSignIn(ProgramFragment.this, true);
                            AuthFragmentArgs args = new AuthFragmentArgs.Builder(5, 5, null).build();
                            getNavController().navigate(R.id.action_programFragment_to_authFragment, args.toBundle());
                        } else if (exception instanceof SSLHandshakeException || exception instanceof SSLProtocolException || exception instanceof CognitoInternalErrorException) {
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            }
                        }

                    }

                    @Override
                    public void signOutSuccess() {}

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {}

                    @Override
                    public void signOutFail(Exception exception) {}
                }).signInByCache(mContext);
            }

            @Override
            public void getVerifyCouponHint(int planIndex, String couponCheckId) {
                setVerifyCouponPlanIndex(ProgramFragment.this, planIndex);
                getViewModel(ProgramFragment.this).getCouponCheck(couponCheckId);
            }

            @Override
            public void showPrivacyPolicy(String type) {
                getViewModel(ProgramFragment.this).getPolicyHtml(type);
            }

            @Override
            public void verifyDisabilityAuth(int planIndex, String num, String type) {
                setDisabilityAuthPlanIndex(ProgramFragment.this, planIndex);
                getAuthViewModel(ProgramFragment.this).verifyDisability(new VerifyAuthBodyDto(num, type));
            }

            @Override
            public void verifyCoupon(int planIndex, String code, String email, String phone) {
                setVerifyCouponPlanIndex(ProgramFragment.this, planIndex);
                // planIndex indexes the valid-plan list built with the same preview flag as the
                // list the adapter shows. If the two lists differ, the wrong plan's couponCheckId
                // is sent or the lookup goes out of bounds.
                getViewModel(ProgramFragment.this).verifyCoupon(new CouponVerifyDto(code, email), ((PricingPlanDto) getViewModel(ProgramFragment.this).getCurrentSection().getValidPlans(isPreview(ProgramFragment.this)).get(planIndex)).couponCheckId, phone, isPreview(ProgramFragment.this));
            }

            @Override
            public void hideKeyboard(View view) {
                OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), view);
            }

            @Override
            public void showDisabilityAuthPolicy(int position) {
                showConfirmDialog(getResources().getString(R.string.disability_auth_policy_title), getResources().getString(R.string.disability_auth_notice_detail), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The policy checkbox is only ticked when the user confirms. Closing the
                        // dialog any other way leaves it unchecked.
                        CheckBox disabilityAuthCheckBox = (CheckBox) getPlanAdapter(ProgramFragment.this).getViewByPosition((RecyclerView) getTicketConfigDialogView(ProgramFragment.this).findViewById(R.id.planList), position, R.id.policyCheck);
                        disabilityAuthCheckBox.setChecked(true);
                        closeConfirmDialog();
                    }
                });
                // The confirm label is set after the dialog is shown, replacing its default text.
                setConfirmText(getResources().getString(R.string.common_agree));
            }

            @Override
            public void selectPlan(PricingPlanDto plan, int soldQuantity) {
                // Any missing program, event or section, or an empty section id, aborts the
                // selection. Confirming the error dialog resets the view model and sends the user
                // to the browse tab, so no partial selection is stored.
                if (getViewModel(ProgramFragment.this).getCurrentProgram() == null || getViewModel(ProgramFragment.this).getCurrentEvent(isPreview(ProgramFragment.this)) == null || getViewModel(ProgramFragment.this).getCurrentSection() == null || StringUtils.isEmpty(getViewModel(ProgramFragment.this).getCurrentSection().id)) {
                    showConfirmDialog(getResources().getString(R.string.common_error_tilte), getResources().getString(R.string.common_error_message), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            closeConfirmDialog();
                            getViewModel(ProgramFragment.this).reset();
                            ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                        }
                    });

                    return;
                }

                // Quantity zero means the plan is taken out of this section's map, keyed by plan
                // id. This assumes the section already has an entry in the selected plans;
                // otherwise get returns null and remove throws.
                if (soldQuantity == 0) {
                    ((TreeMap) getSelectedPlans(ProgramFragment.this).get(getViewModel(ProgramFragment.this).getCurrentSection().id)).remove(plan.id);
                    // When the last plan of a section is removed, the section key is dropped too.
                    // The selected-plans map therefore never keeps an empty per-section map.
                    if (((TreeMap) getSelectedPlans(ProgramFragment.this).get(getViewModel(ProgramFragment.this).getCurrentSection().id)).isEmpty()) {
                        getSelectedPlans(ProgramFragment.this).remove(getViewModel(ProgramFragment.this).getCurrentSection().id);
                    }
                } else {
                    // A plan with a coupon check id is only added once a verified coupon exists
                    // for this section and plan. Without one, the quantity change is dropped
                    // silently, but the summary below is still refreshed.
                    if (!StringUtils.isEmpty(plan.couponCheckId)) {
                        CouponVerifyDto coupon = getViewModel(ProgramFragment.this).getVerifiedCouponPlan(getViewModel(ProgramFragment.this).getCurrentSection().id, plan.id);
                        if (coupon != null) {
                            addSelectedPlansFor(ProgramFragment.this, getViewModel(ProgramFragment.this).getCurrentSection().id, plan.id, soldQuantity, new SelectedPlan(plan, soldQuantity, getViewModel(ProgramFragment.this).getCurrentEvent(isPreview(ProgramFragment.this)).id, getViewModel(ProgramFragment.this).getCurrentSection().id, coupon.firstCode, coupon.secondCode));
                        }
                    } else {
                        addSelectedPlansFor(ProgramFragment.this, getViewModel(ProgramFragment.this).getCurrentSection().id, plan.id, soldQuantity, new SelectedPlan(plan, soldQuantity, getViewModel(ProgramFragment.this).getCurrentEvent(isPreview(ProgramFragment.this)).id, getViewModel(ProgramFragment.this).getCurrentSection().id, null, null));
                    }
                }

                // Runs on every path past the guard, including the case where an unverified coupon
                // plan was skipped.
                refreshSummary(ProgramFragment.this);
            }
        }, 0);
    }

    /**
     * Builds the section list. Tapping a section selects it, optionally shows its notice first,
     * then reloads the plans for that section.
     */
    private void initSectionAdapter() {
        sectionAdapter = new SectionAdapter(Lists.g());
        View.inflate(mContext, R.layout.ticket_config_empty_view, null);
        sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The current section changes as soon as a row is tapped, before any notice is
                // confirmed. Both notice buttons then go on to select it.
                getViewModel(ProgramFragment.this).setCurrentSection(((SectionAdapter)adapter).getItem(position));
                // The notice is shown only when the section has one and the user has not opted out
                // for that section id.
                if (!StringUtils.isEmpty(getViewModel(ProgramFragment.this).getCurrentSection().notice) && !getNotShowNoticeSection(ProgramFragment.this).contains(getViewModel(ProgramFragment.this).getCurrentSection().id)) {
                    showConfirmCancelDialog(mContext.getResources().getString(R.string.common_notice_title), getViewModel(ProgramFragment.this).getCurrentSection().notice, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            closeConfirmCancelDialog();
                            for (SectionDto section : getSectionAdapter(ProgramFragment.this).getData()) {
                                // indexOf returns the first equal element, so if two entries
                                // compare equal only the first can be marked selected.
                                if (getSectionAdapter(ProgramFragment.this).getData().indexOf(section) == position) {
                                    section.selected = true;
                                } else {
                                    section.selected = false;
                                }
                            }
                            // Exactly one section is marked selected before the plans are reloaded
                            // for it.
                            adapter.notifyDataSetChanged();
                            // Plans are reloaded for the chosen section, using its valid plans and
                            // remaining quantity.
                            updateConfigDialogPlans(ProgramFragment.this, getViewModel(ProgramFragment.this).getCurrentSection().id, getViewModel(ProgramFragment.this).getCurrentSection().getValidPlans(isPreview(ProgramFragment.this)), getViewModel(ProgramFragment.this).getCurrentSection().quantity.remainingQuantity, null);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            closeConfirmCancelDialog();
                            // The opt-out is recorded by section id before the rows are re-marked,
                            // so this section's notice is not shown again.
                            getNotShowNoticeSection(ProgramFragment.this).add(getViewModel(ProgramFragment.this).getCurrentSection().id);
                            for (SectionDto section : getSectionAdapter(ProgramFragment.this).getData()) {
                                if (getSectionAdapter(ProgramFragment.this).getData().indexOf(section) == position) {
                                    section.selected = true;
                                } else {
                                    section.selected = false;
                                }
                            }
                            adapter.notifyDataSetChanged();
                            updateConfigDialogPlans(ProgramFragment.this, getViewModel(ProgramFragment.this).getCurrentSection().id, getViewModel(ProgramFragment.this).getCurrentSection().getValidPlans(isPreview(ProgramFragment.this)), getViewModel(ProgramFragment.this).getCurrentSection().quantity.remainingQuantity, null);
                        }
                    });
                    // Button labels are set after the dialog is shown, turning cancel into the
                    // opt-out action.
                    setDialogConfirmCancelText(getResources().getString(R.string.common_knew), getResources().getString(R.string.purchase_section_notice_do_not_show_again));
                } else {
                    for (SectionDto section : getSectionAdapter(ProgramFragment.this).getData()) {
                        if (getSectionAdapter(ProgramFragment.this).getData().indexOf(section) == position) {
                            section.selected = true;
                        } else {
                            section.selected = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    updateConfigDialogPlans(ProgramFragment.this, getViewModel(ProgramFragment.this).getCurrentSection().id, getViewModel(ProgramFragment.this).getCurrentSection().getValidPlans(isPreview(ProgramFragment.this)), getViewModel(ProgramFragment.this).getCurrentSection().quantity.remainingQuantity, null);
                }
            }
        });
    }
}

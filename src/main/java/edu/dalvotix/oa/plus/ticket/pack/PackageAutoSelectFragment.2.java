package edu.dalvotix.oa.plus.ticket.pack;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;
import com.google.common.collect.Lists;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.model.AddBindDataDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyAuthBodyDto;
import edu.dalvotix.oa.plus.ticket.program.AddCartFailAdapter;
import edu.dalvotix.oa.plus.ticket.program.EventCalendarAdapter;
import edu.dalvotix.oa.plus.ticket.program.MultiplePlanItem;
import edu.dalvotix.oa.plus.ticket.program.PlanAdapter;
import edu.dalvotix.oa.plus.ticket.program.SelectedPlan;
import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OAPlusItemDecoration;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import mainthread.MainSchedulers;
import textutil.StringUtils;
import workthread.WorkSchedulers;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

public class PackageAutoSelectFragment extends BaseCartFragment {

    private PackageViewModel viewModel;
    private EventCalendarAdapter eventCalendarAdapter;
    private RecyclerView.ItemDecoration decoration = null;
    /**
     * -1 means no row is waiting for a disability auth result.
     */
    private int disabilityAuthPlanIndex = -1;
    private boolean isPreview = false;
    private ProgramDto currentProgram = null;
    private MaterialDialog addCartFailDialog;
    private PlanAdapter getPlanAdapter(List<MultiplePlanItem> list) {
        return new PlanAdapter(list, new PlanAdapter.PlanAdapterListener() {
            @Override
            public void selectPlan(PricingPlanDto pricingPlan, int planIndex) {
                // Index 0 means the row was set back to none. The price type is removed from the
                // current section's map, and a section whose map becomes empty is dropped, so the
                // selected plans never hold an empty section.
                if (planIndex == 0) {
                    // 取消選取，把已選取的priceType移除，並且要確定選取項目剩0個的時候，把整個section刪掉
                    ((TreeMap) getSelectedPlans(PackageAutoSelectFragment.this).get(getPackageViewModel(PackageAutoSelectFragment.this).getCurrentSection().id)).remove(pricingPlan.id);
                    // Reads the same section map again after the removal. The section id must be
                    // unchanged between these calls.
                    if (((TreeMap) getSelectedPlans(PackageAutoSelectFragment.this).get(getPackageViewModel(PackageAutoSelectFragment.this).getCurrentSection().id)).isEmpty()) {
                        getSelectedPlans(PackageAutoSelectFragment.this).remove(getPackageViewModel(PackageAutoSelectFragment.this).getCurrentSection().id);
                    }
                } else {
                    // A plan with a coupon check id is added only once a verified coupon is stored
                    // for this section and plan. Its codes go into the SelectedPlan.
                    if (!StringUtils.isEmpty(pricingPlan.couponCheckId)) {
                        // 有coupon在驗證成功後直接將選取票券加入
                        CouponVerifyDto couponVerifyDto = getPackageViewModel(PackageAutoSelectFragment.this).getVerifiedCouponPlan(getPackageViewModel(PackageAutoSelectFragment.this).getCurrentSection().id, pricingPlan.id);
                        // If no coupon has been verified yet, the choice is ignored and nothing is
                        // added.
                        if (couponVerifyDto != null) {
                            bridgeAddSelectedPlans(PackageAutoSelectFragment.this, getPackageViewModel(PackageAutoSelectFragment.this).getCurrentSection().id, pricingPlan.id, planIndex, new SelectedPlan(pricingPlan, planIndex, getPackageViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).id, getPackageViewModel(PackageAutoSelectFragment.this).getCurrentSection().id, couponVerifyDto.firstCode, couponVerifyDto.secondCode));
                        }
                    } else {
                        // 無coupon的票券直接加入
                        bridgeAddSelectedPlans(PackageAutoSelectFragment.this, getPackageViewModel(PackageAutoSelectFragment.this).getCurrentSection().id, pricingPlan.id, planIndex, new SelectedPlan(pricingPlan, planIndex, getPackageViewModel(PackageAutoSelectFragment.this).getCurrentEvent(getIsPreview(PackageAutoSelectFragment.this)).id, getPackageViewModel(PackageAutoSelectFragment.this).getCurrentSection().id, null, null));
                    }
                }
                // The summary is refreshed on every path, including a deselect and an unverified
                // coupon, so the totals match the selection map.
                bridgeUpdateSummary(PackageAutoSelectFragment.this);
            }

            @Override
            public void getVerifyCouponHint(int planIndex, String couponCheckId) {
                // The row index is stored before the request so the asynchronous coupon hint can
                // be applied to the row that asked for it.
                setVerifyCouponPlanIndex(PackageAutoSelectFragment.this, planIndex);
                getPackageViewModel(PackageAutoSelectFragment.this).getCouponCheck(couponCheckId);
            }

            @Override
            public void verifyCoupon(int planIndex, String firstValue, String secondValue, String membershipId) {
                setVerifyCouponPlanIndex(PackageAutoSelectFragment.this, planIndex);
                // planIndex has to index the valid plans for the same preview flag that the
                // adapter list was built from.
                getPackageViewModel(PackageAutoSelectFragment.this).verifyCoupon(new CouponVerifyDto(firstValue, secondValue), getPackageViewModel(PackageAutoSelectFragment.this).getCurrentSection().getValidPlans(getIsPreview(PackageAutoSelectFragment.this)).get(planIndex).couponCheckId, membershipId, getIsPreview(PackageAutoSelectFragment.this));
            }

            @Override
            public void hideKeyboard(View layout) {
                OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), layout);
            }

            @Override
            public void getDisabilityInfo(int planIndex) {
                // The row index is stored before the cached sign-in so the disability info result,
                // or the run after sign-in, targets this row.
                setDisabilityAuthInfoPlanIndex(PackageAutoSelectFragment.this, planIndex);
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String username) {
                        getAuthViewModel(PackageAutoSelectFragment.this).getUserDisabilityInfo();
                    }

                    @Override
                    public void signInFail(Exception e) {
                        // If no one is signed in, the plan dialog is closed and the auth screen is
                        // opened. This happens only while this fragment is attached and still the
                        // current destination, which keeps a repeated callback from navigating
                        // twice.
                        if (e instanceof UserNotSignInException) {
                            getPlanConfigDialog(PackageAutoSelectFragment.this).dismiss();
                            if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.packageAutoSelectFragment) {
                                // This flag lets the disability lookup continue once the user
                                // returns from signing in.
                                setDisabilityAuthAfterSignIn(PackageAutoSelectFragment.this, true);
                                AuthFragmentArgs args = new AuthFragmentArgs.Builder(10, 10, null).build();
                                getNavController().navigate(ResourceIds.id.action_packageAutoSelectFragment_to_authFragment, args.toBundle());
                            }
                        } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException
                                || e instanceof CognitoInternalErrorException) {
                            // The check keeps a second failure dialog from stacking on top of one
                            // already shown.
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                        getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                        }
                    }

                    // A sign-in from cache needs no sign-out or password-change handling here, so
                    // these callbacks are empty.
                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception e) {

                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }
                }).signInByCache(mContext);
            }

            @Override
            public void showDisabilityAuthPolicy(int planIndex) {
                // Agreeing in the policy dialog ticks that row's policy checkbox and then closes
                // the dialog. This assumes the plan list's adapter is a PlanAdapter.
                showConfirmDialog(getResources().getString(ResourceIds.string.disability_auth_policy_title), getResources().getString(ResourceIds.string.disability_auth_notice_detail), v -> {
                    RecyclerView planList = getPlanConfigDialogView(PackageAutoSelectFragment.this).findViewById(ResourceIds.id.planList);
                    ((CheckBox) ((PlanAdapter) planList.getAdapter()).getViewByPosition(planList, planIndex, ResourceIds.id.policyCheck)).setChecked(true);
                    closeConfirmDialog();
                });
                // The confirm button text is set after the dialog is shown, replacing the default
                // label with the agree text.
                setConfirmText(getResources().getString(ResourceIds.string.common_agree));
            }

            @Override
            public void showPrivacyPolicy(String url) {
                getPackageViewModel(PackageAutoSelectFragment.this).getPolicyHtml(url);
            }

            @Override
            public void verifyDisabilityAuth(int planIndex, String firstValue, String secondValue) {
                setDisabilityAuthPlanIndex(PackageAutoSelectFragment.this, planIndex);
                getAuthViewModel(PackageAutoSelectFragment.this).verifyDisability(new VerifyAuthBodyDto(firstValue, secondValue));
            }

            @Override
            public void getBindingHintByMembershipCheckId(int planIndex, String bindId) {
                setBindingPlanIndex(PackageAutoSelectFragment.this, planIndex);
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String username) {
                        getPackageViewModel(PackageAutoSelectFragment.this).getMemberByMembershipId(bindId);
                    }

                    @Override
                    public void signInFail(Exception e) {
                        if (e instanceof UserNotSignInException) {
                            getPlanConfigDialog(PackageAutoSelectFragment.this).dismiss();
                            if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.packageAutoSelectFragment) {
                                setMemberAfterSignIn(PackageAutoSelectFragment.this, true);
                                // The membership id is kept so the member lookup can be repeated
                                // after sign-in.
                                setMembershipIdAfterSignIn(PackageAutoSelectFragment.this, bindId);
                                AuthFragmentArgs args = new AuthFragmentArgs.Builder(5, 5, null).build();
                                getNavController().navigate(ResourceIds.id.action_packageAutoSelectFragment_to_authFragment, args.toBundle());
                            }
                        } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException
                                || e instanceof CognitoInternalErrorException) {
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                        getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                        }
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception e) {

                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }
                }).signInByCache(mContext);
            }

            @Override
            public void getBindingHintByAgentCheckId(int planIndex, String bindId) {
                setBindingPlanIndex(PackageAutoSelectFragment.this, planIndex);
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String username) {
                        getPackageViewModel(PackageAutoSelectFragment.this).getMemberByAgentId(bindId);
                    }

                    @Override
                    public void signInFail(Exception e) {
                        if (e instanceof UserNotSignInException) {
                            getPlanConfigDialog(PackageAutoSelectFragment.this).dismiss();
                            if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.packageAutoSelectFragment) {
                                setMemberAfterSignIn(PackageAutoSelectFragment.this, true);
                                // The agent id is kept so the agent lookup can be repeated after
                                // sign-in.
                                setAgentIdAfterSignIn(PackageAutoSelectFragment.this, bindId);
                                AuthFragmentArgs args = new AuthFragmentArgs.Builder(5, 5, null).build();
                                getNavController().navigate(ResourceIds.id.action_packageAutoSelectFragment_to_authFragment, args.toBundle());
                            }
                        } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException
                                || e instanceof CognitoInternalErrorException) {
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title),
                                        getResources().getString(ResourceIds.string.common_command_fail_message));
                            }
                        }
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception e) {

                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }
                }).signInByCache(mContext);
            }

            @Override
            public void bindingMembershipByMember(int planIndex, String membershipId, String firstName, String lastName) {
                // The success-view flag is set before the binding request starts, so the result
                // handler knows to show it.
                setShowSuccessView(PackageAutoSelectFragment.this, true);
                setBindingPlanIndex(PackageAutoSelectFragment.this, planIndex);
                getBindingViewModel(PackageAutoSelectFragment.this).addMemberBindingByMember(membershipId, new AddBindDataDto(firstName, lastName));
            }

            @Override
            public void bindingMembershipByAgent(int planIndex, String membershipId, String firstName, String lastName) {
                setShowSuccessView(PackageAutoSelectFragment.this, true);
                setBindingPlanIndex(PackageAutoSelectFragment.this, planIndex);
                getBindingViewModel(PackageAutoSelectFragment.this).addMemberBindingByAgent(membershipId, new AddBindDataDto(firstName, lastName));
            }
        }, 0);
    }

    /**
     * Each mode maps to its own switch handler. Any mode not listed yields null.
     */
    private View.OnClickListener getSwitchModeClickListener(PackageViewModel.PackageAutoSelectMode autoSelectMode) {
        switch (autoSelectMode) {
            case SINGLE_AUTO_SELECT:
                return v -> onSwitchToSingleAutoSelect(v);
            case MULTI_AUTO_SELECT:
                return v -> onSwitchToMultiAutoSelect(v);
            case MULTI_SEAT:
                return v -> onSwitchToMultiSeat(v);
        }
        return null;
    }

    /**
     * Static accessor so other classes in the package can read this private state.
     */
    static int getDisabilityAuthPlanIndex(PackageAutoSelectFragment fragment) {
        return fragment.disabilityAuthPlanIndex;
    }

    static EventCalendarAdapter getEventCalendarAdapter(PackageAutoSelectFragment fragment) {
        return fragment.eventCalendarAdapter;
    }

    private void initAction() {
        OpenArtsUtil.getInstance().getCurrentTime().subscribeOn(WorkSchedulers.io()).subscribeOn(MainSchedulers.mainThread())
                .subscribe(date -> onCurrentTimeLoaded(this, (Date) date));
    }


    private void initAddCartFailDialog() {
        View dialog = View.inflate(mContext, ResourceIds.layout.opentix_fail_dialog, null);
        RecyclerView failList = dialog.findViewById(ResourceIds.id.failList);
        TextView comfirm = dialog.findViewById(ResourceIds.id.confirm);
        // The adapter takes currentProgram at construction. initData must run first, or the
        // adapter gets null.
        AddCartFailAdapter addCartFailAdapter = new AddCartFailAdapter(Lists.g(), currentProgram);
        failList.setLayoutManager(new LinearLayoutManager(mContext));
        failList.setAdapter(addCartFailAdapter);
        // Nested scrolling is turned off so the list scrolls along with the dialog's content
        // instead of by itself.
        failList.setNestedScrollingEnabled(false);
        comfirm.setOnClickListener(v -> onAddCartFailConfirm(v));

        // The false argument keeps MaterialDialog from wrapping the custom view in its own scroll
        // view.
        addCartFailDialog = new MaterialDialog
                .Builder(mContext)
                .customView(dialog, false)
                .a();
    }

    private void initData() {
        // The preview flag comes from the navigation arguments. It must be set before any plan
        // list or event lookup that passes it.
        isPreview = PackageAutoSelectFragmentArgs.fromBundle(getArguments()).getIsPreview();
        // Items get an equal 5dp gap on all four sides. For example, at a density of 2.0 each gap
        // is 10px.
        decoration = new OAPlusItemDecoration(OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5), OpenArtsUtil.getInstance().dpToPx(mContext, 5),
                OpenArtsUtil.getInstance().dpToPx(mContext, 5));
        // This is a one-time snapshot of the LiveData. It is null if no program has been posted
        // yet, and later updates do not change it.
        currentProgram = (ProgramDto) viewModel.getProgramLiveData().getValue();
    }
}

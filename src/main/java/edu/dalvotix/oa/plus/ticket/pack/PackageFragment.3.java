package edu.dalvotix.oa.plus.ticket.pack;

import text.StringUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.model.AddBindDataDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyAuthBodyDto;
import edu.dalvotix.oa.plus.ticket.program.PlanAdapter;
import edu.dalvotix.oa.plus.ticket.program.SectionAdapter;
import edu.dalvotix.oa.plus.ticket.program.SelectedPlan;
import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

/**
 * Package purchase screen. The user picks one section, then pricing plans within it, and the
 * chosen plans are held in a map keyed by plan id.
 */
public class PackageFragment extends BaseCartFragment {

    private PlanAdapter planAdapter;
    private SectionAdapter sectionAdapter;


    /**
     * Builds the plan list adapter. Its callbacks update selections, start coupon, disability and
     * membership-binding checks, and send the user to sign-in when the cached session is missing.
     */
    private void initPlanAdapter() {
        planAdapter = new PlanAdapter(Lists.newArrayList(), new PlanAdapter.PlanAdapterListener() {
            @Override
            public void selectPlan(PricingPlanDto plan, int position) {
                // Position 0 deselects the plan; any other position puts a selection keyed by plan
                // id, so choosing the same plan again replaces its entry instead of adding a
                // second one.
                if (position == 0) {
                    PackageFragment.getSelectedPlans(PackageFragment.this).remove(plan.id);
                } else {
                    //點選優惠代碼系列的plan，載入已驗證的折扣碼資料
                    if (!StringUtils.isEmpty(plan.couponCheckId)) {
                        // A coupon plan joins the selection only when a verified coupon exists for
                        // this section and plan. Otherwise nothing is put, and any earlier entry
                        // for the plan stays as it was.
                        CouponVerifyDto verify = PackageFragment.getViewModel(PackageFragment.this).getVerifiedCouponPlan(PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().id, plan.id);
                        if (verify != null) {
                            PackageFragment.getSelectedPlans(PackageFragment.this).put(plan.id, new SelectedPlan(plan, position, PackageFragment.getViewModel(PackageFragment.this).getCurrentEvent(PackageFragment.isPreview(PackageFragment.this)).id, PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().id, verify.firstCode, verify.secondCode));
                        }
                    } else if ((StringUtils.isEmpty(plan.membershipCheckId) && (StringUtils.isEmpty(plan.agentCheckId)))) {
                        // Plans with no coupon check are stored with null codes. Only coupon plans
                        // carry the two verified codes.
                        PackageFragment.getSelectedPlans(PackageFragment.this).put(plan.id, new SelectedPlan(plan, position, PackageFragment.getViewModel(PackageFragment.this).getCurrentEvent(PackageFragment.isPreview(PackageFragment.this)).id, PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().id, null, null));
                    } else {
                        PackageFragment.getSelectedPlans(PackageFragment.this).put(plan.id, new SelectedPlan(plan, position, PackageFragment.getViewModel(PackageFragment.this).getCurrentEvent(PackageFragment.isPreview(PackageFragment.this)).id, PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().id, null, null));
                    }
                }
                // The summary is refreshed after every selection change, including the case where
                // an unverified coupon plan put nothing.
                PackageFragment.invokeUpdateSummary(PackageFragment.this);
            }

            @Override
            public void hideKeyboard(View v) {
                OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), v);
            }

            @Override
            public void showPrivacyPolicy(String getUrl) {
                PackageFragment.getViewModel(PackageFragment.this).getPolicyHtml(getUrl);
            }

            @Override
            public void showDisabilityAuthPolicy(int position) {
                PackageFragment.this.showConfirmDialog(getResources().getString(R.string.disability_auth_policy_title), getResources().getString(R.string.disability_auth_notice_detail), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The policy checkbox is found by row position inside the config dialog's
                        // plan list, and agreeing ticks it for the user.
                        View view = PackageFragment.getPlanAdapter(PackageFragment.this).getViewByPosition((RecyclerView) PackageFragment.getTicketConfigDialogView(PackageFragment.this).findViewById(R.id.planList), position, R.id.policyCheck);
                        ((CheckBox) view).setChecked(true);
                        PackageFragment.this.closeConfirmDialog();
                    }
                });
                // The confirm text is replaced after the dialog is set up, so the button reads as
                // agree rather than the default label.
                PackageFragment.this.setConfirmText(getResources().getString(R.string.common_agree));
            }

            @Override
            public void verifyCoupon(int position, String code, String expiredAt, String agreePolicy) {
                // The index is stored before the asynchronous verify call, so the result can be
                // matched to the plan row that asked for it.
                PackageFragment.setVerifyCouponPlanIndex(PackageFragment.this, position);
                // The position must index the same valid-plan list, with the same preview flag,
                // that the adapter shows. A position outside that list throws here.
                PricingPlanDto plan = (PricingPlanDto) PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().getValidPlans(PackageFragment.isPreview(PackageFragment.this)).get(position);
                PackageFragment.getViewModel(PackageFragment.this).verifyCoupon(new CouponVerifyDto(code, expiredAt), plan.couponCheckId, agreePolicy, PackageFragment.isPreview(PackageFragment.this));
            }

            @Override
            public void verifyDisabilityAuth(int position, String membershipId, String disabilityRegistrationId) {
                PackageFragment.setDisabilityAuthPlanIndex(PackageFragment.this, position);
                PackageFragment.getAuthViewModel(PackageFragment.this).verifyDisability(new VerifyAuthBodyDto(membershipId, disabilityRegistrationId));
            }

            @Override
            public void getDisabilityInfo(int position) {
                // The disability info index is stored before sign-in is attempted. The coupon and
                // binding hint paths store their index only after sign-in succeeds.
                PackageFragment.setDisabilityAuthInfoPlanIndex(PackageFragment.this, position);
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String result) {
                        PackageFragment.getAuthViewModel(PackageFragment.this).getUserDisabilityInfo();
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }

                    @Override
                    public void signInFail(Exception e) {
                        //若為未登入錯誤, 需導入登入頁
                        if (e instanceof UserNotSignInException) {
                            //若預設商品資訊dialog有被打開，主動關閉
                            PackageFragment.getTicketConfigDialog(PackageFragment.this).dismiss();
                            // Navigation runs only while the fragment is attached and still at
                            // packageFragment. Firing the action from any other destination would
                            // make the Navigation component throw.
                            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageFragment) {
                                // Only the disability info path sets this flag before going to
                                // sign-in. The coupon and binding paths do not.
                                PackageFragment.setDisabilityAuthAfterSignIn(PackageFragment.this, true);
                                // All four sign-in redirects build the same auth arguments.
                                AuthFragmentArgs args = new AuthFragmentArgs.Builder(10, 10, null).build();
                                getNavController().navigate(R.id.action_packageFragment_to_authFragment, args.toBundle());
                            }
                        } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) {
                            // A failure dialog is shown only if none is already open, so repeated
                            // failures do not stack dialogs. Failure types other than these three
                            // are ignored.
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            }
                        }
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception e) {

                    }
                }).signInByCache(mContext);
            }

            @Override
            public void getVerifyCouponHint(int position, String couponCheckId) {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String result) {
                        PackageFragment.setVerifyCouponPlanIndex(PackageFragment.this, position);
                        PackageFragment.getViewModel(PackageFragment.this).getCouponCheck(couponCheckId);
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }

                    @Override
                    public void signInFail(Exception e) {
                        //若為未登入錯誤, 需導入登入頁
                        if (e instanceof UserNotSignInException) {
                            //若預設商品資訊dialog有被打開，主動關閉
                            PackageFragment.getTicketConfigDialog(PackageFragment.this).dismiss();
                            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageFragment) {
                                // The busy mask is cleared before leaving for sign-in so it does
                                // not stay over the screen. The disability info path does not
                                // clear it here.
                                dismissBusyMask();
                                AuthFragmentArgs args = new AuthFragmentArgs.Builder(10, 10, null).build();
                                getNavController().navigate(R.id.action_packageFragment_to_authFragment, args.toBundle());
                            }
                        } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) {
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            }
                        }
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception e) {

                    }
                }).signInByCache(mContext);
            }

            @Override
            public void bindingMembershipByAgent(int position, String agentCode, String memberId, String memberName) {
                // The success-view flag and binding index are set before the request, so its
                // result can be tied to the plan row.
                PackageFragment.setShowSuccessView(PackageFragment.this, true);
                PackageFragment.setBindingPlanIndex(PackageFragment.this, position);
                PackageFragment.getBindingViewModel(PackageFragment.this).addMemberBindingByAgent(agentCode, new AddBindDataDto(memberId, memberName));
            }

            @Override
            public void bindingMembershipByMember(int position, String memberId, String memberName, String memberDayOfBirth) {
                PackageFragment.setShowSuccessView(PackageFragment.this, true);
                PackageFragment.setBindingPlanIndex(PackageFragment.this, position);
                // The member id goes as its own argument, and the DTO carries the name and
                // birthday. The agent path instead puts the id and name in the DTO.
                PackageFragment.getBindingViewModel(PackageFragment.this).addMemberBindingByMember(memberId, new AddBindDataDto(memberName, memberDayOfBirth));
            }

            @Override
            public void getBindingHintByAgentCheckId(int position, String agentCheckId) {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String result) {
                        PackageFragment.setBindingPlanIndex(PackageFragment.this, position);
                        PackageFragment.getViewModel(PackageFragment.this).getMemberByAgentId(agentCheckId);
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }

                    @Override
                    public void signInFail(Exception e) {
                        //若為未登入錯誤, 需導入登入頁
                        if (e instanceof UserNotSignInException) {
                            //若預設商品資訊dialog有被打開，主動關閉
                            PackageFragment.getTicketConfigDialog(PackageFragment.this).dismiss();
                            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageFragment) {
                                dismissBusyMask();
                                AuthFragmentArgs args = new AuthFragmentArgs.Builder(10, 10, null).build();
                                getNavController().navigate(R.id.action_packageFragment_to_authFragment, args.toBundle());
                            }
                        } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) {
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            }
                        }
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception e) {

                    }
                }).signInByCache(mContext);
            }

            @Override
            public void getBindingHintByMembershipCheckId(int position, String membershipCheckId) {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String result) {
                        PackageFragment.setBindingPlanIndex(PackageFragment.this, position);
                        PackageFragment.getViewModel(PackageFragment.this).getMemberByMembershipId(membershipCheckId);
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {

                    }

                    @Override
                    public void signInFail(Exception e) {
                        //若為未登入錯誤, 需導入登入頁
                        if (e instanceof UserNotSignInException) {
                            //若預設商品資訊dialog有被打開，主動關閉
                            PackageFragment.getTicketConfigDialog(PackageFragment.this).dismiss();
                            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.packageFragment) {
                                dismissBusyMask();
                                AuthFragmentArgs args = new AuthFragmentArgs.Builder(10, 10, null).build();
                                getNavController().navigate(R.id.action_packageFragment_to_authFragment, args.toBundle());
                            }
                        } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) {
                            if (!isConfirmDialogShowing()) {
                                showConfirmDialog(getResources().getString(R.string.common_command_fail_title), getResources().getString(R.string.common_command_fail_message));
                            }
                        }
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception e) {

                    }
                }).signInByCache(mContext);
            }
        }, 0);
    }

    /**
     * Builds the section list adapter. A click makes that section current, optionally shows its
     * notice, then reloads the plan list for it.
     */
    private void initSectionAdapter() {
        sectionAdapter = new SectionAdapter(Lists.newArrayList());
        sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This keeps exactly one section marked selected: the clicked one is set true and
                // every other row is set false.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (position == i) {
                        ((SectionDto) (PackageFragment.getSectionAdapter(PackageFragment.this).getData().get(i))).selected = true;
                        //設定目前選到的 Section
                        PackageFragment.getViewModel(PackageFragment.this).setCurrentSection((SectionDto) PackageFragment.getSectionAdapter(PackageFragment.this).getData().get(i));
                        //檢查 Section 是否要跳通知
                        if (!StringUtils.isEmpty(PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().notice) && !PackageFragment.getNotShowNoticeSection(PackageFragment.this).contains(PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().id)) {
                            // An earlier notice dialog is dismissed so that two notices never
                            // stack.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext).u(GravityEnum.CENTER)
                                    .t(mContext.getResources().getString(R.string.common_notice_title))
                                    .g(PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().notice)
                                    .q(R.string.common_knew)
                                    .p(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // With a notice, the plan list refresh is deferred
                                            // until the dialog is closed. Both buttons run the
                                            // same refresh: new plan list with the section's
                                            // remaining quantity, hide the plan list layout when
                                            // there are no valid plans, clear selections, update
                                            // the summary.
                                            PackageFragment.invokeUpdateConfigDialogPlanList(PackageFragment.this, PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().id, PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().getValidPlans(PackageFragment.isPreview(PackageFragment.this)), PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().quantity.remainingQuantity);
                                            PackageFragment.getTicketConfigDialog(PackageFragment.this).findViewById(R.id.planListLayout).setVisibility(PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().getValidPlans(PackageFragment.isPreview(PackageFragment.this)).size() > 0 ? View.VISIBLE : View.GONE);
                                            // Selections belong to the section they were made in,
                                            // so they are cleared whenever a section is clicked,
                                            // even the section already current. The summary is
                                            // then redrawn from the empty map.
                                            PackageFragment.getSelectedPlans(PackageFragment.this).clear();
                                            PackageFragment.invokeUpdateSummary(PackageFragment.this);
                                        }
                                    })
                                    .m(R.string.purchase_section_notice_do_not_show_again)
                                    .o(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // The section id is recorded first, so later clicks on
                                            // this section skip the notice and refresh directly.
                                            PackageFragment.getNotShowNoticeSection(PackageFragment.this).add(PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().id);
                                            PackageFragment.invokeUpdateConfigDialogPlanList(PackageFragment.this, PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().id, PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().getValidPlans(PackageFragment.isPreview(PackageFragment.this)), PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().quantity.remainingQuantity);
                                            PackageFragment.getTicketConfigDialog(PackageFragment.this).findViewById(R.id.planListLayout).setVisibility(PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().getValidPlans(PackageFragment.isPreview(PackageFragment.this)).size() > 0 ? View.VISIBLE : View.GONE);
                                            PackageFragment.getSelectedPlans(PackageFragment.this).clear();
                                            PackageFragment.invokeUpdateSummary(PackageFragment.this);
                                        }
                                    }).a();
                            dialog.show();
                        } else {
                            PackageFragment.invokeUpdateConfigDialogPlanList(PackageFragment.this, PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().id, PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().getValidPlans(PackageFragment.isPreview(PackageFragment.this)), PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().quantity.remainingQuantity);
                            PackageFragment.getTicketConfigDialog(PackageFragment.this).findViewById(R.id.planListLayout).setVisibility(PackageFragment.getViewModel(PackageFragment.this).getCurrentSection().getValidPlans(PackageFragment.isPreview(PackageFragment.this)).size() > 0 ? View.VISIBLE : View.GONE);
                            PackageFragment.getSelectedPlans(PackageFragment.this).clear();
                            PackageFragment.invokeUpdateSummary(PackageFragment.this);
                        }
                    } else {
                        ((SectionDto) (PackageFragment.getSectionAdapter(PackageFragment.this).getData().get(i))).selected = false;
                    }
                }
                // More than one row may have changed its selected flag, so the whole list is
                // redrawn rather than one item.
                adapter.notifyDataSetChanged();
            }
        });
    }


}

package edu.dalvotix.oa.plus.ticket.program;

import text.StringUtils;

import timeutil.TimeInstant;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;
import edu.dalvotix.oa.plus.ticket.ResourceIds.id;
import edu.dalvotix.oa.plus.ticket.ResourceIds.layout;
import edu.dalvotix.oa.plus.ticket.ResourceIds.string;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.model.AddBindDataDto;
import edu.dalvotix.oa.plus.ticket.model.AddCartItems;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyAuthBodyDto;
import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;
import java.util.TreeMap;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import resources.DesignIds;

public class AutoSelectFragment extends BaseCartFragment {

  private MaterialDialog addCartFailDialog;
  private BottomSheetDialog eventConfigDialog;
  private View eventConfigDialogView;

  /**
   * In preview mode plans are shown before their online start time, and preview is passed to every
   * event lookup.
   */
  private boolean isPreview = false;

  private ProgramViewModel viewModel;
  private MainViewModel mainViewModel;

  /**
   * Holds the pending cart items while the user goes through sign-in. It stays null until a
   * sign-in is required.
   */
  private AddCartItems itemsToAddAfterSignIn = null;

  /**
   * Signs in from the cached session first. On success the items go to the cart, behind a captcha
   * if the program enables one. If the user is not signed in, the items are kept for after sign-in
   * and the auth screen opens.
   */
  private void directAddToCart(final AddCartItems addCartItems) {
    CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
      @Override
      public void signInSuccess(String accessToken) {
        // isEnablePurchaseCaptcha is a boxed Boolean. A null program or a null flag both mean no
        // captcha.
        if (getViewModel(AutoSelectFragment.this).getCurrentProgram() != null && getViewModel(AutoSelectFragment.this).getCurrentProgram().isEnablePurchaseCaptcha != null && getViewModel(AutoSelectFragment.this).getCurrentProgram().isEnablePurchaseCaptcha) {
          //有驗證碼
          showPurchaseRecaptchaDialog(new BaseCartFragment.PurchaseRecaptchaListener() {
            @Override
            public void onRefresh() {
              // Clearing the audio makes the next sound tap fetch audio for the new question
              // instead of replaying the old one.
              getViewModel(AutoSelectFragment.this).resetQuestionAudio();
              getViewModel(AutoSelectFragment.this).getPurchaseRecaptchaQuestion(getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview).id);
            }

            @Override
            public void onSound() {
              // Audio is fetched once per question and replayed from the file after that. This
              // reads the current question, so a question must already be loaded.
              if (getViewModel(AutoSelectFragment.this).getQuestionAudioLiveData().getValue() == null) {
                getViewModel(AutoSelectFragment.this).getPurchaseRecaptchaAudio(getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview).id, getViewModel(AutoSelectFragment.this).getQuestionLiveData().getValue().captchaQuestion);
              } else {
                OpenArtsUtil.getInstance().playAudioFromFile(getViewModel(AutoSelectFragment.this).getQuestionAudioLiveData().getValue());
              }
            }

            @Override
            public void onSubmit(String captchaAnswer) {
              getViewModel(AutoSelectFragment.this).logTicketCheckout();

              // The question is read at submit time, so the answer is paired with the latest
              // question, including one loaded after a refresh.
              addCartItems.captchaQuestion = getViewModel(AutoSelectFragment.this).getQuestionLiveData().getValue().captchaQuestion;
              addCartItems.captchaAnswer = captchaAnswer;
              getViewModel(AutoSelectFragment.this).addItemsToCart(addCartItems, true, AutoSelectFragmentArgs.fromBundle(getArguments()).getPromotion(), isPreview);
            }
          });

          // The dialog opens before the question is requested. The question arrives later through
          // the view model's live data.
          getViewModel(AutoSelectFragment.this).getPurchaseRecaptchaQuestion(getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview).id);
        } else {
          //無驗證碼
          getViewModel(AutoSelectFragment.this).logTicketCheckout();
          getViewModel(AutoSelectFragment.this).addItemsToCart(addCartItems, true, AutoSelectFragmentArgs.fromBundle(getArguments()).getPromotion(), isPreview);
        }
      }

      @Override
      public void signInFail(Exception exception) {
        if (exception instanceof UserNotSignInException) {
          setItemsToAddAfterSignIn(AutoSelectFragment.this, addCartItems);
          // The field starts null, so this line depends on the call above having set it; swapping
          // the two lines would throw a NullPointerException.
          itemsToAddAfterSignIn.toCart = true;
          getPlanConfigDialog(AutoSelectFragment.this).dismiss();
          // Navigate only while this fragment is attached and still the current destination. A
          // NavController cannot run this action from any other destination.
          if (isAdded() && getNavController().getCurrentDestination().getId() == id.autoSelectFragment) {
            dismissBusyMask();
            AuthFragmentArgs args = new AuthFragmentArgs.Builder(5, 5, null).build();
            getNavController().navigate(id.action_autoSelectFragment_to_authFragment, args.toBundle());
          }
        } else if (exception instanceof SSLHandshakeException || exception instanceof SSLProtocolException || exception instanceof CognitoInternalErrorException) {
          // Skipping when a confirm dialog is already open keeps repeated failures from stacking
          // dialogs.
          if (!isConfirmDialogShowing()) {
            showConfirmDialog(getResources().getString(string.common_command_fail_title), getResources().getString(string.common_command_fail_message));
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
      public void needChangePassword(ChallengeContinuation challengeContinuation) {

      }
    }).signInByCache(mContext);
  }

  static BottomSheetDialog getEventConfigDialog(AutoSelectFragment fragment) {
    return fragment.eventConfigDialog;
  }

  /**
   * Setting the peek height to the full screen height opens the sheet fully instead of at its
   * default partial height.
   */
  private void expandBottomSheetDialog(BottomSheetDialog bottomSheetDialog) {
    View bottomSheet = bottomSheetDialog.findViewById(DesignIds.design_bottom_sheet);
    if (bottomSheet != null) {
      BottomSheetBehavior<View> behavior = BottomSheetBehavior.M(bottomSheet);
      behavior.n0(Resources.getSystem().getDisplayMetrics().heightPixels);
      // expanded state
      behavior.s0(3);
    }
  }

  static View getEventConfigDialogView(AutoSelectFragment fragment) {
    return fragment.eventConfigDialogView;
  }

  static boolean isPreview(AutoSelectFragment fragment) {
    return fragment.isPreview;
  }

  /**
   * Shows only plans whose online start time has passed, judged against the current time in the
   * Asia/Shanghai zone. Preview mode shows every plan. If no plan has started, the adapter gets an
   * empty list.
   */
  private PlanAdapter getPlanAdapter(final List<MultiplePlanItem> planList) {
    TimeInstant nowTaipeiTime = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
    final List<MultiplePlanItem> openPlanItemList = Lists.g();
    for (MultiplePlanItem planItem : planList) {
      if (OpenArtsUtil.getInstance().isStart(nowTaipeiTime.getMillis(), planItem.pricingPlanDto.onlineStartTime) || (isPreview)) {
        openPlanItemList.add(planItem);
      }
    }
    return new PlanAdapter(openPlanItemList, new PlanAdapter.PlanAdapterListener() {

      @Override
      public void selectPlan(PricingPlanDto planDto, int qty) {
        // A quantity of zero removes the plan from the current section's map. When that map
        // becomes empty the section key is removed too, so no section is left holding an empty
        // map.
        if (qty == 0) {
          ((TreeMap) getSelectedPlans(AutoSelectFragment.this).get(getViewModel(AutoSelectFragment.this).getCurrentSection().id)).remove(planDto.id);
          if (((TreeMap) getSelectedPlans(AutoSelectFragment.this).get(getViewModel(AutoSelectFragment.this).getCurrentSection().id)).isEmpty()) {
            getSelectedPlans(AutoSelectFragment.this).remove(getViewModel(AutoSelectFragment.this).getCurrentSection().id);
          }
        } else if (!StringUtils.isEmpty(planDto.couponCheckId)) {
          CouponVerifyDto response = getViewModel(AutoSelectFragment.this).getVerifiedCouponPlan(getViewModel(AutoSelectFragment.this).getCurrentSection().id, planDto.id);
          if (response != null) {
            addSelectedPlan(AutoSelectFragment.this, getViewModel(AutoSelectFragment.this).getCurrentSection().id, planDto.id, qty, new SelectedPlan(planDto, qty, getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview).id, getViewModel(AutoSelectFragment.this).getCurrentSection().id, response.firstCode, response.secondCode));
          }
        } else {
          addSelectedPlan(AutoSelectFragment.this, getViewModel(AutoSelectFragment.this).getCurrentSection().id, planDto.id, qty, new SelectedPlan(planDto, qty, getViewModel(AutoSelectFragment.this).getCurrentEvent(isPreview).id, getViewModel(AutoSelectFragment.this).getCurrentSection().id, null, null));
        }
        // The list is refreshed after every call, including the case where nothing was stored.
        refreshPlanList(AutoSelectFragment.this);
      }

      @Override
      public void showDisabilityAuthPolicy(final int planIndex) {
        showConfirmDialog(getResources().getString(string.disability_auth_policy_title),
            getResources().getString(string.disability_auth_notice_detail),
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                RecyclerView planListView = (RecyclerView) getPlanConfigDialogView(AutoSelectFragment.this).findViewById(id.planList);
                CheckBox policyCheck = (CheckBox) ((PlanAdapter) planListView.getAdapter()).getViewByPosition(planListView, planIndex, id.policyCheck);
                policyCheck.setChecked(true);
                closeConfirmDialog();
              }
            });
        setConfirmText(getResources().getString(string.common_agree));
      }

      @Override
      public void getDisabilityInfo(final int planIndex) {
        // The plan index is recorded before sign-in starts, so it is already set by the time the
        // sign-in callback runs.
        setDisabilityInfoPlanIndex(AutoSelectFragment.this, planIndex);
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
          @Override
          public void signInSuccess(String accessToken) {
            getAuthViewModel(AutoSelectFragment.this).getUserDisabilityInfo();
          }

          @Override
          public void signInFail(Exception exception) {
            if (exception instanceof UserNotSignInException) {
              getPlanConfigDialog(AutoSelectFragment.this).dismiss();
              if (isAdded() && getNavController().getCurrentDestination().getId() == id.autoSelectFragment) {
                // The flag is set only when navigation to sign-in actually happens.
                setDisabilityAuthAfterSignIn(AutoSelectFragment.this, true);
                AuthFragmentArgs args = new AuthFragmentArgs.Builder(23, 23, null).build();
                getNavController().navigate(id.action_autoSelectFragment_to_authFragment, args.toBundle());
              }
            } else if (exception instanceof SSLHandshakeException || exception instanceof SSLProtocolException || exception instanceof CognitoInternalErrorException) {
              if (!isConfirmDialogShowing()) {
                showConfirmDialog(getResources().getString(string.common_command_fail_title), getResources().getString(string.common_command_fail_message));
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
          public void needChangePassword(ChallengeContinuation challengeContinuation) {

          }
        }).signInByCache(mContext);
      }

      @Override
      public void getVerifyCouponHint(final int planIndex, final String checkId) {
        setVerifyCouponPlanIndex(AutoSelectFragment.this, planIndex);
        getViewModel(AutoSelectFragment.this).getCouponCheck(checkId);
      }

      @Override
      public void verifyCoupon(final int planIndex, final String firstCode, final String secondCode, String captchaQuestion) {
        setVerifyCouponPlanIndex(AutoSelectFragment.this, planIndex);
        // planIndex is used directly as an index into the current section's valid plans for this
        // preview mode.
        getViewModel(AutoSelectFragment.this).verifyCoupon(new CouponVerifyDto(firstCode, secondCode), getViewModel(AutoSelectFragment.this).getCurrentSection().getValidPlans(isPreview).get(planIndex).couponCheckId, captchaQuestion, isPreview);
      }

      @Override
      public void verifyDisabilityAuth(int planIndex, String fullName, String idNumber) {
        setDisabilityAuthPlanIndex(AutoSelectFragment.this, planIndex);
        getAuthViewModel(AutoSelectFragment.this).verifyDisability(new VerifyAuthBodyDto(fullName, idNumber));
      }

      @Override
      public void bindingMembershipByMember(int planIndex, String membershipId, String bindName, String bindId) {
        // The success-view flag and the plan index are both set before the binding request is
        // sent.
        setShowSuccessView(AutoSelectFragment.this, true);
        setBindingPlanIndex(AutoSelectFragment.this, planIndex);
        getBindingViewModel(AutoSelectFragment.this).addMemberBindingByMember(membershipId, new AddBindDataDto(bindName, bindId));
      }

      @Override
      public void bindingMembershipByAgent(int planIndex, String agentId, String bindName, String bindId) {
        setShowSuccessView(AutoSelectFragment.this, true);
        setBindingPlanIndex(AutoSelectFragment.this, planIndex);
        getBindingViewModel(AutoSelectFragment.this).addMemberBindingByAgent(agentId, new AddBindDataDto(bindName, bindId));
      }

      @Override
      public void getBindingHintByAgentCheckId(int planIndex, String agentId) {
        setBindingPlanIndex(AutoSelectFragment.this, planIndex);

        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
          @Override
          public void signInSuccess(String accessToken) {
            getViewModel(AutoSelectFragment.this).getMemberByAgentId(agentId);
          }

          @Override
          public void signInFail(Exception exception) {
            if (exception instanceof UserNotSignInException) {
              getPlanConfigDialog(AutoSelectFragment.this).dismiss();
              if (isAdded() && getNavController().getCurrentDestination().getId() == id.autoSelectFragment) {
                dismissBusyMask();
                // The member flag and the agent id are kept together here. The membership path
                // below stores a membership id instead.
                setMemberAfterSignIn(AutoSelectFragment.this, true);
                setAgentIdAfterSignIn(AutoSelectFragment.this, agentId);
                AuthFragmentArgs args = new AuthFragmentArgs.Builder(5, 5, null).build();
                getNavController().navigate(id.action_autoSelectFragment_to_authFragment, args.toBundle());
              }
            } else if (exception instanceof SSLHandshakeException || exception instanceof SSLProtocolException || exception instanceof CognitoInternalErrorException) {
              if (!isConfirmDialogShowing()) {
                showConfirmDialog(getResources().getString(string.common_command_fail_title), getResources().getString(string.common_command_fail_message));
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
          public void needChangePassword(ChallengeContinuation challengeContinuation) {
          }
        }).signInByCache(mContext);
      }

      @Override
      public void getBindingHintByMembershipCheckId(int planIndex, String membershipId) {
        setBindingPlanIndex(AutoSelectFragment.this, planIndex);

        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
          @Override
          public void signInSuccess(String accessToken) {
            getViewModel(AutoSelectFragment.this).getMemberByMembershipId(membershipId);
          }

          @Override
          public void signInFail(Exception exception) {
            if (exception instanceof UserNotSignInException) {
              getPlanConfigDialog(AutoSelectFragment.this).dismiss();
              if (isAdded() && getNavController().getCurrentDestination().getId() == id.autoSelectFragment) {
                dismissBusyMask();
                setMemberAfterSignIn(AutoSelectFragment.this, true);
                setMembershipIdAfterSignIn(AutoSelectFragment.this, membershipId);
                AuthFragmentArgs args = new AuthFragmentArgs.Builder(5, 5, null).build();
                getNavController().navigate(id.action_autoSelectFragment_to_authFragment, args.toBundle());
              }
            } else if (exception instanceof SSLHandshakeException || exception instanceof SSLProtocolException || exception instanceof CognitoInternalErrorException) {
              if (!isConfirmDialogShowing()) {
                showConfirmDialog(getResources().getString(string.common_command_fail_title), getResources().getString(string.common_command_fail_message));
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
          public void needChangePassword(ChallengeContinuation challengeContinuation) {

          }
        }).signInByCache(mContext);
      }

      @Override
      public void showPrivacyPolicy(String path) {
        getViewModel(AutoSelectFragment.this).getPolicyHtml(path);
      }

      @Override
      public void hideKeyboard(View view) {
        OpenArtsUtil.getInstance().hideKeyBoard(getActivity(), view);
      }
    }, 1);
  }

  /**
   * Maps each selection mode to its click handler. Any other mode gets no listener.
   */
  private View.OnClickListener getSwitchModeClickListener(ProgramViewModel.AutoSelectMode mode) {
    switch (mode) {
      case SINGLE_AUTO_SELECT:
        return view -> onSingleAutoSelectClick(view);
      case MULTI_AUTO_SELECT:
        return view -> onMultiAutoSelectClick(view);
      case MULTI_SEAT:
        return view -> onMultiSeatClick(view);
      default:
        return null;
    }
  }

  static AddCartItems getItemsToAddAfterSignIn(AutoSelectFragment fragment) {
    return fragment.itemsToAddAfterSignIn;
  }

  static MainViewModel getMainViewModel(AutoSelectFragment fragment) {
    return fragment.mainViewModel;
  }

  private void initAction() {
    // Setup here only checks whether the sale has started.
    checkIsSaleStarted();
  }

  private void initAddCartFailDialog() {
    View container = View.inflate(mContext, layout.opentix_fail_dialog, null);
    RecyclerView failList = container.findViewById(id.failList);
    TextView confirm = container.findViewById(id.confirm);
    // The fail list starts empty. viewModel must already be set when this runs, because the
    // adapter reads the current program from it.
    AddCartFailAdapter adapter = new AddCartFailAdapter(Lists.g(), viewModel.getCurrentProgram());
    failList.setLayoutManager(new LinearLayoutManager(mContext));
    failList.setAdapter(adapter);
    failList.setNestedScrollingEnabled(false);
    confirm.setOnClickListener(view -> onAddCartFailConfirmClick(view));

    // false means the custom view is not wrapped in the dialog's own scroll view.
    addCartFailDialog = new MaterialDialog.Builder(mContext)
        .customView(container, false)
        .a();
  }

}

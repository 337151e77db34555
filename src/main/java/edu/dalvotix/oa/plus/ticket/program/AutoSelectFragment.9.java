package edu.dalvotix.oa.plus.ticket.program;

import text.StringUtils;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.AutoSelectFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.model.AddItemDto;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

public class AutoSelectFragment extends BaseCartFragment {
    private AutoSelectFragBinding binding;
    private ProgramViewModel viewModel;
    private AuthViewModel authViewModel;
    private MainViewModel mainViewModel;
    private BottomSheetDialog planConfigDialog;
    private boolean isPreview = false;
    private boolean memberAfterSignIn = false;
    private String membershipIdAfterSignIn = null;
    private String agentIdAfterSignIn = null;
    private boolean disabilityAuthAfterSignIn = false;

    @Override
    public void onResume()
    {
        super.onResume();
        mainViewModel.getCartBriefInfo();
        // Preview mode skips the program and event check. Otherwise both are required, and if
        // either is missing the error dialog resets the view model and returns to Browse.
        if (isPreview || (viewModel.getCurrentProgram() != null && viewModel.getCurrentEvent(isPreview) != null))
        {
            // The flag is cleared right after showing, so the disability block below reopens the
            // dialog only for its own flag.
            if (viewModel.openTicketConfigDialog || memberAfterSignIn)
            {
                planConfigDialog.show();
                viewModel.openTicketConfigDialog = false;
            }
            if (memberAfterSignIn)
            {
                // A membership id takes precedence over an agent id. If both are empty, no member
                // lookup is made.
                if (!StringUtils.isEmpty(membershipIdAfterSignIn))
                    viewModel.getMemberByMembershipId(membershipIdAfterSignIn);
                else if (!StringUtils.isEmpty(agentIdAfterSignIn))
                    viewModel.getMemberByAgentId(agentIdAfterSignIn);
                // This is checked again because preview mode reached this point without the outer
                // check.
                if (viewModel.getCurrentProgram() != null && viewModel.getCurrentEvent(isPreview) != null)
                {
                    updateConfigDialogPlanList(viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview), viewModel.getCurrentSection().quantity.remainingQuantity);
                    // The flag is cleared only after a successful refresh, so a failed resume
                    // retries on the next one.
                    memberAfterSignIn = false;
                }
                else
                {
                    showConfirmDialog(getResources().getString(R.string.common_error_tilte), getResources().getString(R.string.common_error_message), new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            closeConfirmDialog();
                            AutoSelectFragment.getViewModel(AutoSelectFragment.this).reset();
                            ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                        }
                    });
                    // Returning here also skips the disability refresh and the cached sign-in
                    // below, so pending items are not replayed.
                    return;
                }
            }
            if (viewModel.openTicketConfigDialog || disabilityAuthAfterSignIn)
            {
                planConfigDialog.show();
                viewModel.openTicketConfigDialog = false;
            }
            if (disabilityAuthAfterSignIn)
            {
                if (viewModel.getCurrentProgram() != null && viewModel.getCurrentEvent(isPreview) != null)
                {
                    authViewModel.getUserDisabilityInfo();
                    updateConfigDialogPlanList(viewModel.getCurrentSection().id, viewModel.getCurrentSection().getValidPlans(isPreview), viewModel.getCurrentSection().quantity.remainingQuantity);
                    // Cleared here so the disability info is fetched once per sign-in and not on
                    // every resume.
                    disabilityAuthAfterSignIn = false;
                }
                else
                {
                    showConfirmDialog(getResources().getString(R.string.common_error_tilte), getResources().getString(R.string.common_error_message), new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            closeConfirmDialog();
                            AutoSelectFragment.getViewModel(AutoSelectFragment.this).reset();
                            ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                        }
                    });
                    return;
                }
            }

            // Signs in from cached credentials. On success, any items saved before sign-in are
            // replayed.
            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener()
            {
                @Override
                public void signInSuccess(String result)
                {
                    // The callback can run after the view model has changed, so program and event
                    // are checked again here.
                    if (AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentProgram() != null && AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentEvent(AutoSelectFragment.isInPreview(AutoSelectFragment.this)) != null)
                    {
                        // A null value means nothing is pending, and the callback does nothing.
                        if (AutoSelectFragment.getItemsToAddAfterSignIn(AutoSelectFragment.this) != null)
                        {
                            // isEnablePurchaseCaptcha is a Boolean. Null counts as disabled and
                            // takes the path without a captcha.
                            if (AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentProgram() != null && AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentProgram().isEnablePurchaseCaptcha != null && AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentProgram().isEnablePurchaseCaptcha)
                            {
                                showPurchaseRecaptchaDialog(new PurchaseRecaptchaListener()
                                {

                                    @Override
                                    public void onRefresh()
                                    {
                                        // The cached audio is cleared first so that onSound
                                        // fetches audio for the new question and does not play the
                                        // old one.
                                        AutoSelectFragment.getViewModel(AutoSelectFragment.this).resetQuestionAudio();
                                        AutoSelectFragment.getViewModel(AutoSelectFragment.this).getPurchaseRecaptchaQuestion(AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentEvent(AutoSelectFragment.isInPreview(AutoSelectFragment.this)).id);
                                    }

                                    @Override
                                    public void onSound()
                                    {
                                        // Audio is fetched once per question. Later taps play the
                                        // file already held in the live data.
                                        if(AutoSelectFragment.getViewModel(AutoSelectFragment.this).getQuestionAudioLiveData().getValue() == null)
                                        {
                                            AutoSelectFragment.getViewModel(AutoSelectFragment.this).getPurchaseRecaptchaAudio(AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentEvent(AutoSelectFragment.isInPreview(AutoSelectFragment.this)).id, AutoSelectFragment.getViewModel(AutoSelectFragment.this).getQuestionLiveData().getValue().captchaQuestion);
                                        }
                                        else
                                        {
                                            OpenArtsUtil.getInstance().playAudioFromFile(AutoSelectFragment.getViewModel(AutoSelectFragment.this).getQuestionAudioLiveData().getValue());
                                        }
                                    }

                                    @Override
                                    public void onSubmit(String answer)
                                    {
                                        // Each pending item becomes a SelectedPlan for the current
                                        // section and event. The plan is looked up by its pricing
                                        // plan id.
                                        for (AddItemDto item : AutoSelectFragment.getItemsToAddAfterSignIn(AutoSelectFragment.this).cartItems)
                                        {
                                            SelectedPlan plan = new SelectedPlan(AutoSelectFragment.getViewModel(AutoSelectFragment.this).findPlanById(AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentSection(), item.pricingPlanId, AutoSelectFragment.isInPreview(AutoSelectFragment.this)), item.quantity, AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentEvent(AutoSelectFragment.isInPreview(AutoSelectFragment.this)).id, AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentSection().id, item.firstCode, item.secondCode);
                                            AutoSelectFragment.addSelectedPlan(AutoSelectFragment.this, item.sectionId, item.pricingPlanId, item.quantity, plan);
                                        }
                                        // The question and the answer are attached to the same
                                        // pending object that is then sent to the cart or to
                                        // purchase.
                                        AutoSelectFragment.getItemsToAddAfterSignIn(AutoSelectFragment.this).captchaQuestion = AutoSelectFragment.getViewModel(AutoSelectFragment.this).getQuestionLiveData().getValue().captchaQuestion;
                                        AutoSelectFragment.getItemsToAddAfterSignIn(AutoSelectFragment.this).captchaAnswer = answer;
                                        // toCart decides between adding to the cart and submitting
                                        // the purchase at once.
                                        if (AutoSelectFragment.getItemsToAddAfterSignIn(AutoSelectFragment.this).toCart)
                                            AutoSelectFragment.addToCart(AutoSelectFragment.this, AutoSelectFragment.getItemsToAddAfterSignIn(AutoSelectFragment.this));
                                        else
                                            AutoSelectFragment.submitPurchase(AutoSelectFragment.this, AutoSelectFragment.getItemsToAddAfterSignIn(AutoSelectFragment.this));
                                        // Clearing the pending items stops a later resume or
                                        // sign-in from sending them again.
                                        AutoSelectFragment.setItemsToAddAfterSignIn(AutoSelectFragment.this, null);
                                    }
                                });
                                // Fetches the first question for the current event. onSubmit reads
                                // it back from the question live data.
                                AutoSelectFragment.getViewModel(AutoSelectFragment.this).getPurchaseRecaptchaQuestion(AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentEvent(AutoSelectFragment.isInPreview(AutoSelectFragment.this)).id);
                            }
                            else
                            {
                                // Same replay as above, but no captcha question or answer is
                                // attached.
                                for (AddItemDto item : AutoSelectFragment.getItemsToAddAfterSignIn(AutoSelectFragment.this).cartItems)
                                {
                                    SelectedPlan plan = new SelectedPlan(AutoSelectFragment.getViewModel(AutoSelectFragment.this).findPlanById(AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentSection(), item.pricingPlanId, AutoSelectFragment.isInPreview(AutoSelectFragment.this)), item.quantity, AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentEvent(AutoSelectFragment.isInPreview(AutoSelectFragment.this)).id, AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentSection().id, item.firstCode, item.secondCode);
                                    AutoSelectFragment.addSelectedPlan(AutoSelectFragment.this, item.sectionId, item.pricingPlanId, item.quantity, plan);
                                }
                                if (AutoSelectFragment.getItemsToAddAfterSignIn(AutoSelectFragment.this).toCart)
                                    AutoSelectFragment.addToCart(AutoSelectFragment.this, AutoSelectFragment.getItemsToAddAfterSignIn(AutoSelectFragment.this));
                                else
                                    AutoSelectFragment.submitPurchase(AutoSelectFragment.this, AutoSelectFragment.getItemsToAddAfterSignIn(AutoSelectFragment.this));
                                AutoSelectFragment.setItemsToAddAfterSignIn(AutoSelectFragment.this, null);
                            }
                        }
                    }
                    else
                    {
                        showConfirmDialog(getResources().getString(R.string.common_error_tilte), getResources().getString(R.string.common_error_message), new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                closeConfirmDialog();
                                AutoSelectFragment.getViewModel(AutoSelectFragment.this).reset();
                                ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                            }
                        });
                    }
                }

                @Override
                public void signInFail(Exception e)
                {

                }

                @Override
                public void needChangePassword(ChallengeContinuation continuation)
                {

                }

                @Override
                public void signOutSuccess()
                {

                }

                @Override
                public void signOutFail(Exception e)
                {

                }
            }).signInByCache(mContext);
        }
        else
        {
            showConfirmDialog(getResources().getString(R.string.common_error_tilte), getResources().getString(R.string.common_error_message), new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    closeConfirmDialog();
                    AutoSelectFragment.getViewModel(AutoSelectFragment.this).reset();
                    ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                }
            });
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        setupFloatPreviewButton();

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // The spinner is stopped at once, and the reload below runs without it.
                getBinding(AutoSelectFragment.this).swipeRefreshLayout.setRefreshing(false);
                // With no current program, a pull to refresh does nothing.
                if (getViewModel(AutoSelectFragment.this).getCurrentProgram() != null)
                {
                    if (isInPreview(AutoSelectFragment.this))
                    {
                        // A preview is reloaded by its id and code only while it is still the
                        // current program. Any other program is reloaded without the limit.
                        if (getViewModel(AutoSelectFragment.this).getCurrentProgram().id.equals(AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewId()))
                            getViewModel(AutoSelectFragment.this).getPreviewById(AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewId(), AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewCode(), ProgramViewModel.ProgramStackItem.ProgramType.QRCODE, isInPreview(AutoSelectFragment.this));
                        else
                            getViewModel(AutoSelectFragment.this).getProgramWithoutLimit(getViewModel(AutoSelectFragment.this).getCurrentProgram().id, ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_REFRESH, isInPreview(AutoSelectFragment.this));
                    }
                    else
                    {
                        // Outside preview mode, the current program is reloaded by id as a
                        // refresh.
                        getViewModel(AutoSelectFragment.this).getProgramById(getViewModel(AutoSelectFragment.this).getCurrentProgram().id, ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_REFRESH, isInPreview(AutoSelectFragment.this));
                    }
                }
            }
        });
        binding.cart.setOnClickListener(view1 -> onCartClick(view1));
        binding.changeEvent.setOnClickListener(view1 -> onChangeEventClick(view1));
        binding.backButton.setOnClickListener(view1 -> onBackClick(view1));
        binding.zoom.setOnClickListener(view1 -> onZoomClick(view1));
        binding.closePreview.setOnClickListener(view1 -> onClosePreviewClick(view1));
        // Returning true consumes every touch, so views under this overlay get no input while it
        // is shown.
        binding.previewLayout.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                return true;
            }
        });
        // Consumes all touches so the content under the overlay cannot be used.
        binding.presaleSoldOutLayout.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                return true;
            }
        });
        binding.reloadState.setOnClickListener(view1 -> onReloadStateClick(view1));
    }

    @Override
    protected void showTimeOutConfirm()
    {
        // The cart is cleared before the dialog appears, so this happens whether the user confirms
        // or cancels.
        mainViewModel.clearShoppingCart();

        // The previous dialog is dismissed only when dialogSafeToClose allows it. Either way the
        // field is then replaced by the new dialog.
        if (dialog != null && dialogSafeToClose(dialog))
            dialog.dismiss();
        dialog = new MaterialDialog.Builder(mContext).s(R.string.cart_timeout_title).e(R.string.cart_timeout_message).q(R.string.common_confirm).p(new MaterialDialog.SingleButtonCallback()
        {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
            {
                // The access token is refreshed before the cart summary is reloaded.
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener()
                {
                    @Override
                    public void signInSuccess(String result)
                    {
                        AutoSelectFragment.getMainViewModel(AutoSelectFragment.this).getCartBriefInfo();
                    }

                    @Override
                    public void signInFail(Exception e)
                    {
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation)
                    {
                    }

                    @Override
                    public void signOutSuccess()
                    {
                    }

                    @Override
                    public void signOutFail(Exception e)
                    {
                    }

                }).updateAccessToken(mContext);
            }
        }).cancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialogInterface)
            {
                // Unlike confirm, cancel also reloads the seat state for the current event and
                // section after the token refresh.
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener()
                {
                    @Override
                    public void signInSuccess(String result)
                    {
                        AutoSelectFragment.getMainViewModel(AutoSelectFragment.this).getCartBriefInfo();
                        AutoSelectFragment.getViewModel(AutoSelectFragment.this).getSeatStateInfo(AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentEvent(AutoSelectFragment.isInPreview(AutoSelectFragment.this)).id, AutoSelectFragment.getViewModel(AutoSelectFragment.this).getCurrentSection().id, true);
                    }

                    @Override
                    public void signInFail(Exception e)
                    {
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation)
                    {
                    }

                    @Override
                    public void signOutSuccess()
                    {
                    }

                    @Override
                    public void signOutFail(Exception e)
                    {
                    }

                }).updateAccessToken(mContext);
            }
        }).a();
        dialog.show();
        // The item count is shown again after the cart has been cleared.
        binding.itemCount.setVisibility(View.VISIBLE);
    }

    // Throws the given throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The unchecked cast is erased at runtime, so the original throwable is thrown as it is,
        // even a checked one. The RuntimeException return type lets callers write "throw
        // rethrow(e)".
        throw (T) thrown;
    }
}

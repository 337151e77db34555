package edu.dalvotix.oa.plus.ticket.pack;

import keyboard.KeyboardVisibility;
import keyboard.KeyboardVisibilityListener;

import text.StringUtil;

import reactive.Completion;
import schedulers.UiSchedulers;
import functions.CheckedAction;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.PackageFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;

/**
 * Package detail screen. The quantity typed in countInput is kept within the package's remaining
 * stock, and package info is reloaded through a cached sign-in check. When sign-in succeeds, the
 * count is sent; when it fails, the signed-out info is loaded.
 */
public class PackageFragment extends BaseCartFragment {
    private boolean isPreview = false;
    private MainViewModel mainViewModel;
    private PackageViewModel viewModel;
    private PackageFragBinding binding;
    private BottomSheetDialog ticketConfigDialog;
    private View ticketConfigDialogView;

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.package_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears view-model state so the next visit to this screen starts empty.
        viewModel.reset();
        viewModel.resetProgram();
        viewModel.resetPackageInfo();
        // Cleared so that a later onResume does not reopen the ticket config dialog.
        viewModel.openTicketConfigDialog = false;
        KeyboardVisibility.INSTANCE.registerEventListener(getActivity(), new KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {

            }
        }).unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the cart badge every time the screen comes back to the front.
        mainViewModel.getCartBriefInfo();

        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String currentUser) {
                // Empty input sends null instead of being parsed, because Integer.parseInt("")
                // throws NumberFormatException.
                if(!StringUtil.isEmpty(binding.countInput.getText().toString())) {
                    viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), Integer.parseInt(binding.countInput.getText().toString()));
                }else{
                    viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), null);
                }
            }

            @Override
            public void signInFail(Exception exception) {
                // The signed-out request carries no count.
                viewModel.getSignOutPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId());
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

        // This reopens the ticket config dialog if it was open when the screen was left. It needs
        // ticketConfigDialog, ticketConfigDialogView and the program LiveData value to be set,
        // otherwise it throws NullPointerException.
        if(viewModel.openTicketConfigDialog) {
            // The section list is filled before show() so the dialog opens with the current
            // sections.
            updateConfigDialogSectionList(viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview));
            ticketConfigDialog.show();
            updateTicketConfigDialogType(ticketConfigDialogView, viewModel.getProgramLiveData().getValue().departmentId);
        }
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
               // The collapsed title takes over once the content scrolls past the toolbar. For
               // example, with a 200px toolbar, scrollY 201 shows the name and hides the logo, and
               // scrollY 200 does the reverse.
               if(scrollY > binding.toolbarLayout.getHeight()) {
                   binding.packageNameCollapsed.setVisibility(View.VISIBLE);
                   binding.logo.setVisibility(View.INVISIBLE);
               }else{
                   binding.packageNameCollapsed.setVisibility(View.INVISIBLE);
                   binding.logo.setVisibility(View.VISIBLE);
               }
            }
        });

        binding.backButton.setOnClickListener( view1 -> onBackButtonClick(view1));

        binding.cart.setOnClickListener( view1 -> onCartClick(view1));

        binding.countInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // There is no remaining count to check against until package info has loaded.
                if (viewModel.getPackageInfoListLiveData().getValue() == null) return;
                // A count above the remaining stock is replaced by the remaining value, and the
                // cursor moves to the end. For example, with remaining 5, typing 8 gives "5".
                // setText runs this watcher again, but 5 is not above 5, so it stops there. A null
                // remaining means no upper bound.
                if(!StringUtil.isEmpty(s.toString())
                        && viewModel.getPackageInfoListLiveData().getValue().remaining != null
                        && Integer.parseInt(s.toString()) > viewModel.getPackageInfoListLiveData().getValue().remaining) {
                    binding.countInput.setText(viewModel.getPackageInfoListLiveData().getValue().remaining.toString());
                    binding.countInput.setSelection(viewModel.getPackageInfoListLiveData().getValue().remaining.toString().length());
                }

                // Plus stays enabled while the count is empty, unbounded or below remaining. With
                // remaining 5 and count 5, it is disabled.
                binding.plusButton.setEnabled((StringUtil.isEmpty(s.toString())
                        || viewModel.getPackageInfoListLiveData().getValue().remaining == null
                        || (Integer.parseInt(s.toString()) < viewModel.getPackageInfoListLiveData().getValue().remaining)));
                boolean canDecrease =  (!StringUtil.isEmpty(s.toString()) && Integer.parseInt(s.toString()) > 1);
                new StringBuilder().append("onChanged: qqqqq a = ").append(canDecrease);
                // Minus is enabled only for counts of 2 or more, so it is off at 1 and when the
                // input is empty.
                binding.minusButton.setEnabled((!StringUtil.isEmpty(s.toString()) && Integer.parseInt(s.toString()) > 1));
            }
        });

        // Runs on both gaining and losing focus. If the cached sign-in fails, the user is sent to
        // the auth screen.
        binding.countInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String currentUser) {

                    }

                    @Override
                    public void signInFail(Exception exception) {
                        // The callback can arrive after the fragment is detached, and then there
                        // is no nav controller to use.
                        if (!isAdded()) {
                            return;
                        }

                        // Navigates only while this screen is still the current destination, so a
                        // second callback, such as from both focus gain and loss, does not try to
                        // navigate again.
                        if (getNavController().getCurrentDestination().getId() == R.id.packageFragment) {
                            dismissBusyMask();
                            AuthFragmentArgs args = new AuthFragmentArgs.Builder(
                                    10,
                                    10,
                                    null).build();
                            getNavController().navigate(R.id.action_packageFragment_to_authFragment, args.toBundle());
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
        });

        binding.plusButton.setOnClickListener( view1 -> onPlusButtonClick(view1));

        binding.minusButton.setOnClickListener( view1 -> onMinusButtonClick(view1));

        binding.goCart.setOnClickListener( view1 -> onGoCartClick(view1));


        // When the keyboard hides, the typed count is committed by reloading package info for
        // signed-in users.
        KeyboardVisibility.setEventListener(getActivity(), new KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(final boolean visible) {
                // Moves onto the UI thread before reading and changing views.
                Completion.complete().observeOn(UiSchedulers.mainThread())
                        .subscribe(new CheckedAction() {
                            @Override
                            public void run() throws Exception {
                                new StringBuilder().append("onVisibilityChanged: KeyboardVisibilityEvent ").append(visible);
                                if(!visible) {
                                    if(viewModel.getPackageInfoListLiveData().getValue() == null) return;
                                    String countText = binding.countInput.getText().toString();
                                    // A count is accepted only in the range 1..remaining. For
                                    // example, with remaining 5, a count of 3 is sent as typed. A
                                    // count of 0 or 9, an empty input, or a null remaining falls
                                    // to the else branch.
                                    if(!StringUtil.isEmpty(countText) && Integer.parseInt(binding.countInput.getText().toString()) > 0 && viewModel.getPackageInfoListLiveData().getValue().remaining != null && Integer.parseInt(binding.countInput.getText().toString()) <= viewModel.getPackageInfoListLiveData().getValue().remaining) {
                                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                            @Override
                                            public void signInSuccess(String currentUser) {
                                                viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), Integer.parseInt(binding.countInput.getText().toString()));
                                            }

                                            @Override
                                            public void signInFail(Exception exception) {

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
                                    }else{
                                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                                            @Override
                                            public void signInSuccess(String currentUser) {
                                                // Reloads with the count from the last package info
                                                // instead of the rejected input.
                                                viewModel.getSignInPackageInfo(PackageFragmentArgs.fromBundle(getArguments()).getPackageId(), viewModel.getPackageInfoListLiveData().getValue().numberOfTicketPackages);
                                            }

                                            @Override
                                            public void signInFail(Exception exception) {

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
                            }
                        });

            }
        });
    }

    /**
     * The cart is cleared before the timeout dialog appears. An earlier dialog is dismissed only
     * when dialogSafeToClose allows it, and then the field is replaced by the new dialog.
     */
    @Override
    public void showTimeOutConfirm() {
        // clear shopping cart
        mainViewModel.clearShoppingCart();
        // handle dialog
        if (dialog != null && dialogSafeToClose(dialog)) {
            dialog.dismiss();
        }
        dialog = new MaterialDialog.Builder(mContext)
                .title(R.string.cart_timeout_title)
                .content(R.string.cart_timeout_message)
                .positiveText(R.string.common_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction which) {
                        // The access token is refreshed before the cart summary is reloaded. If
                        // the refresh fails, the cart info is left as it was.
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String currentUser) {
                                mainViewModel.getCartBriefInfo();
                            }

                            @Override
                            public void signInFail(Exception exception) {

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
                        }).updateAccessToken(mContext);
                    }


                }).cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling the dialog refreshes the cart the same way as confirming it.
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String currentUser) {
                                mainViewModel.getCartBriefInfo();
                            }

                            @Override
                            public void signInFail(Exception exception) {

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
                        }).updateAccessToken(mContext);
                    }
                }).build();
        dialog.show();

        binding.itemCount.setVisibility(View.VISIBLE);
        binding.itemCount.setVisibility(View.VISIBLE);
    }
}

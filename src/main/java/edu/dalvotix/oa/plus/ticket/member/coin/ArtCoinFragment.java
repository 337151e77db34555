/*
 * Shows the art-coin page: a paged list of coin missions under a header. For a signed-in member
 * the header shows the coin balance, any coins in payment and the next expiry, and lets the member
 * enter a code; for a guest it offers sign-in. onViewCreated tries a cached sign-in through
 * CognitoServiceUtil, and the callback builds a BaseQuickAdapter with the matching header and
 * pages through the signed-in or signed-out mission list call. Results and errors reach the screen
 * only through the LiveData observers that onCreate registers on two activity-scoped ViewModels,
 * and those observers write into the adapter, the header held in contentHeader and the code dialog
 * held in inputCodeDialog. Mission rows and scroll position are copied into fields when the view
 * is destroyed so a rebuilt view can reuse them, and both ViewModels are reset when the fragment
 * itself is destroyed.
 */
package edu.dalvotix.oa.plus.ticket.member.coin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.article.ArticleFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.MemberAttributeSignUpFragmentArgs;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.databinding.ArtCoinFragBinding;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.CoinExpireInfoDto;
import edu.dalvotix.oa.plus.ticket.model.CoinMissionDto;
import edu.dalvotix.oa.plus.ticket.model.CoinMissionListDto;
import edu.dalvotix.oa.plus.ticket.model.CoinRemainDto;
import edu.dalvotix.oa.plus.ticket.model.RequestCoinResultDto;
import edu.dalvotix.oa.plus.ticket.order.OrderFragmentArgs;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.OpenArtsLoadMoreView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

public class ArtCoinFragment extends BaseFragment {
    private static final String TAG = "ArtCoinFragment";
    /**
     * Article id requested by the header's instruction button; the loaded article is then shown
     * through the article-page navigation in the article observer.
     */
    private static final String INSTRUCTION_ARTICLE_ID = "1485499470468153345";

    private ArtCoinViewModel viewModel;
    private CollectViewModel collectViewModel;

    private ArtCoinFragBinding binding;
    /**
     * Adds grouping separators and at most one fraction digit, so 1234567 becomes "1,234,567" and
     * 1234.5 becomes "1,234.5".
     */
    private NumberFormat formatter = new DecimalFormat("#,###.#");
    /**
     * Header of the current adapter, set by getHeaderView. The balance and expiry observers return
     * early while it is null, so values that arrive before the adapter is built are not drawn.
     */
    private View contentHeader = null;
    /**
     * Mission rows kept across view recreation: saveRecyclerviewData stores the adapter's list
     * here and the next adapter is built on it.
     */
    private List<CoinMissionDto> data = Lists.newArrayList();
    /**
     * First visible adapter position saved with data; -1 means nothing to restore, which is also
     * what findFirstVisibleItemPosition returns for an empty list.
     */
    private int currentIndex = -1;
    /**
     * Most recently built code-entry dialog. The error-code cases and the request-result observer
     * act only while this is non-null.
     */
    private MaterialDialog inputCodeDialog = null;
    /**
     * True after the last cached sign-in check succeeded; it selects the endpoint for
     * pull-to-refresh and tells signInSuccess whether a held list came from the signed-out
     * endpoint.
     */
    boolean signIn = false;

    @Override
    protected BaseFragment.NavBarState getNavBarState() {
        return BaseFragment.NavBarState.HIDE;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment host attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.art_coin_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both ViewModels are scoped to the activity, so their LiveData values outlive this
        // fragment's view and are shared with other fragments of the same activity; onDestroy
        // resets them for that reason.
        viewModel = ViewModelProviders.of(this.getActivity()).get(ArtCoinViewModel.class);
        collectViewModel = ViewModelProviders.of(this.getActivity()).get(CollectViewModel.class);

        // Observers are tied to the fragment, not to its view, so they stay registered while the
        // fragment sits on the back stack; view-dependent code below checks binding, contentHeader
        // or inputCodeDialog first.
        viewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                // The mask is always dismissed first and shown again only for PROCESSING, so any
                // other status leaves it hidden.
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        // Status is reset before the dialog so a held error value does not reopen
                        // the dialog on the next delivery.
                        viewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title)
                                , getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                }
            }
        });
        viewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                // Errors without a code are ignored without clearing them.
                if (errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null) {
                    return;
                }
                switch (errorData.getErrorMessageDto().code) {
                    // Unauthorized is deliberately left without any on-screen reaction here.
                    case ServerErrorCode.Unauthorized:
                        break;
                    case ServerErrorCode.NO_INTERNET_ERROR:
                        // Avoids stacking a second confirm dialog when several requests fail
                        // offline.
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title)
                                    , getResources().getString(ResourceIds.string.common_command_fail_message));
                        }
                        break;
                    case ServerErrorCode.ProfileNotCompleteAuthError:
                        Toast.makeText(mContext, errorData.getErrorMessageDto().message, Toast.LENGTH_SHORT).show();
                        // The server's message is toasted first, and navigation to the sign-up
                        // page happens only if safeToNavigation allows it for this destination.
                        if (safeToNavigation(ResourceIds.id.artCoinFragment)) {
                            MemberAttributeSignUpFragmentArgs args = new MemberAttributeSignUpFragmentArgs.Builder("", "", "").build();
                            getNavController().navigate(ResourceIds.id.action_artCoinFragment_to_memberAttributeSignUpFragment, args.toBundle());
                        }
                        break;
                    case ServerErrorCode.NotFoundError:
                        // The shared dialog field may already hold another dialog; it is closed
                        // first when dialogSafeToClose allows, then replaced.
                        if (dialog != null && dialogSafeToClose(dialog)) dialog.dismiss();

                        dialog = new MaterialDialog.Builder(mContext)
                                .content(getResources().getString(ResourceIds.string.common_error_item_not_found))
                                .positiveText(ResourceIds.string.common_confirm)
                                .build();
                        dialog.show();
                        break;
                    // The following cases report code-redemption failures inside the open code
                    // dialog: each sets one message and marks the input with the active
                    // background.
                    case ServerErrorCode.codeNotCorrect:
                        // Returning here also skips clearErrorMessage at the end of this method,
                        // so the error value stays held in the LiveData.
                        if (inputCodeDialog == null) return;
                        ((ToggleButton) inputCodeDialog.findViewById(ResourceIds.id.errorMessage)).setText(getResources().getString(ResourceIds.string.art_coin_code_error_invalid));
                        ((ToggleButton) inputCodeDialog.findViewById(ResourceIds.id.errorMessage)).setTextOn(getResources().getString(ResourceIds.string.art_coin_code_error_invalid));
                        ((ToggleButton) inputCodeDialog.findViewById(ResourceIds.id.errorMessage)).setTextOff(getResources().getString(ResourceIds.string.art_coin_code_error_invalid));
                        // setText, setTextOn and setTextOff all get the same message so the
                        // ToggleButton keeps showing it whatever its checked state becomes.
                        inputCodeDialog.findViewById(ResourceIds.id.errorMessage).setVisibility(View.VISIBLE);
                        inputCodeDialog.findViewById(ResourceIds.id.inputCode).setBackground(getResources().getDrawable(ResourceIds.drawable.active_white_background, null));
                        break;
                    case ServerErrorCode.OverCodeRetry:
                        if (inputCodeDialog == null) return;
                        ((ToggleButton) inputCodeDialog.findViewById(ResourceIds.id.errorMessage)).setText(getResources().getString(ResourceIds.string.art_coin_code_error_lock));
                        ((ToggleButton) inputCodeDialog.findViewById(ResourceIds.id.errorMessage)).setTextOn(getResources().getString(ResourceIds.string.art_coin_code_error_lock));
                        ((ToggleButton) inputCodeDialog.findViewById(ResourceIds.id.errorMessage)).setTextOff(getResources().getString(ResourceIds.string.art_coin_code_error_lock));
                        inputCodeDialog.findViewById(ResourceIds.id.errorMessage).setVisibility(View.VISIBLE);
                        inputCodeDialog.findViewById(ResourceIds.id.inputCode).setBackground(getResources().getDrawable(ResourceIds.drawable.active_white_background, null));
                        break;
                    case ServerErrorCode.CodeReceived:
                        if (inputCodeDialog == null) return;
                        ((ToggleButton) inputCodeDialog.findViewById(ResourceIds.id.errorMessage)).setText(getResources().getString(ResourceIds.string.art_coin_code_error_used));
                        ((ToggleButton) inputCodeDialog.findViewById(ResourceIds.id.errorMessage)).setTextOn(getResources().getString(ResourceIds.string.art_coin_code_error_used));
                        ((ToggleButton) inputCodeDialog.findViewById(ResourceIds.id.errorMessage)).setTextOff(getResources().getString(ResourceIds.string.art_coin_code_error_used));
                        inputCodeDialog.findViewById(ResourceIds.id.errorMessage).setVisibility(View.VISIBLE);
                        inputCodeDialog.findViewById(ResourceIds.id.inputCode).setBackground(getResources().getDrawable(ResourceIds.drawable.active_white_background, null));
                        break;
                    case ServerErrorCode.TaskIsStop:
                        if (inputCodeDialog == null) return;
                        ((ToggleButton) inputCodeDialog.findViewById(ResourceIds.id.errorMessage)).setText(getResources().getString(ResourceIds.string.art_coin_code_error_suspend));
                        ((ToggleButton) inputCodeDialog.findViewById(ResourceIds.id.errorMessage)).setTextOn(getResources().getString(ResourceIds.string.art_coin_code_error_suspend));
                        ((ToggleButton) inputCodeDialog.findViewById(ResourceIds.id.errorMessage)).setTextOff(getResources().getString(ResourceIds.string.art_coin_code_error_suspend));
                        inputCodeDialog.findViewById(ResourceIds.id.errorMessage).setVisibility(View.VISIBLE);
                        inputCodeDialog.findViewById(ResourceIds.id.inputCode).setBackground(getResources().getDrawable(ResourceIds.drawable.active_white_background, null));
                        break;
                    case ServerErrorCode.TaskStartTimeError:
                        if (inputCodeDialog == null) return;
                        ((ToggleButton) inputCodeDialog.findViewById(ResourceIds.id.errorMessage)).setText(getResources().getString(ResourceIds.string.art_coin_code_error_not_start_yet));
                        ((ToggleButton) inputCodeDialog.findViewById(ResourceIds.id.errorMessage)).setTextOn(getResources().getString(ResourceIds.string.art_coin_code_error_not_start_yet));
                        ((ToggleButton) inputCodeDialog.findViewById(ResourceIds.id.errorMessage)).setTextOff(getResources().getString(ResourceIds.string.art_coin_code_error_not_start_yet));
                        inputCodeDialog.findViewById(ResourceIds.id.errorMessage).setVisibility(View.VISIBLE);
                        inputCodeDialog.findViewById(ResourceIds.id.inputCode).setBackground(getResources().getDrawable(ResourceIds.drawable.active_white_background, null));
                        break;
                    case ServerErrorCode.TaskEndTimeError:
                        if (inputCodeDialog == null) return;
                        ((ToggleButton) inputCodeDialog.findViewById(ResourceIds.id.errorMessage)).setText(getResources().getString(ResourceIds.string.art_coin_code_error_over));
                        ((ToggleButton) inputCodeDialog.findViewById(ResourceIds.id.errorMessage)).setTextOn(getResources().getString(ResourceIds.string.art_coin_code_error_over));
                        ((ToggleButton) inputCodeDialog.findViewById(ResourceIds.id.errorMessage)).setTextOff(getResources().getString(ResourceIds.string.art_coin_code_error_over));
                        inputCodeDialog.findViewById(ResourceIds.id.errorMessage).setVisibility(View.VISIBLE);
                        inputCodeDialog.findViewById(ResourceIds.id.inputCode).setBackground(getResources().getDrawable(ResourceIds.drawable.active_white_background, null));
                        break;
                    default:
                        // Every code not listed above, including unknown ones, falls back to the
                        // generic error display.
                        showDefaultErrorMessage();
                        break;
                }
                // Clearing after handling keeps a re-delivered value from showing the same error
                // twice.
                viewModel.clearErrorMessage();
            }
        });
        viewModel.getMissionListLiveData().observe(this, new Observer<CoinMissionListDto>() {
            @Override
            public void onChanged(CoinMissionListDto data) {
                // Pages arrive one at a time; without an adapter (sign-in check not finished yet)
                // the page is not added.
                if (data == null || binding.contentList.getAdapter() == null) return;

                ((ArtCoinMissionAdapter) binding.contentList.getAdapter()).addData(data.data);
                // A null nextPage means the last page: loadMoreEnd(true) stops further load-more
                // calls, otherwise loadMoreComplete lets the next scroll to the end request
                // another page.
                if (data.nextPage == null) {
                    ((ArtCoinMissionAdapter) binding.contentList.getAdapter()).loadMoreEnd(true);
                } else {
                    ((ArtCoinMissionAdapter) binding.contentList.getAdapter()).loadMoreComplete();
                }
            }
        });
        viewModel.getRemainCoinAmountLiveData().observe(this, new Observer<CoinRemainDto>() {
            @Override
            public void onChanged(CoinRemainDto coinRemainDto) {
                // The balance goes into the header's subTitle; zero is written as "0" directly
                // rather than through formatter.
                if (coinRemainDto == null || contentHeader == null) return;
                ((ToggleButton) contentHeader.findViewById(ResourceIds.id.subTitle)).setTextOff(coinRemainDto.remainingAmount == 0 ? "0" : formatter.format(coinRemainDto.remainingAmount));
                ((ToggleButton) contentHeader.findViewById(ResourceIds.id.subTitle)).setTextOn(coinRemainDto.remainingAmount == 0 ? "0" : formatter.format(coinRemainDto.remainingAmount));
                ((ToggleButton) contentHeader.findViewById(ResourceIds.id.subTitle)).setText(coinRemainDto.remainingAmount == 0 ? "0" : formatter.format(coinRemainDto.remainingAmount));
                // The paying row is shown only for a positive payingAmount, and a null value hides
                // it just like zero does.
                if (coinRemainDto.payingAmount != null && coinRemainDto.payingAmount > 0) {
                    ((TextView) contentHeader.findViewById(ResourceIds.id.payingCoin)).setText(String.format(getResources().getString(ResourceIds.string.art_coin_paying_point), coinRemainDto.payingAmount == 0 ? "0" : formatter.format(coinRemainDto.payingAmount)));
                    // The listener is attached again on each update; tapping opens the order
                    // record page with argument 1, but only while this fragment is still the
                    // current destination.
                    contentHeader.findViewById(ResourceIds.id.payingCoin).setOnClickListener(v -> {
                        //進入 訂單紀錄頁面
                        if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.artCoinFragment) {
                            //order record page
                            OrderFragmentArgs orderFragmentArgs = new OrderFragmentArgs.Builder(1).build();
                            getNavController().navigate(ResourceIds.id.action_artCoinFragment_to_orderFragment,orderFragmentArgs.toBundle());
                        }
                    });
                    // The row is made visible only after its text and listener are set.
                    contentHeader.findViewById(ResourceIds.id.payingCoin).setVisibility(View.VISIBLE);
                } else {
                    contentHeader.findViewById(ResourceIds.id.payingCoin).setVisibility(View.GONE);
                }
            }
        });
        viewModel.getExpireInfoLiveData().observe(this, new Observer<CoinExpireInfoDto>() {
            @Override
            public void onChanged(CoinExpireInfoDto info) {
                // Expiry text combines the formatted amount with a date built from expiry's time
                // in milliseconds; for amount 1500 the format string receives "1,500" and that
                // date expression.
                if (info == null || contentHeader == null) return;
                // With no expiry the row is hidden. A later value with an expiry shows it again.
                if (info.expiry == null) {
                    contentHeader.findViewById(ResourceIds.id.expireInfo).setVisibility(View.GONE);
                    return;
                }

                ((TextView) contentHeader.findViewById(ResourceIds.id.expireInfo)).setText(
                        String.format(
                                getResources().getString(ResourceIds.string.art_coin_expired_message)
                                , formatter.format(info.amount)
                                , OpenArtsUtil.getInstance().getDateExpression(info.expiry.getTime(), false, false)));
                contentHeader.findViewById(ResourceIds.id.expireInfo).setVisibility(View.VISIBLE);
            }
        });
        viewModel.getArticleLiveData().observe(this, new Observer<ArticleDto>() {
            @Override
            public void onChanged(ArticleDto articleDto) {
                // Opening an article first checks the cached sign-in: success asks
                // collectViewModel whether the article is collected and the isCollected observer
                // then navigates, while failure navigates at once with the collected flag false.
                if (articleDto == null) return;
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String memberId) {
                        collectViewModel.checkIsCollected(articleDto.id, "article");
                    }

                    @Override
                    public void signInFail(Exception e) {
                        ArticleDto data = viewModel.getArticleLiveData().getValue();
                        // The article is read back from LiveData, and navigation happens only
                        // while this fragment is the current destination, so a late callback after
                        // leaving does nothing.
                        if (data != null && isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.artCoinFragment) {
                            ArticleFragmentArgs args = new ArticleFragmentArgs
                                    .Builder(data, false)
                                    .build();
                            // Both resets happen before navigating so the held article and
                            // collected flag are not acted on again when this page is shown later.
                            collectViewModel.reset();
                            viewModel.resetArticle();
                            getNavController().navigate(ResourceIds.id.action_artCoinFragment_to_articleFragment, args.toBundle());
                        }
                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception e) {

                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation) {

                    }
                }).signInByCache(mContext);
            }
        });
        viewModel.getRequestCoinResultLiveData().observe(this, new Observer<RequestCoinResultDto>() {
            @Override
            public void onChanged(RequestCoinResultDto data) {
                // Only results that arrive while a code dialog exists are shown; the input dialog
                // is closed and replaced by a success dialog.
                if (data == null || inputCodeDialog == null) return;
                inputCodeDialog.dismiss();
                View dialogView = View.inflate(mContext, ResourceIds.layout.opentix_dialog, null);
                TextView title = dialogView.findViewById(ResourceIds.id.title);
                TextView message = dialogView.findViewById(ResourceIds.id.message);
                View confirmButton = dialogView.findViewById(ResourceIds.id.confirmButton);

                title.setText(getResources().getString(ResourceIds.string.art_coin_code_success_title));
                // Message receives the task name and the formatted amount, so an amount of 2000 is
                // shown as "2,000".
                message.setText(String.format(getResources().getString(ResourceIds.string.art_coin_code_success_message), data.taskName, formatter.format(data.amount)));
                // The lambda reads the dialog field when tapped, by which time it holds the
                // success dialog assigned just below.
                confirmButton.setOnClickListener(v -> dialog.dismiss());

                dialog = new MaterialDialog.Builder(mContext).customView(dialogView, false).build();
                dialog.show();

                // A successful redemption changes the balance and possibly the expiry, so both are
                // fetched again.
                viewModel.getCoinAmount();
                viewModel.getCoinExpireInfo();
            }
        });

        // Mirrors the main status observer for collection requests: the mask is cleared first and
        // shown only while processing.
        collectViewModel.getDataStatusLiveData().observe(this, new Observer<OpenArtsTicketCacheService.DataStatus>() {
            @Override
            public void onChanged(OpenArtsTicketCacheService.DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                }
            }
        });
        collectViewModel.getErrorMessageLiveData().observe(this, new Observer<BaseViewModel.ErrorData>() {
            @Override
            public void onChanged(BaseViewModel.ErrorData errorData) {
                dismissBusyMask();
                // Same guard and fallback handling as the main error observer, limited to the
                // codes a collection check can produce here.
                if (errorData == null || errorData.getErrorMessageDto() == null || errorData.getErrorMessageDto().code == null) {
                    return;
                }
                switch (errorData.getErrorMessageDto().code) {
                    case ServerErrorCode.Unauthorized:
                        break;
                    case ServerErrorCode.NO_INTERNET_ERROR:
                        if (!isConfirmDialogShowing()) {
                            showConfirmDialog(getResources().getString(ResourceIds.string.common_command_fail_title)
                                    , getResources().getString(ResourceIds.string.common_command_fail_message));
                        }
                        break;
                    default:
                        showDefaultErrorMessage();
                        break;
                }
                collectViewModel.clearErrorMessage();
            }
        });
        collectViewModel.getIsCollectedLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isCollected) {
                // A null flag means no check result is held, as after reset, so nothing happens.
                if (isCollected == null) return;
                ArticleDto data = viewModel.getArticleLiveData().getValue();
                // Navigates to the article with the collected flag only if the article is still
                // held and this fragment is current; both ViewModels are reset first for the same
                // reason as in signInFail.
                if (data != null && isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.artCoinFragment) {
                    ArticleFragmentArgs args = new ArticleFragmentArgs
                            .Builder(data, isCollected)
                            .build();
                    collectViewModel.reset();
                    viewModel.resetArticle();
                    getNavController().navigate(ResourceIds.id.action_artCoinFragment_to_articleFragment, args.toBundle());
                }
            }
        });
    }

    /**
     * Builds the adapter header and stores it in contentHeader, so the balance, expiry and error
     * observers write into whichever header was built last.
     */
    private View getHeaderView(boolean isLogin) {
        if (isLogin) {
            contentHeader = View.inflate(mContext, ResourceIds.layout.art_coin_content_header_sign_in, null);

            //go to /track
            contentHeader.findViewById(ResourceIds.id.track).setOnClickListener(v -> {
                // The track page opens only after a balance has been loaded at least once.
                if (viewModel.getRemainCoinAmountLiveData().getValue() == null) return;
                //goto track page
                if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.artCoinFragment) {
                    getNavController().navigate(ResourceIds.id.action_artCoinFragment_to_artCoinTrackFragment);
                }
            });

            //input code
            contentHeader.findViewById(ResourceIds.id.inputCode).setOnClickListener(v -> {
                // Each tap inflates a fresh dialog and replaces inputCodeDialog, so error messages
                // always go to the dialog on screen.
                View dialogView = View.inflate(mContext, ResourceIds.layout.art_coin_input_code_dialog, null);
                EditText inputCode = dialogView.findViewById(ResourceIds.id.inputCode);
                TextView confirmButton = dialogView.findViewById(ResourceIds.id.positiveButton);
                TextView cancelButton = dialogView.findViewById(ResourceIds.id.negativeButton);
                inputCode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Confirm is enabled only while TextUtils.isEmpty returns false for the current
                        // text.
                        confirmButton.setEnabled(!android.text.TextUtils.isEmpty(s.toString()));
                    }
                });
                confirmButton.setOnClickListener(view -> {
                    // Confirm can still be pressed with an empty field, for example before any
                    // text change has run the watcher, so the invalid-code message is shown
                    // locally without a server call.
                    if (android.text.TextUtils.isEmpty(inputCode.getText().toString())) {
                        ((ToggleButton) inputCodeDialog.findViewById(ResourceIds.id.errorMessage)).setText(getResources().getString(ResourceIds.string.art_coin_code_error_invalid));
                        ((ToggleButton) inputCodeDialog.findViewById(ResourceIds.id.errorMessage)).setTextOn(getResources().getString(ResourceIds.string.art_coin_code_error_invalid));
                        ((ToggleButton) inputCodeDialog.findViewById(ResourceIds.id.errorMessage)).setTextOff(getResources().getString(ResourceIds.string.art_coin_code_error_invalid));
                        inputCodeDialog.findViewById(ResourceIds.id.errorMessage).setVisibility(View.VISIBLE);
                        inputCodeDialog.findViewById(ResourceIds.id.inputCode).setBackground(getResources().getDrawable(ResourceIds.drawable.active_white_background, null));
                        return;
                    }

                    // The redemption result arrives through getRequestCoinResultLiveData on
                    // success or getErrorMessageLiveData on failure.
                    viewModel.requestCoin(inputCode.getText().toString());
                });
                cancelButton.setOnClickListener(view -> inputCodeDialog.dismiss());

                inputCodeDialog = new MaterialDialog.Builder(mContext).customView(dialogView, false).build();
                inputCodeDialog.show();
            });
        } else {
            contentHeader = View.inflate(mContext, ResourceIds.layout.art_coin_content_header_sign_out, null);
            contentHeader.findViewById(ResourceIds.id.signInButton).setOnClickListener(v -> {
                // Ignores taps once the fragment is detached or another destination is already on
                // top, which also blocks double navigation from fast repeated taps.
                if (!isAdded() || getNavController().getCurrentDestination().getId() != ResourceIds.id.artCoinFragment) {
                    return;
                }
                dismissBusyMask();
                AuthFragmentArgs args = new AuthFragmentArgs
                        .Builder(20, 20, null)
                        .build();
                getNavController().navigate(ResourceIds.id.action_artCoinFragment_to_authFragment, args.toBundle());
            });
        }

        // Both header variants get the instruction button; it only requests the article, and
        // navigation is left to the article observer.
        contentHeader.findViewById(ResourceIds.id.instruction).setOnClickListener(v -> viewModel.getArticleById(INSTRUCTION_ARTICLE_ID));
        return contentHeader;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ViewModels are activity-scoped, so without these resets a later instance of this
        // page would receive the old list, balance and results.
        collectViewModel.reset();
        viewModel.reset();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment object survives on the back stack while its view is destroyed, so rows and
        // scroll position are copied into fields for the next onViewCreated.
        saveRecyclerviewData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void saveRecyclerviewData() {
        // With no adapter (sign-in check never finished) the previous data and currentIndex are
        // left unchanged.
        if (binding.contentList.getAdapter() != null) {
            data = ((ArtCoinMissionAdapter) binding.contentList.getAdapter()).getData();
            // The position is counted in adapter positions, including the header, which is the
            // same indexing scrollToPosition uses when restoring.
            currentIndex = ((LinearLayoutManager) binding.contentList.getLayoutManager()).findFirstVisibleItemPosition();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A mask left over from before the view was recreated is cleared.
        dismissBusyMask();

        binding.backButton.setOnClickListener(v -> {
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });

        binding.share.setOnClickListener(v -> {
            // Shares plain text built from a string resource and a page address, through the
            // system chooser with an empty title.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain").putExtra(Intent.EXTRA_TEXT, String.format(getResources().getString(ResourceIds.string.art_coin_mission_share_content), "https://www.ticketing-site.example/point"));
            startActivity(Intent.createChooser(shareIntent, ""));
        });

        // The adapter is built inside the sign-in callback, so the list stays empty until the
        // cached sign-in check reports success or failure.
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String memberId) {
                // A list cached while signed out came from the signed-out endpoint, so start over.
                boolean cachedSignedOutList = !signIn && viewModel.getMissionListLiveData().getValue() != null;
                signIn = true;
                if (cachedSignedOutList) {
                    data = Lists.newArrayList();
                    currentIndex = -1;
                }
                // The adapter is built on data, which holds the saved rows after back navigation
                // or an empty list otherwise.
                ArtCoinMissionAdapter artCoinMissionAdapter = new ArtCoinMissionAdapter(data);
                artCoinMissionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.artCoinFragment) {
                            // The tapped position indexes the adapter's data list, and the mission
                            // id from that row is passed to the mission page.
                            ArtCoinMissionFragmentArgs args = new ArtCoinMissionFragmentArgs.Builder(((ArtCoinMissionAdapter) adapter).getData().get(position).id).build();
                            // The shared coin-request result is cleared before leaving for the
                            // mission page.
                            viewModel.resetRequestCoinResult();
                            getNavController().navigate(ResourceIds.id.action_artCoinFragment_to_artCoinMissionFragment, args.toBundle());
                        }
                    }
                });
                artCoinMissionAdapter.addHeaderView(getHeaderView(true));
                artCoinMissionAdapter.addFooterView(View.inflate(mContext, ResourceIds.layout.paging_footer, null));
                artCoinMissionAdapter.setLoadMoreView(new OpenArtsLoadMoreView());
                artCoinMissionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // Paging follows nextPage of the last page held in the ViewModel; with
                        // nothing held yet the request is ignored, and a null nextPage ends
                        // paging.
                        if (viewModel.getMissionListLiveData().getValue() == null) return;
                        if (viewModel.getMissionListLiveData().getValue().nextPage != null) {
                            viewModel.getSignInCoinMissionList(viewModel.getMissionListLiveData().getValue().nextPage);
                        } else {
                            artCoinMissionAdapter.loadMoreEnd(true);
                        }
                    }
                }, binding.contentList);

                binding.contentList.setLayoutManager(new LinearLayoutManager(mContext));
                binding.contentList.setAdapter(artCoinMissionAdapter);

                // Fetch page 1 when the ViewModel holds no list or only a signed-out list. After
                // back-navigation the saved signed-in rows in data are shown instead of refetching.
                if (cachedSignedOutList || viewModel.getMissionListLiveData().getValue() == null) {
                    viewModel.getSignInCoinMissionList(1);
                }
                // Balance and expiry are fetched on every signed-in view creation, unlike the
                // list.
                viewModel.getCoinAmount();
                viewModel.getCoinExpireInfo();
                // Scrolls back to the saved first visible row, if one was saved.
                if (currentIndex != -1) {
                    binding.contentList.scrollToPosition(currentIndex);
                }
            }

            @Override
            public void signInFail(Exception e) {
                // Marks the guest state for pull-to-refresh and for the next signInSuccess check.
                signIn = false;

                // Same adapter setup as the signed-in branch, but with the sign-out header and the
                // signed-out list call, and without a balance or expiry fetch.
                ArtCoinMissionAdapter artCoinMissionAdapter = new ArtCoinMissionAdapter(data);
                artCoinMissionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (isAdded() && getNavController().getCurrentDestination().getId() == ResourceIds.id.artCoinFragment) {
                            ArtCoinMissionFragmentArgs args = new ArtCoinMissionFragmentArgs.Builder(((ArtCoinMissionAdapter) adapter).getData().get(position).id).build();
                            getNavController().navigate(ResourceIds.id.action_artCoinFragment_to_artCoinMissionFragment, args.toBundle());
                        }
                    }
                });
                artCoinMissionAdapter.addHeaderView(getHeaderView(false));
                artCoinMissionAdapter.addFooterView(View.inflate(mContext, ResourceIds.layout.paging_footer, null));
                artCoinMissionAdapter.setLoadMoreView(new OpenArtsLoadMoreView());
                artCoinMissionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        if (viewModel.getMissionListLiveData().getValue() == null) return;
                        if (viewModel.getMissionListLiveData().getValue().nextPage != null) {
                            viewModel.getSignOutCoinMissionList(viewModel.getMissionListLiveData().getValue().nextPage);
                        } else {
                            artCoinMissionAdapter.loadMoreEnd(true);
                        }
                    }
                }, binding.contentList);

                binding.contentList.setLayoutManager(new LinearLayoutManager(mContext));
                binding.contentList.setAdapter(artCoinMissionAdapter);

                // Page 1 is fetched only when no list is held; a held list means data already
                // holds the saved rows.
                if (viewModel.getMissionListLiveData().getValue() == null) {
                    viewModel.getSignOutCoinMissionList(1);
                }
                if (currentIndex != -1) {
                    binding.contentList.scrollToPosition(currentIndex);
                }
            }

            @Override
            public void signOutSuccess() {

            }

            @Override
            public void signOutFail(Exception e) {

            }

            @Override
            public void needChangePassword(ChallengeContinuation continuation) {

            }
        }).signInByCache(mContext);

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once; progress is shown by the busy mask driven by the
                // data status instead.
                binding.swipeRefreshLayout.setRefreshing(false);
                if (binding.contentList.getAdapter() == null) return;
                //user pulled to refresh, clear the list before reloading the first page
                ((ArtCoinMissionAdapter) binding.contentList.getAdapter()).setNewData(Lists.newArrayList());
                // Refresh uses the endpoint chosen by the last sign-in check; the signed-in branch
                // also fetches the balance again.
                if (signIn) {
                    viewModel.getSignInCoinMissionList(1);
                    viewModel.getCoinAmount();
                } else {
                    viewModel.getSignOutCoinMissionList(1);
                }
            }
        });
    }

    @Override
    protected void initTalkBack() {

    }
}

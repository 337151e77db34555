/*
 * Displays one article from the navigation arguments: its image, title, category and HTML body in
 * a WebView, with back, collect/uncollect, share and cart buttons. onCreate attaches observers to
 * three activity-scoped view models (article, main and collect), which turn status and error
 * LiveData into a busy mask, dialogs, toasts and cart badge updates. onCreateView inflates the
 * binding, onViewCreated configures the WebView and the click listeners, and initViewByPreloadData
 * fills the views from the argument article. The collect and cart buttons first try a cached
 * sign-in; failure navigates to the auth screen, and success either collects/uncollects the
 * article or opens the cart. The isCollected flag starts from the arguments and is updated by
 * collect results; it chooses both the heart icon and whether the next click collects or
 * uncollects.
 */
package edu.dalvotix.oa.plus.ticket.article;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.text.TextUtils;
import io.reactivex.schedulers.Schedulers;

import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.collection.CollectViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel.ErrorData;
import edu.dalvotix.oa.plus.ticket.databinding.ArticleFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService.DataStatus;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.ServerErrorCode;

/**
 * The dialog, mContext and disposables fields, and the busy mask, countdown and item count helpers
 * used here, are not declared in this class and come from BaseCartFragment.
 */
public class ArticleFragment extends BaseCartFragment {

    private static final String TAG = "ArticleFragment";

    /**
     * Set in onCreateView. The observers registered in onCreate also use it, which works because
     * LiveData delivers to a lifecycle owner only once it is at least started, and by then the
     * view has been created.
     */
    private ArticleFragBinding binding;

    /**
     * All three view models are scoped to the activity, not to this fragment, so their LiveData
     * values outlive this fragment and are also seen by other fragments that observe the same
     * instances.
     */
    private ArticleViewModel viewModel;
    private MainViewModel mainViewModel;
    private CollectViewModel collectViewModel;

    /**
     * Flipped by the collect status observer on success. Example: if it is true, a collect click
     * calls uncollectedArticle; on DATA_STATUS_UNCOLLECTED_ARTICLE_SUCCESS it becomes false and
     * the default icon is shown, so the next click calls collectArticle.
     */
    private boolean isCollected = false;

    @Override
    public NavBarState getNavBarState() {
        // The bottom navigation bar is hidden while an article is open; the article screen
        // supplies its own back button.
        return NavBarState.HIDE;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry both the article and the isCollected flag; the flag is read
        // once here and then tracked locally.
        isCollected = ArticleFragmentArgs.fromBundle(getArguments()).getIsCollected();
        viewModel = ViewModelProviders.of(getActivity()).get(ArticleViewModel.class);
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        collectViewModel = ViewModelProviders.of(getActivity()).get(CollectViewModel.class);
        // Each status first dismisses any busy mask, so the mask stays up only while the latest
        // status is DATA_STATUS_PROCESSING. Statuses without a case, such as the collect results,
        // just leave the mask dismissed.
        viewModel.getDataStatusLiveData().observe(this, new Observer<DataStatus>() {
            @Override
            public void onChanged(DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    // Unlike the server error case, the maintaining status is not reset here, so
                    // it stays in the LiveData.
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        // Reset before showing the dialog. The status lives in an activity-scoped
                        // LiveData and would otherwise be redelivered, reopening the dialog, when
                        // a new instance of this fragment observes it. The main and collect view
                        // models' observers reset on this status in the same way.
                        viewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                }
            }
        });


        // Acts only when the error carries a non-null code. The error is cleared afterwards, so it
        // is not redelivered to this or a later observer.
        viewModel.getErrorMessageLiveData().observe(this, new Observer<ErrorData>() {
            @Override
            public void onChanged(ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // Any earlier dialog is dismissed first because all dialogs share the
                            // single dialog field, so at most one is tracked at a time. The dialog
                            // can't be cancelled and closes only through its confirm button.
                            dialog = new MaterialDialog.Builder(mContext).cancelable(false)
                                    .title(getResources().getString(ResourceIds.string.common_command_fail_title))
                                    .content(getResources().getString(ResourceIds.string.common_command_fail_message))
                                    .positiveText(ResourceIds.string.common_confirm).build();
                            dialog.show();
                            break;
                        // Unauthorized errors get no message here; they are cleared like every
                        // other coded error.
                        case ServerErrorCode.Unauthorized:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    viewModel.clearErrorMessage();
                }
            }
        });


        // Mirrors the article status observer for the main view model, which drives cart brief
        // loading.
        mainViewModel.getDataStatusLiveData().observe(this, new Observer<DataStatus>() {
            @Override
            public void onChanged(DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        mainViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                }
            }
        });

        // Same handling as the article error observer, except that ProfileNotCompleteAuthError is
        // also ignored silently.
        mainViewModel.getErrorMessageLiveData().observe(this, new Observer<ErrorData>() {
            @Override
            public void onChanged(ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext).cancelable(false)
                                    .title(getResources().getString(ResourceIds.string.common_command_fail_title))
                                    .content(getResources().getString(ResourceIds.string.common_command_fail_message))
                                    .positiveText(ResourceIds.string.common_confirm).build();
                            dialog.show();
                            break;
                        case ServerErrorCode.Unauthorized:
                        case ServerErrorCode.ProfileNotCompleteAuthError:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    mainViewModel.clearErrorMessage();
                }
            }
        });

        // A null or empty value is ignored, which is how the cleared state after a share does not
        // open the chooser again.
        viewModel.getShareContentLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String shareContent) {
                if (!TextUtils.isEmpty(shareContent)) {
                    // The article title goes on its own line ahead of the content. Example: title
                    // "Gala" and content "Tickets on sale" give "Gala\nTickets on sale".
                    shareContent = ArticleFragmentArgs.fromBundle(getArguments()).getArticle().title +
                            "\n" + shareContent;
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, shareContent);
                    // The chooser gets an empty title, so the system shows its default sharing UI.
                    startActivity(Intent.createChooser(intent, ""));
                    // Reset follows the launch, so later deliveries to this or a new observer are
                    // expected to fall under the empty check above.
                    viewModel.reset();
                }
            }
        });

        // Besides the shared status handling, this observer applies collect and uncollect results
        // to the button icon and the isCollected flag.
        collectViewModel.getDataStatusLiveData().observe(this, new Observer<DataStatus>() {
            @Override
            public void onChanged(DataStatus dataStatus) {
                dismissBusyMask();
                switch (dataStatus) {
                    case DATA_STATUS_PROCESSING:
                        showBusyMask();
                        break;
                    case DATA_STATUS_MAINTAINING:
                        showMaintainDialog();
                        break;
                    case DATA_STATUS_SERVER_ERROR_OR_TIMEOUT:
                        collectViewModel.resetDataStatus();
                        showConfirmDialog(getResources().getString(ResourceIds.string.common_server_side_error_title),
                                getResources().getString(ResourceIds.string.common_server_side_error_message));
                        break;
                    // The status is reset before the UI changes so the success toast is not shown
                    // again when the LiveData is redelivered.
                    case DATA_STATUS_COLLECT_ARTICLE_SUCCESS:
                        collectViewModel.resetDataStatus();
                        isCollected = true;
                        // Passing a null theme to getDrawable loads the drawable without applying
                        // theme attributes.
                        binding.collectButon.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(ResourceIds.mipmap.icn_like_on, null), null, null, null);
                        Toast.makeText(mContext,getResources().getString(ResourceIds.string.collect_success),Toast.LENGTH_SHORT).show();
                        break;
                    case DATA_STATUS_UNCOLLECTED_ARTICLE_SUCCESS:
                        collectViewModel.resetDataStatus();
                        isCollected = false;
                        binding.collectButon.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(ResourceIds.mipmap.icn_like_default, null), null, null, null);
                        Toast.makeText(mContext,getResources().getString(ResourceIds.string.uncollected_success),Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });

        collectViewModel.getErrorMessageLiveData().observe(this, new Observer<ErrorData>() {
            @Override
            public void onChanged(ErrorData errorData) {
                dismissBusyMask();
                if (errorData != null && errorData.getErrorMessageDto() != null && errorData.getErrorMessageDto().code != null) {
                    switch (errorData.getErrorMessageDto().code) {
                        case ServerErrorCode.NO_INTERNET_ERROR:
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            dialog = new MaterialDialog.Builder(mContext).cancelable(false)
                                    .title(getResources().getString(ResourceIds.string.common_command_fail_title))
                                    .content(getResources().getString(ResourceIds.string.common_command_fail_message))
                                    .positiveText(ResourceIds.string.common_confirm).build();
                            dialog.show();
                            break;
                        case ServerErrorCode.Unauthorized:
                            break;
                        default:
                            showDefaultErrorMessage();
                            break;
                    }
                    collectViewModel.clearErrorMessage();
                }
            }
        });

        // Each new cart brief restarts the cart countdown on the cart button and refreshes the
        // item count badge.
        mainViewModel.getCartBriefInfoLiveData().observe(this, new Observer<CartBriefDto>() {
            @Override
            public void onChanged(CartBriefDto cartBriefDto) {
                startCountdown(cartBriefDto, true, binding.cart);
                setItemCount(cartBriefDto, binding.itemCount);
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = (ArticleFragBinding) DataBindingUtil.inflate(inflater, ResourceIds.layout.article_frag, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initTalkBack() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming the WebView with the fragment lets the article's embedded media and
        // scripts stop while the screen is not visible.
        binding.content.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.content.onResume();
        // The cart brief is fetched on every resume, so the countdown and item count are current
        // after returning from the cart or auth screens.
        mainViewModel.getCartBriefInfo();
    }

    @Override
    protected void initViewByPreloadData() {
        // The article comes from the navigation arguments; nothing here fetches it again.
        ArticleDto articleDto = ArticleFragmentArgs.fromBundle(getArguments()).getArticle();
        GlideApp.with(mContext).load(articleDto.imageUrl).into(binding.image);
        binding.title.setText(articleDto.title);
        // Wrapping the article HTML with CSS runs on the io scheduler and the result is loaded on
        // the main thread. Errors are swallowed, which leaves the body empty. The subscription
        // goes into disposables so it is disposed with the fragment's other subscriptions.
        disposables.add(OpenArtsUtil.getHtmlContentWithCSS(getContext(), articleDto.content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(content -> binding.content.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null),
                        throwable -> {
                        }));
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks can arrive after the fragment is detached, and getNavController needs an
                // attached fragment.
                if (isAdded()) {
                    getNavController().popBackStack();
                }
            }
        });
        binding.category.setText(articleDto.categoryName);
        // The icon reflects isCollected at the time the view is built; later changes come from the
        // collect status observer.
        binding.collectButon.setCompoundDrawablesWithIntrinsicBounds(isCollected ? getResources().getDrawable(ResourceIds.mipmap.icn_like_on, null) :
                getResources().getDrawable(ResourceIds.mipmap.icn_like_default, null), null, null, null);
        binding.scrollView.setVerticalScrollBarEnabled(false);
        binding.scrollView.setHorizontalFadingEdgeEnabled(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // MyChrome is needed for fullscreen video, because WebView calls onShowCustomView only
        // when a chrome client handles it.
        binding.content.setWebChromeClient(new MyChrome());
        binding.content.getSettings().setLoadWithOverviewMode(true);
        // JavaScript is enabled because the article content may contain embedded players and
        // scripts.
        binding.content.getSettings().setJavaScriptEnabled(true);
        // Caching is turned off and any existing cache, including disk files, is cleared, so each
        // load fetches the content afresh.
        binding.content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.content.clearCache(true);
        binding.content.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The client keeps every link click out of the WebView and hands it to an external app.
        binding.content.setWebViewClient(new WebViewClient() {
                                             @Override
                                             public void onPageFinished(WebView view, String url) {
                                                 super.onPageFinished(view, url);
                                             }

                                             // Links in the article open in an external app
                                             @Override
                                             public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                                 Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                                                 try {
                                                     startActivity(intent);
                                                 } catch (ActivityNotFoundException e) {
                                                     // No installed app handles this link.
                                                 }
                                                 // Returning true stops the WebView from loading the
                                                 // link itself, even when no app handled it, so the
                                                 // article stays on screen.
                                                 return true;
                                             }
                                         }
        );

        // A cached sign-in is tried on each click, and only a signed-in user reaches the collect
        // or uncollect call.
        binding.collect.setOnClickListener((View v) -> {
            CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                @Override
                public void signInFail(Exception e) {
                    if (isAdded()) {
                        // The check that the current destination is still the article screen
                        // guards against a second callback or a screen change, since navigating
                        // with an action that does not belong to the current destination throws.
                        if (getNavController().getCurrentDestination().getId() == ResourceIds.id.articleFragment) {
                            dismissBusyMask();
                            // The first argument differs from the cart flow (ARTICLE here, CART
                            // there); the second is ARTICLE in both.
                            AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.ARTICLE,
                                    CoreSharedHelper.ARTICLE,
                                    null).build();
                            getNavController().navigate(ResourceIds.id.action_articleFragment_to_authFragment, args.toBundle());
                        }
                    }
                }

                @Override
                public void signOutFail(Exception e) {

                }

                @Override
                public void needChangePassword(ChallengeContinuation continuation) {

                }

                @Override
                public void signOutSuccess() {

                }

                @Override
                public void signInSuccess(String s) {
                    // The flag is read when sign-in succeeds, not when the button was clicked, so
                    // it reflects any result that arrived in between.
                    if (isCollected) {
                        collectViewModel.uncollectedArticle(ArticleFragmentArgs.fromBundle(getArguments()).getArticle().id);
                    } else {
                        collectViewModel.collectArticle(ArticleFragmentArgs.fromBundle(getArguments()).getArticle().id);
                    }
                }
            }).signInByCache(mContext);
        });
        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result does not come back here; it arrives through the share content
                // LiveData observer set up in onCreate.
                viewModel.shareArticle(ArticleFragmentArgs.fromBundle(getArguments()).getArticle().id);
            }
        });
        binding.cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the cart also needs a signed-in user. On failure the auth screen
                // receives CART as its first argument, so its flow differs from the collect path.
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInFail(Exception e) {
                        if (isAdded()) {
                            if (getNavController().getCurrentDestination().getId() == ResourceIds.id.articleFragment) {
                                dismissBusyMask();
                                AuthFragmentArgs args = new AuthFragmentArgs.Builder(CoreSharedHelper.CART,
                                        CoreSharedHelper.ARTICLE,
                                        null).build();
                                getNavController().navigate(ResourceIds.id.action_articleFragment_to_authFragment, args.toBundle());
                            }
                        }
                    }

                    @Override
                    public void signOutFail(Exception e) {

                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation) {

                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signInSuccess(String s) {
                        if (isAdded()) {
                            if (getNavController().getCurrentDestination().getId() == ResourceIds.id.articleFragment) {
                                // The cart is opened with both builder arguments null.
                                CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
                                getNavController().navigate(ResourceIds.id.action_articleFragment_to_cartFragment, args.toBundle());
                            }
                        }
                    }
                }).signInByCache(mContext);
            }
        });
    }

    @Override
    public void showTimeOutConfirm() {
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new MaterialDialog.Builder(mContext).title(ResourceIds.string.cart_timeout_title).content(ResourceIds.string.cart_timeout_message)
                .positiveText(ResourceIds.string.common_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                  CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                      @Override
                      public void signInFail(Exception e) {

                      }

                      @Override
                      public void signOutFail(Exception e) {

                      }

                      @Override
                      public void needChangePassword(ChallengeContinuation continuation) {

                      }

                      @Override
                      public void signOutSuccess() {

                      }

                      @Override
                      public void signInSuccess(String s) {
                          // Reloading the cart brief sends a new value through the main view
                          // model's cart LiveData, which restarts the countdown in the observer
                          // set up in onCreate.
                          mainViewModel.getCartBriefInfo();
                      }
                  }).updateAccessToken(mContext);
              }
          }).cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling, for example with back or a tap outside, runs the same token
                        // refresh and cart reload as the confirm button.
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInFail(Exception e) {

                            }

                            @Override
                            public void signOutFail(Exception e) {

                            }

                            @Override
                            public void needChangePassword(ChallengeContinuation continuation) {

                            }

                            @Override
                            public void signOutSuccess() {

                            }

                            @Override
                            public void signInSuccess(String s) {
                                mainViewModel.getCartBriefInfo();
                            }
                        }).updateAccessToken(mContext);
                    }
                }).build();
        dialog.show();
    }

    // Shows fullscreen video from the article over the activity's decor view
    private class MyChrome extends WebChromeClient {

        /**
         * Non-null only while a fullscreen view is showing, and both show and hide use this to
         * decide what to do.
         */
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        /**
         * The decor view's system UI flags are saved before entering fullscreen so that
         * onHideCustomView can restore them.
         */
        private int mOriginalSystemUiVisibility;

        MyChrome() {
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // Outside fullscreen null is returned, which leaves the WebView to use its built-in
            // video poster.
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getActivity().getApplicationContext().getResources(), 0);
        }

        @Override
        public void onHideCustomView() {
            ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(this.mCustomView);
            // The steps run in this order: the view is removed and forgotten, the saved UI flags
            // and portrait lock are restored, and then the callback is told so the WebView can
            // show the video inline again.
            this.mCustomView = null;
            getActivity().getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.mCustomViewCallback.onCustomViewHidden();
            // The callback is dropped after use, so a later hide without a new show would fail on
            // it.
            this.mCustomViewCallback = null;
        }

        @Override
        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            // A show request while a custom view is already displayed exits fullscreen instead of
            // stacking a second view.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            // Taken before this method changes the flags, so the value restored later is the state
            // from before fullscreen.
            this.mOriginalSystemUiVisibility = getActivity().getWindow().getDecorView().getSystemUiVisibility();
            this.mCustomViewCallback = paramCustomViewCallback;
            // Rotation is free while in fullscreen, and onHideCustomView locks back to portrait
            // whatever the orientation was before. The view is then added over the decor view at
            // MATCH_PARENT in both directions.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            ((FrameLayout) getActivity().getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN lets the video view be laid out under the status
            // bar area.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}

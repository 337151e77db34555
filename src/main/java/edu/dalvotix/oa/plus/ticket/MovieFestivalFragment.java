/*
 * Shows a coupon web page inside a WebView after signing the user in from cached Cognito
 * credentials. initViewByPreloadData sets up the WebView and exposes an HtmlInterface bridge whose
 * callbacks go back, move on to the coupon screen or show an error dialog, then starts the cached
 * sign-in. Only a successful sign-in resets the cookies, stores the access token and loads the
 * page, so the WebView stays empty otherwise. The bridge callbacks share the inherited dialog
 * field, so each new error dialog replaces the one before it.
 */
package edu.dalvotix.oa.plus.ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;

import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.MovieFestivalFragBinding;
import edu.dalvotix.oa.plus.ticket.service.firebase.AnalyticsLogger;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;

public class MovieFestivalFragment extends BaseFragment {

    /**
     * Name under which the bridge object is visible to page scripts, so the page calls, for
     * example, $Mobile.back() or $Mobile.onError(text).
     */
    public static final String HTML_INTERFACE = "$Mobile";
    private static final String TAG = MovieFestivalFragment.class.getSimpleName();
    private MovieFestivalFragBinding binding;

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }

    @Override
    protected void initTalkBack() {

    }

    @Override
    protected void initViewByPreloadData() {
        binding.content.getSettings().setJavaScriptEnabled(true);
        // No-cache mode together with clearing the existing cache makes every load fetch the page
        // from the network.
        binding.content.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.content.clearCache(true);
        binding.content.getSettings().setDomStorageEnabled(true);
        binding.content.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Lets page media start playing without a user tap.
        binding.content.getSettings().setMediaPlaybackRequiresUserGesture(false);
        binding.content.addJavascriptInterface(new HtmlInterface(new HtmlInterface.HtmlInterfaceListener() {
            @Override
            public void onBack() {
                // Bridge calls arrive off the UI thread; observing an already-complete Completable
                // on the main thread reposts the work there, where navigation is allowed. isAdded
                // guards against the fragment having been detached before the posted action runs.
                io.reactivex.Completable.complete().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> {
                    if (isAdded()) {
                        getNavController().popBackStack();
                    }
                });
            }

            @Override
            public void onFinish() {
                io.reactivex.Completable.complete().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> {
                    // Navigating only while this fragment is still the current destination keeps a
                    // repeated onFinish from firing the action from another destination, such as
                    // the coupon screen after the first navigation, where the Navigation library
                    // rejects the unknown action with an IllegalArgumentException.
                    if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.movieFestivalFragment) {
                        getNavController().navigate(R.id.action_movieFestivalFragment_to_couponFragment);
                    }
                });
            }

            @Override
            public void onError(String message) {
                io.reactivex.Completable.complete().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        // Any dialog already open is closed first, when dialogSafeToClose allows
                        // it, so only the newest message is on screen.
                        if (dialog != null && dialogSafeToClose(dialog)) {
                            dialog.dismiss();
                        }
                        View view = View.inflate(mContext, R.layout.opentix_dialog, null);
                        TextView title = view.findViewById(R.id.title);
                        TextView mes = view.findViewById(R.id.message);
                        // The listener reads the dialog field at click time, so it closes whatever
                        // dialog the field then holds, normally the one built just below.
                        view.findViewById(R.id.confirmButton).setOnClickListener(v -> {
                            if (dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                        });
                        dialog = new MaterialDialog.Builder(mContext)
                                .customView(view, false)
                                .build();
                        dialog.show();
                        // The texts go into the custom view after show(); since the dialog
                        // displays that same view, the change still appears on screen.
                        title.setText(getResources().getString(R.string.common_error_dialog_title));
                        mes.setText(getResources().getString(R.string.movie_festival_exchange_error_unknown));
                    }
                });
            }

            @Override
            public void onIsTransferring() {
                // Same dialog sequence as onError, differing only in the message string resource.
                io.reactivex.Completable.complete().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        if (dialog != null && dialogSafeToClose(dialog)) {
                            dialog.dismiss();
                        }

                        View view = View.inflate(mContext, R.layout.opentix_dialog, null);
                        TextView title = view.findViewById(R.id.title);
                        TextView mes = view.findViewById(R.id.message);
                        view.findViewById(R.id.confirmButton).setOnClickListener(v -> {
                            if (dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                        });
                        dialog = new MaterialDialog.Builder(mContext)
                                .customView(view, false)
                                .build();
                        dialog.show();
                        title.setText(getResources().getString(R.string.common_error_dialog_title));
                        mes.setText(getResources().getString(R.string.movie_festival_error_transfering));
                    }
                });
            }

            @Override
            public void onCreateMemberFail() {
                // Same dialog sequence again, this time with the common_error_time_out string.
                io.reactivex.Completable.complete().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        if (dialog != null && dialogSafeToClose(dialog)) {
                            dialog.dismiss();
                        }
                        View view = View.inflate(mContext, R.layout.opentix_dialog, null);
                        TextView title = view.findViewById(R.id.title);
                        TextView mes = view.findViewById(R.id.message);
                        view.findViewById(R.id.confirmButton).setOnClickListener(v -> {
                            if (dialogSafeToClose(dialog)) {
                                dialog.dismiss();
                            }
                        });
                        dialog = new MaterialDialog.Builder(mContext)
                                .customView(view, false)
                                .build();
                        dialog.show();
                        title.setText(getResources().getString(R.string.common_error_dialog_title));
                        mes.setText(getResources().getString(R.string.common_error_time_out));
                    }
                });
            }
        }), HTML_INTERFACE);

        // Only signInSuccess does anything; the other callbacks are empty, so a failed cached
        // sign-in or a password challenge leaves the page unloaded.
        CognitoServiceUtil cognitoServiceUtil = CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override
            public void signInSuccess(String userID) {
                AnalyticsLogger.getInstance().setUserId(userID);
                CookieManager cookieManager = CookieManager.getInstance();
                // The new cookies are set inside the removal callback so the asynchronous
                // removeAllCookies cannot wipe them afterwards, and loadUrl comes last so the
                // first request already carries both cookies.
                cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                    @Override
                    public void onReceiveValue(Boolean value) {
                        // The access token is read from CoreSharedHelper at this moment and sent
                        // as the token cookie for the coupon URL.
                        cookieManager.setCookie("https://www.tickets.example/ticketpackage/coupon", "token=" + CoreSharedHelper.getInstance().getAccessToken());
                        cookieManager.setCookie("https://www.tickets.example/ticketpackage/coupon", "isMobile=1");
                        binding.content.loadUrl("https://www.tickets.example/ticketpackage/coupon");
                    }
                });
            }

            @Override
            public void signInFail(Exception e) {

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
        });
        // Starts the sign-in; the page load happens only through the listener above.
        cognitoServiceUtil.signInByCache(mContext);
        // The native back button does the same pop as the page's back() call.
        binding.backButton.setOnClickListener(v -> {
            if (isAdded()) {
                getNavController().popBackStack();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding stays null until this runs, and initViewByPreloadData dereferences it, so that
        // method depends on being called after onCreateView.
        binding = DataBindingUtil.inflate(inflater, R.layout.movie_festival_frag, container, false);
        return binding.getRoot();
    }
}

/*
 * Hosts the app's navigation-graph fragments under a bottom nav bar and acts as a hub for app-wide
 * checks and routing. On each resume it reads the Firestore "config" collection and opens at most
 * one blocking dialog, for an emergency alert, a forced update or maintenance, in that priority.
 * At creation it checks the signing-certificate digest, root and emulator status, and any failure
 * shows a security dialog whose only button closes the activity. Incoming app-link URIs are sorted
 * by their first path segment and stored in CoreSharedHelper for other screens to read. Fragments
 * register in a static list that back presses, activity results and broadcasts search by type.
 */
package edu.dalvotix.oa.plus.ticket.main;







import emulator.EmulatorChecker;

import version.VersionChecker;


import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.Lists;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.instacart.library.truetime.TrueTime;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragment;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.MemberAttributeFragment;
import edu.dalvotix.oa.plus.ticket.auth.MemberAttributeFragmentArgs;
import edu.dalvotix.oa.plus.ticket.auth.MemberAttributeSignUpFragment;
import edu.dalvotix.oa.plus.ticket.auth.delete.DeleteAccountAgreementFragment;
import edu.dalvotix.oa.plus.ticket.auth.delete.DeleteAccountFragment;
import edu.dalvotix.oa.plus.ticket.auth.delete.DeleteAccountRequestVerifyCodeFragment;
import edu.dalvotix.oa.plus.ticket.auth.delete.DeleteAccountSuccessFragment;
import edu.dalvotix.oa.plus.ticket.auth.delete.DeleteAccountVerifyCodeInputFragment;
import edu.dalvotix.oa.plus.ticket.cart.CartFragment;
import edu.dalvotix.oa.plus.ticket.checkout.CheckoutAtmFragment;
import edu.dalvotix.oa.plus.ticket.checkout.CheckoutFailFragment;
import edu.dalvotix.oa.plus.ticket.checkout.CheckoutFragment;
import edu.dalvotix.oa.plus.ticket.checkout.CheckoutSuccessFragment;
import edu.dalvotix.oa.plus.ticket.common.BaseActivity;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.ActivityMainBinding;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.model.AdDto;
import edu.dalvotix.oa.plus.ticket.notification.NotificationFragment;
import edu.dalvotix.oa.plus.ticket.notification.NotificationViewModel;
import edu.dalvotix.oa.plus.ticket.order.OrderDetailFragment;
import edu.dalvotix.oa.plus.ticket.order.refund.RefundConfirmFragment;
import edu.dalvotix.oa.plus.ticket.pack.PackageAutoSelectFragment;
import edu.dalvotix.oa.plus.ticket.program.AutoSelectFragment;
import edu.dalvotix.oa.plus.ticket.program.ProgramFragment;
import edu.dalvotix.oa.plus.ticket.seat.SeatFragment;
import edu.dalvotix.oa.plus.ticket.ticket.EventTicketInfoFragment;
import edu.dalvotix.oa.plus.ticket.ticket.TicketManageFragment;
import edu.dalvotix.oa.plus.ticket.ticket.virtual.VirtualEventFragment;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import io.reactivex.disposables.Disposable;
import android.text.TextUtils;
import androidx.activity.EdgeToEdge;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.scottyab.rootbeer.RootBeer;

public class MainActivity extends BaseActivity {

    /**
     * Accepted signing-certificate digests, in the form getSHA1 produces: 20 uppercase two-digit
     * hex bytes joined by colons. checkSignatureSafe passes when the running app's digest equals
     * any one of these five strings.
     */
    public static final String
            SECURE_CHECK = "3B:0E:1C:92:B7:C9:4B:39:FA:DE:4A:80:A8:15:B0:54:C0:C5:36:94",
            SECURE_CHECK_DEV_STORE = "A2:F2:80:E9:5B:57:60:4E:A2:18:8B:80:DC:EA:63:4F:34:23:CE:61",
            SECURE_CHECK_SX_STORE = "9F:F6:6C:D4:0C:EC:CD:D5:3B:BC:E5:44:8F:71:03:D2:B7:25:D8:3E",
            SECURE_CHECK_TRIAL_STORE = "9E:1E:69:08:98:A0:EB:AC:31:C2:47:44:C4:CF:6D:32:44:42:A3:90",
            SECURE_CHECK_PD_STORE = "ED:B9:09:D3:8B:54:46:29:B4:AB:A0:B3:D6:F2:AE:A8:3B:63:3A:9A";

    public static final String NOTIFY_SHARE_DEPRECATE = "NOTIFY_SHARE_DEPRECATE";
    public static final String NOTIFY_ANNOUNCEMENT = "NOTIFY_ANNOUCEMENT";
    public static final String NOTIFY_EVENT_MESSAGE_UPDATE = "NOTIFY_EVENT_MESSAGE_UPDATE";
    public static final String NOTIFY_VOUCHER = "NOTIFY_VOUCHER";

    public static final String NOTIFY_VIRTUAL_ACCOUNT_TIMEOUT = "NOTIFY_VIRTUAL_ACCOUNT_TIMEOUT";
    public static final String NOTIFY_COIN_EXPIRED = "NOTIFY_COIN_EXPIRED";
    public static final String NOTIFY_COIN_ISSUED = "NOTIFY_COIN_ISSUED";
    public static final String NOTIFY_TICKET_STATE = "NOTIFY_TICKET_STATE";
    public static final String NOTIFY_ORDER_SHIPPED = "NOTIFY_ORDER_SHIPPED";
    public static final String NOTIFY_ORDER_ESTABLISHED = "NOTIFY_ORDER_ESTABLISHED";
    public static final String NOTIFY_ARTICLE = "NOTIFY_ARTICLE";
    public static final String NOTIFY_SUBSCRIBE_TAG = "NOTIFY_SUBSCRIBE_TAG";
    public static final String NOTIFY_SUBSCRIBE_FLAGSHIP = "NOTIFY_SUBSCRIBE_FLAGSHIP";
    public static final String CHECK_IS_MAINTAIN = "CHECK_IS_MAINTAIN";
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult to recognise
     * the notification-permission reply.
     */
    private static final int REQUEST_CODE_POST_NOTIFICATIONS = 177;
    private static final String TAG = "MainActivity";

    private MainViewModel viewModel;
    private NotificationViewModel notificationViewModel;
    private MemberViewModel memberViewModel;
    private WeakReference<Disposable> networkStatusDisposable;

    private ConnectivityManager.NetworkCallback networkCallback;

    private FirebaseRemoteConfig firebaseRemoteConfig;

    /**
     * Stays null until initMaintainDialog's Firestore query finds the "maintain" document, so
     * callers test for null before showing it. isMaintainDialogShowing is set by the code that
     * shows it and cleared by the dismiss listener installed in initMaintainDialog.
     */
    private MaterialDialog maintainDialog;
    private boolean isMaintainDialogShowing = false;
    private MaterialDialog securityDialog;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Static so the static showCoverAd can reach the views. onCreate reassigns it, so the static
     * methods always work on the views of the most recently created instance.
     */
    private static ActivityMainBinding binding;
    /**
     * Shared by every instance. Fragments join through addToParentActivity and leave through
     * removeFromParentActivity. onActivityResult, onBackPressed and the broadcast receiver search
     * it by type and take the first match.
     */
    private static List<BaseFragment> fragments = Lists.newArrayList();

    /**
     * Set in onCreate and exposed statically so other classes can request locations without an
     * activity reference.
     */
    public static FusedLocationProviderClient fusedLocationClient;
    private NavController navController;

    private Dialog confirmDialog;
    private Dialog forceUpdateDialog;

    FirebaseAnalytics analytics;

    /**
     * Tabs that setNavBarDestination can select in code.
     */
    public enum NavBarDestination {
        BROWSE,
        TICKET,
        MEMBER
    }

    /**
     * Runs the connectivity probe on an IO thread and handles the result on the main thread, where
     * the views may be touched. A result updates both the shared flag and the banner. An error
     * only shows the warning banner and leaves the stored flag as it was.
     */
    private void checkAndUpdateNetworkStatus() {
        OpenArtsUtil.checkNetworkConnectionObservable(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        isConnected -> {
                            Log.d(TAG, "檢查網絡連接: " + isConnected);
                            CoreSharedHelper.setHasInternetConnection(isConnected);
                            binding.internetWarning.setVisibility(isConnected ? View.GONE : View.VISIBLE);
                        },
                        error -> {
                            // Handle error
                            binding.internetWarning.setVisibility(View.VISIBLE);
                        }
                );
    }

    /**
     * Queries the config collection again and acts only on the "emergencyAlert" document's nested
     * "android" map. Here the map and its isEnabled value are assumed to exist;
     * checkFirebaseConfig calls this only after reading isEnabled as true. When enabled, a
     * non-cancelable dialog shows the title and HTML content, and its button opens redirectUrl in
     * the full-screen emergency WebView. When disabled, any open confirm dialog is closed.
     */
    private void checkEmergency() {
        FirebaseFirestore.getInstance().collection("config")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @SuppressLint("SetJavaScriptEnabled")
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                if (document.getId().equals("emergencyAlert")) {
                                    Map<String, Object> map = (Map<String, Object>) document.getData().get("android");
                                    boolean isEnabled = (boolean) map.get("isEnabled");
                                    if (isEnabled) {
                                        showConfirmDialog(
                                                (String) map.get("title"),
                                                Html.fromHtml((String) map.get("content")),
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        // JavaScript and DOM storage are turned on for the
                                                        // page. The cache is disabled and cleared, so each
                                                        // display fetches the page fresh.
                                                        binding.emergencyContent.getSettings().setJavaScriptEnabled(true);
                                                        binding.emergencyContent.getSettings().setDomStorageEnabled(true);
                                                        binding.emergencyContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                                                        binding.emergencyContent.clearCache(true);
                                                        binding.emergencyContent.setWebViewClient(new WebViewClient() {
                                                            @Override
                                                            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                                                                Uri uri = request.getUrl();
                                                                if (uri.toString().startsWith("http://") || uri.toString().startsWith("https://")) {
                                                                    view.loadUrl(uri.toString());
                                                                    return true;
                                                                }
                                                                return true;
                                                            }
                                                        });
                                                        binding.emergencyContent.loadUrl((String) map.get("redirectUrl"));
                                                        // Once visible, this WebView changes app behaviour:
                                                        // onBackPressed steps back through its history
                                                        // instead of leaving, and onResume skips
                                                        // checkFirebaseConfig so the alert is not opened
                                                        // again over the page.
                                                        binding.emergencyContent.setVisibility(View.VISIBLE);


                                                        // The page now covers the screen, so the dialog that
                                                        // led to it is closed.
                                                        if (dialogSafeToClose(confirmDialog)) {
                                                            confirmDialog.dismiss();
                                                        }
                                                    }
                                                }
                                                , false);
                                    } else {
                                        // close
                                        if (dialogSafeToClose(confirmDialog)) {
                                            // Alert switched off remotely: close any confirm
                                            // dialog still showing from an earlier check.
                                            confirmDialog.dismiss();
                                        }
                                    }
                                }
                            }
                        } else {
                            Log.d(TAG, "Error getting documents: ", task.getException());
                        }
                    }
                });

    }

    /**
     * Static so it can run without an instance. It copies the "pointMission" document's
     * enableMember Boolean into CoreSharedHelper and runs on every onResume, so a remote change
     * applies the next time the activity comes forward. A failed query only logs, and the stored
     * value stays as it was.
     */
    public static void checkEnablePoint() {
        FirebaseFirestore.getInstance().collection("config")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                if (document.getId().equals("pointMission")) {
                                    CoreSharedHelper.getInstance().setPointEnable((Boolean) document.getData().get("enableMember"));
                                }
                            }
                        } else {
                            Log.d(TAG, "Error getting documents: ", task.getException());
                        }
                    }
                });
    }

    /**
     * Reads the whole config collection once to get three flags, closes all three dialogs, then
     * opens only the highest-priority one: emergency, then force update, then maintenance. For
     * example, with no emergency, an outdated version and maintaining true, only the force-update
     * check runs. Each chosen helper runs its own query again, so it acts on fresh data.
     */
    private void checkFirebaseConfig() {
        FirebaseFirestore.getInstance().collection("config")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            boolean emergencyOpen = false;
                            boolean forceUpdateOpen = false;
                            boolean maintainingOpen = false;
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                if (document.getId().equals("emergencyAlert")) {
                                    Map<String, Object> map = (Map<String, Object>) document.getData().get("android");
                                    // Unlike the other two flags, a missing map or missing
                                    // isEnabled is tolerated here and leaves emergencyOpen false.
                                    if (map != null && map.get("isEnabled") != null) {
                                        emergencyOpen = (boolean) map.get("isEnabled");
                                    }

                                } else if (document.getId().equals("version")) {
                                    try {
                                        String forceUpdateAndroid = (String) document.getData().get("forceUpdateAndroid");
                                        int countDown = ((Number) document.getData().get("countDown")).intValue();
                                        // Strips the build-flavour suffixes so only the plain
                                        // version is compared. For example, "3.2.1.dev" becomes
                                        // "3.2.1". The result of VersionChecker.needsUpdate
                                        // against the remote forceUpdateAndroid value decides
                                        // whether a forced update is pending. If the package
                                        // cannot be found, the exception is swallowed and
                                        // forceUpdateOpen stays false.
                                        String realVersion = getApplicationContext()
                                                .getPackageManager()
                                                .getPackageInfo(getPackageName(), 0).versionName
                                                .replace(".dev", "")
                                                .replace(".sx", "")
                                                .replace(".trial", "")
                                                .replace(".pd", "");
                                        VersionChecker versionChecker = new VersionChecker(realVersion);
                                        forceUpdateOpen = versionChecker.needsUpdate(forceUpdateAndroid);
                                    } catch (PackageManager.NameNotFoundException e) {

                                    }
                                } else if (document.getId().equals("maintain")) {
                                    // Expects "maintaining" to be present as a Boolean. Unboxing a
                                    // missing value throws inside this callback.
                                    maintainingOpen = (boolean) document.getData().get("maintaining");
                                }
                            }
                            // close others
                            if (dialogSafeToClose(confirmDialog)) {
                                confirmDialog.dismiss();
                            }
                            if (dialogSafeToClose(forceUpdateDialog)) {
                                forceUpdateDialog.dismiss();
                            }

                            if (dialogSafeToClose(maintainDialog)) {
                                maintainDialog.dismiss();
                            }

                            // open needy
                            if (emergencyOpen) {
                                checkEmergency();
                            } else if (forceUpdateOpen) {
                                checkForceUpdate();
                            } else if (maintainingOpen) {
                                checkMaintaining();
                            }

                        } else {
                            Log.d(TAG, "Error getting documents: ", task.getException());
                        }
                    }
                });


    }

    /**
     * Decides whether the forced-update dialog can be closed. The first time an update is required
     * with a non-zero countDown, the current time is saved as the start of a grace period and a
     * closable dialog is shown. On later checks the deadline is the start plus countDown hours.
     * For example, with a start at 10:00 and countDown 24, the dialog can be closed until 10:00
     * the next day and becomes blocking from then on. A successful query always closes the
     * maintenance dialog, because the update takes priority.
     */
    private void checkForceUpdate() {
        FirebaseFirestore.getInstance().collection("config")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {

                            try {
                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    if (document.getId().equals("version")) {
                                        String forceUpdateAndroid = (String) document.getData().get("forceUpdateAndroid");
                                        int countDown = ((Number) document.getData().get("countDown")).intValue();
                                        String realVersion = getApplicationContext()
                                                .getPackageManager()
                                                .getPackageInfo(getPackageName(), 0).versionName
                                                .replace(".dev", "")
                                                .replace(".sx", "")
                                                .replace(".trial", "")
                                                .replace(".pd", "");
                                        VersionChecker versionChecker = new VersionChecker(realVersion);
                                        if (versionChecker.needsUpdate(forceUpdateAndroid)) {
                                            // close maintain
                                            if (dialogSafeToClose(maintainDialog)) {
                                                maintainDialog.dismiss();
                                            }
                                            // start the countdown on first detection, unless it is 0
                                            if (CoreSharedHelper.getInstance().getForceUpdateCountdownStartTime() == null && countDown != 0) {
                                                CoreSharedHelper.getInstance().setForceUpdateCountdownStartTime(new DateTime().getMillis());
                                                showForceUpdateDialog(
                                                        getResources().getString(R.string.force_update_title_cancelable),
                                                        getResources().getString(R.string.force_update_message_cancelable),
                                                        getResources().getString(R.string.force_update_confirm_cancelable),
                                                        true
                                                );
                                            } else {
                                                DateTime now = new DateTime();
                                                DateTime countdownStartTime = new DateTime(CoreSharedHelper.getInstance().getForceUpdateCountdownStartTime());
                                                DateTime countdownCancelable = countdownStartTime.plusHours(countDown);
                                                // Both times are truncated to whole seconds before
                                                // comparing, so the dialog becomes blocking within
                                                // the same second as the deadline.
                                                if (now.toDate().getTime() / 1000 >= countdownCancelable.toDate().getTime() / 1000) {

                                                    showForceUpdateDialog(
                                                            getResources().getString(R.string.force_update_title_uncancelable),
                                                            getResources().getString(R.string.force_update_message_uncancelable),
                                                            getResources().getString(R.string.force_update_confirm_uncancelable),
                                                            false
                                                    );
                                                } else {

                                                    showForceUpdateDialog(
                                                            getResources().getString(R.string.force_update_title_cancelable),
                                                            getResources().getString(R.string.force_update_message_cancelable),
                                                            getResources().getString(R.string.force_update_confirm_cancelable),
                                                            true
                                                    );
                                                }
                                            }
                                            if (!isFinishing() && !isDestroyed()) {
                                                forceUpdateDialog.show();
                                            }
                                        } else {
                                            // close
                                            CoreSharedHelper.getInstance().setForceUpdateCountdownStartTime(null);
                                            if (dialogSafeToClose(forceUpdateDialog)) {
                                                forceUpdateDialog.dismiss();
                                            }
                                        }
                                    }
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                            }

                        } else {
                            Log.d(TAG, "Error getting documents: ", task.getException());
                        }
                    }
                });
    }

    /**
     * Does nothing until initMaintainDialog has built the dialog. A CHECK_IS_MAINTAIN broadcast
     * that arrives before that Firestore answer is therefore ignored. Otherwise it shows or hides
     * the dialog to match the "maintain" document's maintaining flag and keeps
     * isMaintainDialogShowing in step.
     */
    private void checkMaintaining() {
        if (maintainDialog == null) {
            return;
        }

        FirebaseFirestore.getInstance().collection("config")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                if (document.getId().equals("maintain")) {
                                    boolean isOpen = (boolean) document.getData().get("maintaining");
                                    if (isOpen) {
                                        if (maintainDialog != null) {
                                            maintainDialog.show();
                                        }
                                        isMaintainDialogShowing = true;
                                    } else {
                                        if (dialogSafeToClose(maintainDialog)) {
                                            maintainDialog.dismiss();
                                        }
                                        isMaintainDialogShowing = false;
                                    }
                                }
                            }
                        } else {
                            Log.d(TAG, "Error getting documents: ", task.getException());
                        }
                    }
                });
    }


    private boolean checkSignatureSafe() {
        // getSHA1() is recomputed for every comparison. Returns true only when the digest equals
        // one of the five listed values; an unreadable signature (null) matches none.
        if (SECURE_CHECK.equals(getSHA1()) || SECURE_CHECK_DEV_STORE.equals(getSHA1()) || SECURE_CHECK_SX_STORE.equals(getSHA1()) || SECURE_CHECK_TRIAL_STORE.equals(getSHA1()) || SECURE_CHECK_PD_STORE.equals(getSHA1())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Turns an incoming link into a stored request; nothing navigates here. The first path segment
     * picks a CoreSharedHelper setter, and a following segment count or query parameter picks the
     * variant. For example, /event/123 is stored as a program link and /event/123/x as a preview
     * link. An /event link with four segments matches neither variant and is not stored. Any
     * exception, such as a decoding failure, is swallowed and leaves the link unhandled.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Links without data, or with an empty path such as a bare host, are ignored before get(0)
        // is used below.
        if (intent.getData() == null || intent.getData().getPathSegments().isEmpty())
            return;

        // Only the form preceded by "&" is removed. For example, "?id=5&openExternalBrowser=1"
        // becomes "?id=5", but a leading "?openExternalBrowser=1" is kept.
        Uri data = Uri.parse(intent.getData().toString().replace("&openExternalBrowser=1", ""));
        try {
            if (data.getPathSegments().get(0).equals("event") || data.getPathSegments().get(0).equals("program") || data.getPathSegments().get(0).equals("product")) {

                if (data.getPathSegments().size() == 2) {
                    CoreSharedHelper.getInstance().setOpenProgramAppLinks(data);

                } else if (data.getPathSegments().size() == 3) {
                    CoreSharedHelper.getInstance().setOpenPreviewProgramAppLinks(data);
                }
                return;
            }

            if (data.getPathSegments().get(0).equals("article")) {
                CoreSharedHelper.getInstance().setOpenArticleAppLinks(data);
                return;
            }

            // "ticketpackage/coupon" is stored as a festival link and any three-segment path as a
            // package preview. Everything else, including a bare "/ticketpackage", is stored as a
            // package link.
            if (data.getPathSegments().get(0).equals("ticketpackage")) {
                if (data.getPathSegments().size() == 2 && data.getPathSegments().get(1).equals("coupon")) {
                    CoreSharedHelper.getInstance().setMovieFestivalAppLinks(data);
                } else if (data.getPathSegments().size() == 3) {
                    CoreSharedHelper.getInstance().setPackagePreviewLinks(data);
                } else {
                    CoreSharedHelper.getInstance().setOpenPackageAppLinks(data);
                }
                return;
            }

            if (data.getPathSegments().get(0).equals("topic")) {
                CoreSharedHelper.getInstance().setOpenTopicAppLinks(data);
                return;
            }

            if (data.getPathSegments().get(0).equals("announcements")) {
                CoreSharedHelper.getInstance().setOpenAnnouncementsAppLinks(data);
                return;
            }

            if (data.getPathSegments().get(0).equals("announcement")) {
                CoreSharedHelper.getInstance().setOpenAnnouncementAppLinks(data);
                return;
            }

            if (data.getPathSegments().get(0).equals("art_festivals")) {
                CoreSharedHelper.getInstance().setOpenArtFestivalAppLinks(data);
                return;
            }

            if (data.getPathSegments().get(0).equals("o")) {
                CoreSharedHelper.getInstance().setOpenFlagshipAppLinks(data);
                return;
            }

            if (data.getPathSegments().get(0).equals("tag")) {
                CoreSharedHelper.getInstance().setOpenTagAppLinks(data);
                return;
            }

            // Only two-segment account paths with a known second segment are stored. For tickets,
            // a non-empty "doner" parameter marks a ticket transfer and takes precedence over
            // "tab", which only asks for the ticket tab to open. An "/account/tickets" link with
            // neither parameter stores nothing.
            if (data.getPathSegments().get(0).equals("account")) {
                if (data.getPathSegments().size() == 2 && data.getPathSegments().get(1).equals("tickets")) {

                    if (!TextUtils.isEmpty(data.getQueryParameter("doner"))) {
                        CoreSharedHelper.getInstance().setReceiveTicketAppLinks(data);
                    } else if (!TextUtils.isEmpty(data.getQueryParameter("tab"))) {
                        CoreSharedHelper.getInstance().setOpenTicket(true);
                    }

                } else if (data.getPathSegments().size() == 2 && data.getPathSegments().get(1).equals("coupon")) {
                    CoreSharedHelper.getInstance().setECouponAppLinks(data);
                } else if (data.getPathSegments().size() == 2 && data.getPathSegments().get(1).equals("point")) {
                    CoreSharedHelper.getInstance().setArtCoinAppLinks(data);
                } else if (data.getPathSegments().size() == 2 && data.getPathSegments().get(1).equals("point-history")) {
                    CoreSharedHelper.getInstance().setCoinTrackAppLinks(data);
                } else if (data.getPathSegments().size() == 2 && data.getPathSegments().get(1).equals("profile")) {
                    CoreSharedHelper.getInstance().setProfileAppLinks(data);
                } else if (data.getPathSegments().size() == 2 && data.getPathSegments().get(1).equals("order-list")) {
                    CoreSharedHelper.getInstance().setOrderListAppLinks(data);
                }
                return;
            }

            if (data.getPathSegments().get(0).equals("point")) {
                CoreSharedHelper.getInstance().setPointMissionAppLinks(data);
                return;
            }

            if (data.getPathSegments().get(0).equals("search")) {
                // The decoded text is only logged; the setter below receives the undecoded Uri.
                String content = URLDecoder.decode(data.toString(), "UTF-8");
                Log.d(TAG, "onCreate: content = " + content);
                CoreSharedHelper.getInstance().setSearchAppLinks(data);
                return;
            }
            
            if (data.getPathSegments().get(0).equals("contact")) {
                String content = URLDecoder.decode(data.toString(), "UTF-8");
                Log.d(TAG, "onCreate: content = " + content);
                CoreSharedHelper.getInstance().setContactAppLinks(data);
                return;
            }
            
            if (data.getPathSegments().get(0).equals("location")) {
                String content = URLDecoder.decode(data.toString(), "UTF-8");
                Log.d(TAG, "onCreate: content = " + content);
                CoreSharedHelper.getInstance().setDistributionAppLinks(data);
                return;
            }

            if (data.getPathSegments().get(0).equals("about")) {
                String content = URLDecoder.decode(data.toString(), "UTF-8");
                Log.d(TAG, "onCreate: content = " + content);
                CoreSharedHelper.getInstance().setAboutAppLinks(data);
                return;
            }

            if (data.getPathSegments().get(0).equals("register")) {
                String content = URLDecoder.decode(data.toString(), "UTF-8");
                Log.d(TAG, "onCreate: content = " + content);
                CoreSharedHelper.getInstance().setRegisterAppLinks(data);
                return;
            }
            if (data.getPathSegments().get(0).equals("sold_out")) {
                CoreSharedHelper.getInstance().setSoldOutAppLinks(data);
                return;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Called once initMaintainDialog has built maintainDialog, so a caller can show it right away.
     */
    private interface FirebaseInitListener {
        void onReady();
    }

    /**
     * Builds, and replaces on each call, the non-cancelable maintenance dialog using the
     * "maintain" document's maintainMessage. Its button closes the activity. The dismiss listener
     * clears isMaintainDialogShowing, so showMaintainDialog can open it again later. If the query
     * fails or the document is missing, maintainDialog stays as it was and the listener is never
     * called.
     */
    private void initMaintainDialog(FirebaseInitListener listener) {
        FirebaseFirestore.getInstance().collection("config")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                if (document.getId().equals("maintain")) {
                                    String content = (String) document.getData().get("maintainMessage");
                                    maintainDialog = new MaterialDialog.Builder(MainActivity.this)
                                            .cancelable(false)
                                            .content(content)
                                            .positiveText(R.string.common_confirm)
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    if (dialogSafeToClose(dialog)) {
                                                        dialog.dismiss();
                                                    }
                                                    finish();
                                                }
                                            })
                                            .build();
                                    maintainDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            isMaintainDialogShowing = false;
                                        }
                                    });
                                    if (listener != null) {
                                        listener.onReady();
                                    }
                                }
                            }
                        } else {
                            Log.d(TAG, "Error getting documents: ", task.getException());
                        }
                    }
                });

    }

    /**
     * A minimum fetch interval of 0 means a later fetch is not held back by cached values. The
     * settings are applied asynchronously, and no fetch is started here.
     */
    private void initRemoteConfig() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings);
    }

    /**
     * Must be built before securityCheck runs, because both securityCheck and the emulator
     * checker's callback call show() on this field. The dialog cannot be cancelled and its button
     * closes the activity.
     */
    private void initSecurityAlertDialog() {
        securityDialog = new MaterialDialog.Builder(MainActivity.this)
                .cancelable(false)
                .content(getResources().getString(R.string.security_alert_message))
                .positiveText(R.string.common_confirm)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (dialogSafeToClose(dialog)) {
                            dialog.dismiss();
                        }
                        finish();
                    }
                })
                .build();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every registered fragment receives every result, whichever one started the request, so
        // each fragment has to filter on requestCode itself.
        for (Fragment fragment : fragments) {
            ((BaseFragment) fragment).handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // While the emergency page is open, back moves through its history instead of leaving the
        // screen.
        if (binding.emergencyContent.getVisibility() == View.VISIBLE) {
            binding.emergencyContent.goBack();
        } else {
            NavController navController = Navigation.findNavController(this, R.id.main_fragment);
            // The four tab roots close the activity instead of popping the back stack.
            if (navController.getCurrentDestination().getId() == R.id.mainFragment || navController.getCurrentDestination().getId() == R.id.exploreFragment || navController.getCurrentDestination().getId() == R.id.memberFragment || navController.getCurrentDestination().getId() == R.id.ticketManageFragment) {
                finish();
            } else if (navController.getCurrentDestination().getId() == R.id.cartFragment) {
                CartFragment cartFragment = null;
                for (Fragment fragment : fragments) {
                    if (fragment instanceof CartFragment) {
                        cartFragment = (CartFragment) fragment;
                        break;
                    }
                }
                if (cartFragment != null) {
                    cartFragment.handleBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else if (navController.getCurrentDestination().getId() == R.id.authFragment) {
                AuthFragment authFragment = null;
                for (Fragment fragment : fragments) {
                    if (fragment instanceof AuthFragment) {
                        authFragment = (AuthFragment) fragment;
                        break;
                    }
                }
                if (authFragment != null) {
                    authFragment.handleBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else if (navController.getCurrentDestination().getId() == R.id.memberAttributeFragment) {
                MemberAttributeFragment memberAttributeFragment = null;
                for (Fragment fragment : fragments) {
                    if (fragment instanceof MemberAttributeFragment) {
                        memberAttributeFragment = (MemberAttributeFragment) fragment;
                        break;
                    }
                }
                if (memberAttributeFragment != null) {
                    memberAttributeFragment.handleBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else if (navController.getCurrentDestination().getId() == R.id.programFragment) {
                ProgramFragment programFragment = null;
                for (Fragment fragment : fragments) {
                    if (fragment instanceof ProgramFragment) {
                        programFragment = (ProgramFragment) fragment;
                        break;
                    }
                }
                if (programFragment != null) {
                    programFragment.handleBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else if (navController.getCurrentDestination().getId() == R.id.checkoutSuccessFragment) {
                CheckoutSuccessFragment checkoutSuccessFragment = null;
                for (Fragment fragment : fragments) {
                    if (fragment instanceof CheckoutSuccessFragment) {
                        checkoutSuccessFragment = (CheckoutSuccessFragment) fragment;
                        break;
                    }
                }
                if (checkoutSuccessFragment != null) {
                    checkoutSuccessFragment.handleBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else if (navController.getCurrentDestination().getId() == R.id.checkoutAtmFragment) {
                CheckoutAtmFragment checkoutAtmFragment = null;
                for (Fragment fragment : fragments) {
                    if (fragment instanceof CheckoutAtmFragment) {
                        checkoutAtmFragment = (CheckoutAtmFragment) fragment;
                        break;
                    }
                }
                if (checkoutAtmFragment != null) {
                    checkoutAtmFragment.handleBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else if (navController.getCurrentDestination().getId() == R.id.orderDetailFragment) {
                OrderDetailFragment orderDetailFragment = null;
                for (Fragment fragment : fragments) {
                    if (fragment instanceof OrderDetailFragment) {
                        orderDetailFragment = (OrderDetailFragment) fragment;
                        break;
                    }
                }
                if (orderDetailFragment != null) {
                    orderDetailFragment.handleBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else if (navController.getCurrentDestination().getId() == R.id.checkoutFragment) {
                CheckoutFragment checkoutFragment = null;
                for (Fragment fragment : fragments) {
                    if (fragment instanceof CheckoutFragment) {
                        checkoutFragment = (CheckoutFragment) fragment;
                        break;
                    }
                }
                if (checkoutFragment != null) {
                    checkoutFragment.handleBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else if (navController.getCurrentDestination().getId() == R.id.seatFragment) {
                SeatFragment seatFragment = null;
                for (Fragment fragment : fragments) {
                    if (fragment instanceof SeatFragment) {
                        seatFragment = (SeatFragment) fragment;
                        break;
                    }
                }
                if (seatFragment != null) {
                    seatFragment.handleBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else if (navController.getCurrentDestination().getId() == R.id.refundConfirmFragment) {
                RefundConfirmFragment refundConfirmFragment = null;
                for (Fragment fragment : fragments) {
                    if (fragment instanceof RefundConfirmFragment) {
                        refundConfirmFragment = (RefundConfirmFragment) fragment;
                        break;
                    }
                }
                if (refundConfirmFragment != null) {
                    refundConfirmFragment.handleBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else if (navController.getCurrentDestination().getId() == R.id.virtualEventFragment) {
                VirtualEventFragment virtualEventFragment = null;
                for (Fragment fragment : fragments) {
                    if (fragment instanceof VirtualEventFragment) {
                        virtualEventFragment = (VirtualEventFragment) fragment;
                        break;
                    }
                }
                if (virtualEventFragment != null) {
                    virtualEventFragment.handleBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else if (navController.getCurrentDestination().getId() == R.id.checkoutFailFragment) {
                CheckoutFailFragment checkoutFailFragment = null;
                for (Fragment fragment : fragments) {
                    if (fragment instanceof CheckoutFailFragment) {
                        checkoutFailFragment = (CheckoutFailFragment) fragment;
                        break;
                    }
                }
                if (checkoutFailFragment != null) {
                    checkoutFailFragment.handleBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else if (navController.getCurrentDestination().getId() == R.id.autoSelectFragment) {
                AutoSelectFragment autoSelectFragment = null;
                for (Fragment fragment : fragments) {
                    if (fragment instanceof AutoSelectFragment) {
                        autoSelectFragment = (AutoSelectFragment) fragment;
                        break;
                    }
                }
                if (autoSelectFragment != null) {
                    autoSelectFragment.handleBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else if (navController.getCurrentDestination().getId() == R.id.packageAutoSelectFragment) {
                PackageAutoSelectFragment packageAutoSelectFragment = null;
                for (Fragment fragment : fragments) {
                    if (fragment instanceof PackageAutoSelectFragment) {
                        packageAutoSelectFragment = (PackageAutoSelectFragment) fragment;
                        break;
                    }
                }
                if (packageAutoSelectFragment != null) {
                    packageAutoSelectFragment.handleBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else if (navController.getCurrentDestination().getId() == R.id.deleteAccountAgreementFragment) {
                DeleteAccountAgreementFragment deleteAccountAgreementFragment = null;
                for (Fragment fragment : fragments) {
                    if (fragment instanceof DeleteAccountAgreementFragment) {
                        deleteAccountAgreementFragment = (DeleteAccountAgreementFragment) fragment;
                        break;
                    }
                }
                if (deleteAccountAgreementFragment != null) {
                    deleteAccountAgreementFragment.handleBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else if (navController.getCurrentDestination().getId() == R.id.deleteAccountVerifyCodeInputFragment) {
                DeleteAccountVerifyCodeInputFragment deleteAccountVerifyCodeInputFragment = null;
                for (Fragment fragment : fragments) {
                    if (fragment instanceof DeleteAccountVerifyCodeInputFragment) {
                        deleteAccountVerifyCodeInputFragment = (DeleteAccountVerifyCodeInputFragment) fragment;
                        break;
                    }
                }
                if (deleteAccountVerifyCodeInputFragment != null) {
                    deleteAccountVerifyCodeInputFragment.handleBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else if (navController.getCurrentDestination().getId() == R.id.deleteAccountSuccessFragment) {
                DeleteAccountSuccessFragment deleteAccountSuccessFragment = null;
                for (Fragment fragment : fragments) {
                    if (fragment instanceof DeleteAccountSuccessFragment) {
                        deleteAccountSuccessFragment = (DeleteAccountSuccessFragment) fragment;
                        break;
                    }
                }
                if (deleteAccountSuccessFragment != null) {
                    deleteAccountSuccessFragment.handleBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else if (navController.getCurrentDestination().getId() == R.id.deleteAccountFragment) {
                DeleteAccountFragment deleteAccountFragment = null;
                for (Fragment fragment : fragments) {
                    if (fragment instanceof DeleteAccountFragment) {
                        deleteAccountFragment = (DeleteAccountFragment) fragment;
                        break;
                    }
                }
                if (deleteAccountFragment != null) {
                    deleteAccountFragment.handleBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else if (navController.getCurrentDestination().getId() == R.id.deleteAccountRequestVerifyCodeFragment) {
                DeleteAccountRequestVerifyCodeFragment deleteAccountRequestVerifyCodeFragment = null;
                for (Fragment fragment : fragments) {
                    if (fragment instanceof DeleteAccountRequestVerifyCodeFragment) {
                        deleteAccountRequestVerifyCodeFragment = (DeleteAccountRequestVerifyCodeFragment) fragment;
                        break;
                    }
                }
                if (deleteAccountRequestVerifyCodeFragment != null) {
                    deleteAccountRequestVerifyCodeFragment.handleBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else if (navController.getCurrentDestination().getId() == R.id.memberAttributeSignUpFragment) {
                MemberAttributeSignUpFragment memberAttributeSignUpFragment = null;
                for (Fragment fragment : fragments) {
                    if (fragment instanceof MemberAttributeSignUpFragment) {
                        memberAttributeSignUpFragment = (MemberAttributeSignUpFragment) fragment;
                        break;
                    }
                }
                if (memberAttributeSignUpFragment != null) {
                    memberAttributeSignUpFragment.handleBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else {
                // Any destination not listed above uses the default back behaviour.
                super.onBackPressed();
            }
        }
    }

    /**
     * An instance method that writes to the static list. contains() uses equals, so registering
     * the same fragment twice keeps a single entry.
     */
    public void addToParentActivity(BaseFragment baseFragment) {

        if (!fragments.contains(baseFragment)) {
            fragments.add(baseFragment);
        }
    }

    /**
     * Runs two separate checks. EmulatorChecker, given a block list of package and product names,
     * answers asynchronously and shows securityDialog itself when it reports an emulator. The
     * return value comes only from the synchronous build-property test below. For example, a
     * fingerprint starting with "generic" makes this return false.
     */
    public boolean checkEmulatorFree() {

        EmulatorChecker
                .with(MainActivity.this)
                .setBlockedPackages(Lists.newArrayList("com.bluestacks", "com.bignox", "com.microvirt", "com.ldmnq.leidian", "com.andy", "com.genymotion.genymotion", "com.koplayer", "bluestacks", "Nox Player", "MEmu Play", "LDPlayer", "Genymotion", "KoPlayer"))
                .check(new EmulatorChecker.ResultCallback() {

                    @Override
                    public void onResult(boolean isEmulator) {

                        if (isEmulator) {
                            securityDialog.show();
                        }
                    }
                });

        String fingerprint = Build.FINGERPRINT;
        boolean isEmulator = fingerprint.startsWith("generic") || fingerprint.startsWith("unknown") || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86");

        return !isEmulator;
    }

    /**
     * Returns true when RootBeer reports the device as not rooted.
     */
    public boolean checkRootFree() {

        RootBeer rootBeerNative = new RootBeer(MainActivity.this);

        boolean isRooted = rootBeerNative.isRooted();

        Log.d(TAG, "checkRootFree: isRooted = " + isRooted);

        return !isRooted;
    }

    /**
     * Hides the overlay without recording an open time, unlike the tap handlers. showCoverAd may
     * therefore show the ad again the same day.
     */
    public void closeCoverAD() {
        binding.coverAd.setVisibility(View.GONE);
    }

    private void logAddToCart() {
        Bundle item = new Bundle();
        item.putString(FirebaseAnalytics.Param.ITEM_ID, "SKU_123");
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, "Android_test_0225_new_sdk");
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "pants");
        item.putString(FirebaseAnalytics.Param.ITEM_BRAND, "Google");
        item.putString(FirebaseAnalytics.Param.CURRENCY, "TWD");
        item.putDouble(FirebaseAnalytics.Param.QUANTITY, 1);
        item.putDouble(FirebaseAnalytics.Param.PRICE, 100);

        item.putString(FirebaseAnalytics.Param.PROMOTION_ID, "SKU_123");
        item.putString(FirebaseAnalytics.Param.PROMOTION_NAME, "輪播廣告");
        item.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, "輪播項目1");
        item.putString(FirebaseAnalytics.Param.CREATIVE_NAME, "輪播項目1");



        Bundle bundle = new Bundle();
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{item});
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, 100);

        analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
    }

    private void logPurchase() {
        Bundle item = new Bundle();
        item.putString(FirebaseAnalytics.Param.ITEM_ID, "SKU_123");
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, "Android_test_0225_new_sdk");
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "pants");
        item.putString(FirebaseAnalytics.Param.ITEM_BRAND, "Google");
        item.putString(FirebaseAnalytics.Param.CURRENCY, "TWD");
        item.putInt(FirebaseAnalytics.Param.QUANTITY, 1);
        item.putDouble(FirebaseAnalytics.Param.PRICE, 100);

        item.putString(FirebaseAnalytics.Param.PROMOTION_ID, "SKU_123");
        item.putString(FirebaseAnalytics.Param.PROMOTION_NAME, "輪播廣告");
        item.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, "輪播項目1");
        item.putString(FirebaseAnalytics.Param.CREATIVE_NAME, "輪播項目1");

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.AFFILIATION, "電子票");
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "TWD");
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{item});
        bundle.putDouble(FirebaseAnalytics.Param.SHIPPING, 50);
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, "T12345");
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, 500);

        analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);
    }

    private void logViewItem() {
        Bundle item = new Bundle();
        item.putString(FirebaseAnalytics.Param.ITEM_ID, "SKU_123");
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, "Android_test_0225_new_sdk");
        item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "pants");
        item.putString(FirebaseAnalytics.Param.ITEM_BRAND, "Google");

        item.putString(FirebaseAnalytics.Param.PROMOTION_ID,"SKU_123");
        item.putString(FirebaseAnalytics.Param.PROMOTION_NAME, "輪播廣告");
        item.putString(FirebaseAnalytics.Param.CREATIVE_SLOT, "輪播項目1");
        item.putString(FirebaseAnalytics.Param.CREATIVE_NAME, "輪播項目1");

        Bundle bundle = new Bundle();
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Parcelable[]{item});

        analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    /**
     * Hashes the first signing certificate with SHA-1 and formats it as colon-separated uppercase
     * hex. For example, bytes 0x0A and 0xFF give "0A:FF". Any exception returns null, which
     * matches none of the accepted digests.
     */
    public String getSHA1() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest digest = MessageDigest.getInstance("SHA1");
            byte[] publicKey = digest.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF keeps negative bytes from sign-extending. For example, byte -1
                // becomes 255 and prints as "FF", not "FFFFFFFF". A single-digit result such as
                // "A" gets the leading zero below.
                String appendString = Integer.toHexString(0xFF & publicKey[i]).toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String sha1 = hexString.toString();
            // Drops the colon appended after the last byte.
            return sha1.substring(0, sha1.length() - 1);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Checks connectivity immediately, then listens for default-network changes. It is called from
     * onResume and paired with the unregister in onPause. Each call replaces networkCallback, so
     * onPause always unregisters the one registered most recently.
     */
    private void registerNetworkCallback() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        checkAndUpdateNetworkStatus();

        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                runOnUiThread(() -> {

                    // The 500 ms delay gives the new network time to settle before it is probed.
                    // The Handler is created on the UI thread, so it posts to the main looper.
                    new Handler().postDelayed(() -> {
                        checkAndUpdateNetworkStatus();
                    }, 500);
                });
            }

            @Override
            public void onLost(Network network) {
                runOnUiThread(() -> {

                    // A lost network only shows the banner. The CoreSharedHelper connection flag
                    // is updated on the next probe, not here.
                    binding.internetWarning.setVisibility(View.VISIBLE);
                });

            }
        };

        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    public static void removeFromParentActivity(Fragment fragment) {
        if (fragments.contains(fragment)) {
            fragments.remove(fragment);
        }
    }

    private void requestNotificationPermission() {
        // The permission is requested only when it is not already granted. onCreate calls this
        // only on API 33 and later, where POST_NOTIFICATIONS is a runtime permission.
        if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this, new String[]{
                    Manifest.permission.POST_NOTIFICATIONS
            }, REQUEST_CODE_POST_NOTIFICATIONS);
        }
    }

    private void securityCheck() {
        // All three checks run and are logged before any decision, because each result is stored
        // separately rather than short-circuited. Any single failure shows the blocking security
        // dialog.
        boolean signatureSafe = checkSignatureSafe();
        boolean rootSafe = checkRootFree();
        boolean emuSafe = checkEmulatorFree();
        Log.d(TAG, "securityCheck: checkSignatureSafe " + signatureSafe);
        Log.d(TAG, "securityCheck: checkRootFree " + rootSafe);
        Log.d(TAG, "securityCheck: checkEmulatorFree " + emuSafe);

        if (!signatureSafe || !rootSafe || !emuSafe) {
            securityDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // use custom theme
        setTheme(R.style.SplashTheme);
        // The splash theme set above has to be in place before this call and before the layout is
        // inflated below.
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        }

        // status bar 顏色
        Window window = getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.black));
        window.setNavigationBarColor(getResources().getColor(R.color.white));
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(window, window.getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(false);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }

        // 設置 edge-to-edge
        EdgeToEdge.enable(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationPermission();
        }

        initRemoteConfig();

        // 设置窗口背景颜色
        getWindow().setBackgroundDrawableResource(R.color.white);


        OpenArtsUtil.getInstance(); // initialize instance

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // All three view models are scoped to this activity, so fragments that ask for them from
        // the activity share the same instances.
        viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        notificationViewModel = ViewModelProviders.of(this).get(NotificationViewModel.class);
        memberViewModel = ViewModelProviders.of(this).get(MemberViewModel.class);

        // Assigning the static binding here is what showCoverAd and the other static helpers later
        // rely on.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // The layout must contain a NavHostFragment with id main_fragment; the cast and
        // getNavController depend on it.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.main_fragment);
        navController = navHostFragment.getNavController();
        
        // setupCustomNavBarListener runs after this on purpose. It replaces the item-selected
        // listener that NavigationUI installs, so the ticket-tab sign-in and profile checks take
        // effect.
        NavigationUI.setupWithNavController(binding.navBar, navController);
        binding.navBar.setItemPaddingTop(15);
        binding.navBar.setItemPaddingBottom(15);

        // 設置底部導航的點擊監聽器
        setupCustomNavBarListener();

        Intent intent = getIntent();
        // A launch from the share-deprecated notification stores the event and ticket ids for the
        // ticket screen, then switches to the ticket tab through the sign-in path in
        // setNavBarDestination.
        if (intent != null && intent.getStringExtra("NOTIFICATION_TYPE_KEY") != null
                && intent.getStringExtra("NOTIFICATION_TYPE_KEY")
                .equals("NOTIFICATION_TYPE_SHARE_DEPRECATE")) {
            CoreSharedHelper.getInstance()
                    .setDeprecateShareTicket(
                            new TicketManageFragment.DeprecateShareTicket(
                                    intent.getStringExtra("eventId"),
                                    intent.getStringExtra("ticketId")));
            setNavBarDestination(NavBarDestination.TICKET);
        }

        viewModel.getCartInfo();
        notificationViewModel.getAllMessageTabsStatus();

        // The maintenance dialog is built without being shown. The security dialog is built before
        // securityCheck because a failed check shows it at once.
        initMaintainDialog(null);
        initSecurityAlertDialog();
        securityCheck();

        // Tapping the overlay records the current time, which showCoverAd uses to keep the ad
        // hidden for the rest of that day.
        binding.coverAd.setOnClickListener(v -> {
            binding.coverAd.setVisibility(View.GONE);
            DateTime now = new DateTime();
            CoreSharedHelper.getInstance().updateAdOpenTime(now.getMillis());
        });
        // Handles links that start the activity. Links that arrive while it already exists come
        // through onNewIntent.
        handleIntent(getIntent());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the flag each time this activity is destroyed, so the next instance checks
        // notification settings again.
        CoreSharedHelper.getInstance().setCheckIsNotificationEnable(true);
    }

    @Override
    protected void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // networkCallback is null only before the first onResume; after that it is the callback
        // registered by the most recent resume.
        if (networkCallback != null) {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_POST_NOTIFICATIONS && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            } else {

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration happens on every resume and is undone in onPause.
        registerNetworkCallback();

        // The config check is skipped while the emergency page is on screen, so its alert is not
        // shown again over the page.
        if (binding.emergencyContent.getVisibility() != View.VISIBLE) {
            checkFirebaseConfig();
        }

        checkEnablePoint();


        if (!TrueTime.isInitialized()) {
            OpenArtsUtil.getInstance().initTrueTime();
        }
        // Attempts a silent sign-in from cached credentials. On success the current FCM token is
        // fetched and sent to the server only when it differs from the stored one, so repeated
        // resumes with an unchanged token make no request.
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String message) {
                        FirebaseMessaging.getInstance().getToken()
                                .addOnCompleteListener(new OnCompleteListener<String>() {
                                    @Override
                                    public void onComplete(@NonNull Task<String> task) {
                                        if (task.isSuccessful()) {
                                            Log.d(TAG, "onComplete: token received");
                                            if (CoreSharedHelper.getInstance().getFCMToken().equals(task.getResult())) {
                                                return;
                                            } else {
                                                CoreSharedHelper.getInstance().setFCMToken(task.getResult());
                                                viewModel.subscribeDevice(task.getResult());
                                            }
                                        } else {

                                        }
                                    }
                                });
                    }

                    @Override
                    public void signInFail(Exception exception) {

                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation) {

                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception exception) {

                    }
                })
                .signInByCache(MainActivity.this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new receiver is created on every start and unregistered in onStop. Broadcasts are
        // therefore handled only while the activity is visible.
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 根据接收到的广播类型执行相应的操作
                if (intent.getAction().equals(NOTIFY_SHARE_DEPRECATE)) {
                    // The ticket list is refreshed only when the event ticket info screen is the
                    // current destination and its fragment is registered.
                    if (Navigation.findNavController(MainActivity.this, R.id.main_fragment).getCurrentDestination().getId() == R.id.eventTicketInfoFragment) {
                        EventTicketInfoFragment eventTicketInfoFragment = null;
                        for (Fragment fragment : fragments) {
                            if (fragment instanceof EventTicketInfoFragment) {
                                eventTicketInfoFragment = (EventTicketInfoFragment) fragment;
                                break;
                            }
                        }
                        if (eventTicketInfoFragment != null) {
                            eventTicketInfoFragment.updateTicketList();
                        }
                    }
                } else if (intent.getAction().equals(NOTIFY_EVENT_MESSAGE_UPDATE)) {
                    // A message update always shows the notification badge, whichever screen is
                    // showing.
                    setHasNotify(true);
                    if (navController.getCurrentDestination().getId() == R.id.notificationFragment) {
                        NotificationFragment notificationFragment = null;
                        for (Fragment fragment : fragments) {
                            if (fragment instanceof NotificationFragment) {
                                notificationFragment = (NotificationFragment) fragment;
                                break;
                            }
                        }
                    }
                } else if (intent.getAction().equals(CHECK_IS_MAINTAIN)) {
                    checkMaintaining();
                } else if (intent.getAction().equals("NEW_TOKEN")) {
                    String newToken = intent.getStringExtra("token");
                    Log.d(TAG, "New token received");
                    // Acts only for a signed-in user with a non-empty access token. The device is
                    // unsubscribed and signed out with that token, then subscribed with the new
                    // push token. The new token is not written to CoreSharedHelper here.
                    if (!TextUtils.isEmpty(CoreSharedHelper.getInstance().getAccessToken())) {
                        viewModel.unsubscribeDeviceAndSignOut(CoreSharedHelper.getInstance().getAccessToken());
                        viewModel.subscribeDevice(newToken);
                    }
                }
            }
        };

        // 設置廣播接收器的過濾器，以便只接收感興趣的廣播
        IntentFilter filter = new IntentFilter();
        filter.addAction(NOTIFY_SHARE_DEPRECATE);
        filter.addAction(NOTIFY_EVENT_MESSAGE_UPDATE);
        filter.addAction(CHECK_IS_MAINTAIN);
        filter.addAction("NEW_TOKEN");
        // 注册广播接收器
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above a runtime receiver must declare whether it is exported. With
            // Context.RECEIVER_NOT_EXPORTED only broadcasts from inside this app reach it. Older
            // versions take the two-argument overload.
            registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, filter);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(broadcastReceiver);
    }

    public void setHasNotify(boolean hasNotify) {
        binding.hasNotify.setVisibility(hasNotify ? View.VISIBLE : View.GONE);
    }

    public void setHasTodayTicket(boolean hasToday) {
        binding.hasToday.setVisibility(hasToday ? View.VISIBLE : View.GONE);
    }

    /**
     * 設置自定義導航欄的點擊監聽器
     */
    private void setupCustomNavBarListener() {
        // Returning false leaves the tapped item unselected and keeps the current screen. Only the
        // ticket tab is gated. A user who is not signed in is sent to sign-in. A missing profile
        // blocks the tab silently. A profile without a name shows the profile-required dialog. All
        // other tabs navigate normally.
        binding.navBar.setOnItemSelectedListener(item -> {
            if (item.getItemId() == R.id.ticketManageFragment) {
                // 檢查登入狀態
                if (shouldNavigateToAuth()) {
                    return false; // 不選中項目，因為要導航到登入頁面
                }
                
                // 檢查會員資料完整性
                if (shouldNavigateToTicketManage()) {
                    return NavigationUI.onNavDestinationSelected(item, navController);
                } else {
                    return false; // 不選中項目，因為要導航到會員資料頁面
                }
            } else {
                // 對於其他項目，使用內置的NavigationUI.onNavDestinationSelected
                return NavigationUI.onNavDestinationSelected(item, navController);
            }
        });
    }
    
    /**
     * 檢查是否應該導航到認證頁面
     */
    private boolean shouldNavigateToAuth() {
        // Returns true whenever there is no access token. Sign-in is opened only from the explore
        // or member tab; from any other destination the tab switch is still refused, but nothing
        // opens.
        if (CognitoServiceUtil.newInstance().hasAccessToken()) {
            return false; // 已登入，不需要導航到認證頁面
        }
        
        // 未登入，導航到認證頁面
        if (navController.getCurrentDestination() != null && 
            navController.getCurrentDestination().getId() == R.id.exploreFragment) {
            AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(CoreSharedHelper.TICKET_LIST, CoreSharedHelper.PROGRAM_LIST, null).build();
            navController.navigate(R.id.action_exploreFragment_to_authFragment, authFragmentArgs.toBundle());
        } else if (navController.getCurrentDestination() != null && 
                 navController.getCurrentDestination().getId() == R.id.memberFragment) {
            AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(CoreSharedHelper.TICKET_LIST, CoreSharedHelper.MEMBER, null).build();
            navController.navigate(R.id.action_memberFragment_to_authFragment, authFragmentArgs.toBundle());
        }
        return true;
    }
    
    /**
     * 檢查是否應該導航到票券管理頁面
     */
    private boolean shouldNavigateToTicketManage() {
        // A profile that has not loaded yet blocks the tab without any message. The user can try
        // again once the profile is available.
        if (memberViewModel.getProfileLiveData().getValue() == null) {
            return false;
        }
        
        if (TextUtils.isEmpty(memberViewModel.getProfileLiveData().getValue().name)) {
            showProfileRequiredDialog();
            return false;
        }
        
        return true;
    }

    public void setNavBarDestination(NavBarDestination dest) {
        switch (dest) {
            case BROWSE:
                binding.navBar.setSelectedItemId(R.id.exploreFragment);
                break;
            case TICKET:
                // The ticket tab is selected after a cached sign-in attempt, whether it succeeds
                // or fails. Selecting it triggers the nav-bar listener, whose sign-in and profile
                // checks then decide whether the tab actually opens.
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String message) {
                        binding.navBar.setSelectedItemId(R.id.ticketManageFragment);
                    }

                    @Override
                    public void signInFail(Exception exception) {
                        binding.navBar.setSelectedItemId(R.id.ticketManageFragment);
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation continuation) {

                    }

                    @Override
                    public void signOutSuccess() {

                    }

                    @Override
                    public void signOutFail(Exception exception) {

                    }
                }).signInByCache(MainActivity.this);

                break;
            case MEMBER:
                binding.navBar.setSelectedItemId(R.id.memberFragment);
                break;
        }
    }

    public void showMaintainDialog() {
        // If the dialog has not been built yet, it is built from Firestore and shown in onReady.
        // If the query never finds the "maintain" document, nothing is shown.
        if (maintainDialog == null) {

            if (firebaseRemoteConfig == null) {
                initRemoteConfig();
            }
            initMaintainDialog(new FirebaseInitListener() {
                @Override
                public void onReady() {
                    if (!isMaintainDialogShowing) {
                        maintainDialog.show();
                        isMaintainDialogShowing = true;
                    }
                }
            });

        } else {

            // An existing dialog is not shown again while already open, nor over a visible
            // force-update dialog, because the update takes priority.
            if (!isMaintainDialogShowing && (forceUpdateDialog == null || !forceUpdateDialog.isShowing() )) {
                maintainDialog.show();
                isMaintainDialogShowing = true;
            }

        }

    }

    public void showNavBar(BaseFragment.NavBarState navBarState) {
        switch (navBarState) {
            case SHOW:
                binding.navBar.setVisibility(View.VISIBLE);
                break;
            case HIDE:
                binding.navBar.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Replaces any previous confirm dialog with a new one, so only one exists at a time. The
     * window is 90% of the screen width; for example, 1080 px gives 972 px. An empty title hides
     * the title view. LinkMovementMethod makes links in the HTML content clickable. Any exception
     * while building is printed and no dialog appears.
     */
    private void showConfirmDialog(String title, Spanned content, View.OnClickListener onClickListener, boolean cancelable) {
        try {
            if (confirmDialog != null) {
                if (dialogSafeToClose(confirmDialog)) {
                    confirmDialog.dismiss();
                }
                confirmDialog = null;
            }

            confirmDialog = new Dialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.card_view_confirm_dialog, null);
            confirmDialog.setContentView(view);
            Window window = confirmDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(window.getAttributes());
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int screenWidth = displayMetrics.widthPixels;
                layoutParams.width = (int) (screenWidth * 0.9);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
            }

            TextView titleView = view.findViewById(R.id.title);
            TextView contentView = view.findViewById(R.id.message);
            TextView confirmButton = view.findViewById(R.id.confirmButton);
            confirmButton.setText(getResources().getText(R.string.common_go_to));
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
            }

            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setText(content);

            // The line count is known only after layout. Multi-line text is start-aligned and a
            // single line is centred. The listener removes itself after the first pass, so later
            // layouts keep the gravity chosen then.
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (contentView.getLineCount() > 1) {
                                contentView.setGravity(Gravity.START);
                            } else {
                                contentView.setGravity(Gravity.CENTER);
                            }
                            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
            confirmButton.setOnClickListener(onClickListener);
            confirmDialog.setCancelable(cancelable);
            confirmDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Closes any earlier force-update dialog and builds a new one on the same card layout. The
     * close button is visible only when cancelable is true, so a blocking dialog can be left only
     * through the store button.
     */
    private void showForceUpdateDialog(String title, String content, String confirmText, boolean cancelable) {

        if (dialogSafeToClose(forceUpdateDialog)) {
            forceUpdateDialog.dismiss();
        }

        forceUpdateDialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.card_view_confirm_dialog, null);
        forceUpdateDialog.setContentView(view);
        forceUpdateDialog.setCancelable(cancelable);

        TextView titleView = view.findViewById(R.id.title);
        TextView contentView = view.findViewById(R.id.message);
        TextView confirmButton = view.findViewById(R.id.confirmButton);
        ImageView closeButton = view.findViewById(R.id.closeButton);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        contentView.setText(content);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (contentView.getLineCount() > 1) {
                            contentView.setGravity(Gravity.START);
                        } else {
                            contentView.setGravity(Gravity.CENTER);
                        }
                        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
        confirmButton.setText(confirmText);
        // The store button closes the dialog and opens this app's store page through the market
        // scheme. If no app handles that scheme, it opens the same page on the Play Store website.
        confirmButton.setOnClickListener(v -> {

            if (dialogSafeToClose(forceUpdateDialog)) {
                forceUpdateDialog.dismiss();
            }
            String appPackageName = getPackageName(); // 獲取你的應用程式的套件名稱
            try {
                // 透過 Intent 打開 Google Play 上的應用程式頁面
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                // 如果找不到 Google Play，就使用瀏覽器打開
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });
        if (forceUpdateDialog.getWindow() != null) {
            forceUpdateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(forceUpdateDialog.getWindow().getAttributes());
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;
            layoutParams.width = (int) (screenWidth * 0.9);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            forceUpdateDialog.getWindow().setAttributes(layoutParams);
        }

        closeButton.setVisibility(cancelable ? View.VISIBLE : View.GONE);
        closeButton.setOnClickListener(v -> {
            if (dialogSafeToClose(forceUpdateDialog)) {
                forceUpdateDialog.dismiss();
            }
        });
        // show() is skipped while the activity is finishing or destroyed, and a BadTokenException
        // from an invalid window token is caught, because this runs from asynchronous Firestore
        // callbacks.
        try {

            if (!isFinishing() && !isDestroyed()) {
                forceUpdateDialog.show();
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 顯示會員資料不完整的提示對話框
     */
    private void showProfileRequiredDialog() {
        try {
            if (isFinishing()) return;
            
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_profile_required);
            
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                window.setDimAmount(0.5f);
            }
            
            // 準備好動畫
            final View dialogContainer = dialog.findViewById(R.id.dialog_container);
            if (dialogContainer != null) {
                dialogContainer.setAlpha(0f);
                dialogContainer.setScaleX(0.8f);
                dialogContainer.setScaleY(0.8f);
            }
            
            dialog.show();
            
            // 顯示動畫
            if (dialogContainer != null) {
                dialogContainer.animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(300)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
            }
            
            // 設置延遲自動消失
            final Handler handler = new Handler(Looper.getMainLooper());
            final Runnable dismissRunnable = () -> {
                if (dialog.isShowing() && dialogContainer != null) {
                    // 淡出動畫
                    dialogContainer.animate()
                            .alpha(0f)
                            .scaleX(0.8f)
                            .scaleY(0.8f)
                            .setDuration(300)
                            .setInterpolator(new DecelerateInterpolator())
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    try {
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                        
                                        // 導向到會員資料頁面
                                        MemberAttributeFragmentArgs memberAttributeFragmentArgs = 
                                                new MemberAttributeFragmentArgs.Builder(
                                                null,
                                                null,
                                                memberViewModel.getProfileLiveData().getValue().phoneNumber,
                                                memberViewModel.getProfileLiveData().getValue().countryCode,
                                                false,
                                                null,
                                                null,
                                                memberViewModel.getProfileLiveData().getValue().isDeleteFunctionEnabled
                                        ).build();
                                        
                                        // The profile screen is opened only from the explore or
                                        // member tab, because only those destinations have an
                                        // action to it.
                                        if (navController.getCurrentDestination() != null && 
                                                navController.getCurrentDestination().getId() == R.id.exploreFragment) {
                                            navController.navigate(R.id.action_exploreFragment_to_memberAttributeFragment, memberAttributeFragmentArgs.toBundle());
                                        } else if (navController.getCurrentDestination() != null &&
                                                navController.getCurrentDestination().getId() == R.id.memberFragment) {
                                            navController.navigate(R.id.action_memberFragment_to_memberAttributeFragment, memberAttributeFragmentArgs.toBundle());
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                            })
                            .start();
                }
            };
            
            // 1秒後自動消失
            handler.postDelayed(dismissRunnable, 1000);
        } catch (Exception e) {
        }
    }

    /**
     * Called when the user taps the cover ad image, with the ad that was shown.
     */
    public interface CoverAdListener {
        void onAdClick(AdDto adDto);
    }

    /**
     * Shows the full-screen ad at most once per calendar day after it is dismissed. The open time
     * is recorded only when the image or close button is tapped, not when the ad is displayed.
     * Until the user taps, every call shows the ad again. For example, an ad closed at 09:00 is
     * hidden for the rest of that day and shown again on the next call the following day.
     */
    public static void showCoverAd(Context context, AdDto adDto, CoverAdListener coverAdListener) {

        binding.coverImage.setOnClickListener(v -> {
            coverAdListener.onAdClick(adDto);
            binding.coverAd.setVisibility(View.GONE);
            DateTime now = new DateTime();
            CoreSharedHelper.getInstance().updateAdOpenTime(now.getMillis());
        });
        binding.closeAd.setOnClickListener(v -> {
            binding.coverAd.setVisibility(View.GONE);
            DateTime now = new DateTime();
            CoreSharedHelper.getInstance().updateAdOpenTime(now.getMillis());
        });
        // With no recorded open time, for example on a first launch, the ad is always shown.
        if (CoreSharedHelper.getInstance().getAdOpenTime() == null) {
            GlideApp.with(context)
                    .load(adDto.imageUrl)
                    .into(binding.coverImage);
            binding.coverAd.setVisibility(View.VISIBLE);
        } else {
            Calendar openAdTime = Calendar.getInstance();
            openAdTime.setTime(new Date(CoreSharedHelper.getInstance().getAdOpenTime()));

            Calendar now = Calendar.getInstance();
            // The ad is loaded and shown only when isDateSame reports the stored time and now as
            // different days; otherwise the overlay is hidden.
            boolean isSameDay = OpenArtsUtil.getInstance().isDateSame(openAdTime, now);
            if (!isSameDay) {
                GlideApp.with(context)
                        .load(adDto.imageUrl)
                        .into(binding.coverImage);
                binding.coverAd.setVisibility(View.VISIBLE);
            } else {
                binding.coverAd.setVisibility(View.GONE);
            }
        }

    }

}

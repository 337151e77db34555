package edu.dalvotix.oa.plus.ticket;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.google.firebase.FirebaseApp;

import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.stub.server.StubServer;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.widget.BusyIndicatorDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run: the device state a phone would give the app (Firebase started by its init provider, which
 * Robolectric does not run; an active cellular network with internet), the stand-in server, MainActivity launched, and
 * helpers to read what the screen shows.
 */
public final class TestHost {
    public final StubServer server;
    public final MainActivity activity;

    private TestHost(StubServer server, MainActivity activity) {
        this.server = server;
        this.activity = activity;
    }

    /** Device state only (call before building an activity yourself). */
    public static void prepareDevice() {
        Application app = RuntimeEnvironment.getApplication();
        // The Wi-Fi probe of OpenArtsUtil would connect to a public DNS address: point it at this machine.
        System.setProperty("ticket.dns.server", "127.0.0.1");
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Stand-in server up, device prepared, MainActivity launched and given time to load. */
    public static TestHost launch() throws Exception {
        return launch(null);
    }

    /** As {@link #launch()}, with the intent that starts MainActivity (a tapped notification, a link), or null. */
    public static TestHost launch(Intent intent) throws Exception {
        StubServer server = StubServer.start();
        try {
            prepareDevice();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            TestHost host = new TestHost(server, activity);
            host.idle(2000);
            return host;
        } catch (Exception | Error e) {
            server.shutdown();
            throw e;
        }
    }

    public void stop() throws Exception {
        shutDown(server);
    }

    /**
     * Shuts the stand-in server down while the main looper keeps running, so a call of the finished test that waits for a
     * main-thread callback can end; a late connection that keeps the server's queue busy past its wait fails no test.
     */
    public static void shutDown(StubServer server) throws InterruptedException {
        Thread shutdown = new Thread(() -> {
            try {
                server.shutdown();
            } catch (Exception ignored) {
            }
        });
        shutdown.start();
        while (shutdown.isAlive()) {
            ShadowLooper.idleMainLooper();
            shutdown.join(20);
        }
    }

    /** Runs the main looper for about the given time, so answers from the io threads are delivered. */
    public void idle(int millis) throws InterruptedException {
        for (int t = 0; t < millis; t += 50) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    public NavController nav() {
        return nav(activity);
    }

    /** Texts of the text views shown on screen, in every window (dialogs included), top window last. */
    public static List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    // Steps the parts' test supports share.

    /** The time a support's waitFor gives its condition. */
    public static final long WAIT_MILLIS = 45000;

    /**
     * Runs the main looper with the given step, 20 ms apart (answers come from the io threads), until the condition holds
     * (checked after each step) or the time is up; false when the time ran out.
     */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis, Runnable idleStep) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            idleStep.run();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /** The stand-in's default user (stubs/main/resources/cognito-users.json), the one {@link #signIn} signs in. */
    public static final String PHONE = "912345678";
    public static final String PASSWORD = "Passw0rd!";

    /**
     * Signs in the stand-in's default user (a cached Cognito session, as after the app's own sign-in); {@code waitFor} runs
     * the main looper until its condition holds.
     */
    public static void signIn(BiConsumer<BooleanSupplier, String> waitFor) {
        AtomicReference<String> result = new AtomicReference<>();
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override public void needChangePassword(ChallengeContinuation continuation) { result.set("challenge"); }
            @Override public void signInSuccess(String userIdentityId) { result.set("ok"); }
            @Override public void signInFail(Exception e) { result.set("fail " + e); }
            @Override public void signOutFail(Exception e) { }
            @Override public void signOutSuccess() { }
        }).signIn(RuntimeEnvironment.getApplication(), "+886", PHONE, PASSWORD);
        waitFor.accept(() -> result.get() != null, "sign-in");
        if (!"ok".equals(result.get())) throw new AssertionError(result.get());
    }

    /** Closes the start's cover ad by finger once it shows: it lies over every page until closed. */
    public static void closeCoverAd(MainActivity activity, BiConsumer<BooleanSupplier, String> waitFor) {
        View closeAd = activity.findViewById(R.id.closeAd);
        waitFor.accept(() -> closeAd.isShown() && closeAd.getWidth() > 0, "the cover ad");
        tap(closeAd);
    }

    /** An intent that starts MainActivity, with an app link (e.g. "https://www.tickets.example/topic/topic-1") when one is given. */
    public static Intent appLinkIntent(String appLink) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (appLink != null) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(appLink));
        }
        return intent;
    }

    public static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.main_fragment);
    }

    /** The id of the destination shown, 0 when there is none. */
    public static int destination(MainActivity activity) {
        NavController nav = nav(activity);
        return nav.getCurrentDestination() == null ? 0 : nav.getCurrentDestination().getId();
    }

    /** The fragment shown by the nav host. */
    public static Fragment shownFragment(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The text views with text under the root, in layout order, that are VISIBLE with all their parents (whether the
     * window counts as shown is not asked, unlike {@link #visibleTexts()}).
     */
    public static List<TextView> visibleTextViews(View root) {
        List<TextView> views = new ArrayList<>();
        collectVisible(root, views);
        return views;
    }

    /** The texts of {@link #visibleTextViews(View)}. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : visibleTextViews(root)) texts.add(view.getText().toString());
        return texts;
    }

    private static void collectVisible(View view, List<TextView> views) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) views.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectVisible(((ViewGroup) view).getChildAt(i), views);
        }
    }

    /** The first view under the root (the root itself first, then depth first) that matches, or null. */
    public static View findView(View root, Predicate<View> match) {
        if (match.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findView(((ViewGroup) root).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** True for a text view whose text contains the text. */
    public static boolean textContains(View view, String text) {
        return view instanceof TextView && ((TextView) view).getText().toString().contains(text);
    }

    /** The dialogs shown that are still showing, the one shown last first. */
    public static List<Dialog> showingDialogs() {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) dialogs.add(dialog);
        }
        Collections.reverse(dialogs);
        return dialogs;
    }

    /** True while a busy mask (a full-screen dialog that takes every touch) is showing: a user waits for it to go. */
    public static boolean busyMaskShown() {
        return showingDialogs().stream().anyMatch(dialog -> dialog instanceof BusyIndicatorDialog);
    }

    /**
     * Taps the view as a finger does: brings it on screen as a user's scroll would, then sends a touch (down, up) at its
     * centre to the window that shows it, so whatever lies there on screen gets it. Fails when the view isn't shown or has
     * no size, as no finger could reach it, or when it left the screen while brought on (a late answer redrew the page).
     */
    public static void tap(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("not on screen, can't be tapped: " + view);
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        if (!view.isAttachedToWindow()) throw new AssertionError("redrawn before the tap: " + view);
        Rect at = windowRect(view);
        float x = at.exactCenterX(), y = at.exactCenterY();
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Presses the keyboard's key on the input as its IME would: the editor action the input asks for (none where it asks for none). */
    public static void pressKeyboardKey(TextView input) {
        input.onEditorAction(input.getImeOptions() & EditorInfo.IME_MASK_ACTION);
    }

    /** Fails unless each view under the root with the given ids is shown with a size and lies whole inside its window. */
    public static void assertOnScreen(View root, int... ids) {
        for (int id : ids) {
            View part = root.findViewById(id);
            Rect at = windowRect(part);
            if (!part.isShown() || at.isEmpty() || !windowRect(part.getRootView()).contains(at)) {
                throw new AssertionError(root.getResources().getResourceEntryName(id) + " not on screen: " + at);
            }
        }
    }

    /** The view's rectangle in its window. */
    public static Rect windowRect(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}

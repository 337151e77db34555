package edu.dalvotix.oa.plus.ticket;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.stub.server.StubServer;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;

/**
 * The steps the parts' test supports share, on TestHost's device state: the stand-in server (started first, so a test can
 * seed it), sign-in, MainActivity started (with an app link when given), waiting and reading the screen.
 */
public abstract class AppTestSupport {
    protected StubServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        TestHost.prepareDevice();
    }

    @After
    public void stopServer() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        TestHost.shutDown(server);
    }

    /** Signs in the stand-in's default user (a cached Cognito session, as after the app's own sign-in); returns its access token. */
    protected String signIn() {
        TestHost.signIn(this::waitFor);
        return CoreSharedHelper.getInstance().getAccessToken();
    }

    protected MainActivity launch() {
        return launch((Intent) null);
    }

    /** Starts MainActivity, with an app link (e.g. "https://www.tickets.example/topic/topic-1") when one is given. */
    protected MainActivity launch(String appLink) {
        return launch(TestHost.appLinkIntent(appLink));
    }

    /** Starts MainActivity with the given intent (e.g. the extras a tapped push message carries), or a plain one for null. */
    protected MainActivity launch(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    protected NavController nav() {
        return TestHost.nav(activity);
    }

    /** The id of the destination shown, 0 when there is none. */
    protected int destination() {
        return TestHost.destination(activity);
    }

    protected void waitForDestination(int id) {
        waitFor(() -> destination() == id, "destination " + activity.getResources().getResourceEntryName(id));
    }

    /** The fragment shown by the nav host. */
    protected Fragment current() {
        return TestHost.shownFragment(activity);
    }

    /** Runs what is due on the main looper. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers come from the io threads). */
    protected void waitFor(BooleanSupplier condition, String what) {
        if (TestHost.idleUntil(condition, TestHost.WAIT_MILLIS, this::idle)) return;
        throw new AssertionError("timed out waiting for " + what + "; screen: " + screenText() + "; requests: " + server.requests()
                + "; unanswered: " + server.unanswered() + "; destination: " + (activity == null ? 0 : destination()));
    }

    /** TestHost's texts of every window (dialogs included), and the activity's own view tree (its window may not count as shown). */
    protected List<String> screenText() {
        List<String> texts = TestHost.visibleTexts();
        if (activity != null) texts.addAll(TestHost.visibleTexts(activity.getWindow().getDecorView()));
        return texts;
    }

    /** True when a text on screen contains the text. */
    protected boolean shows(String text) {
        for (String t : screenText()) if (t.contains(text)) return true;
        return false;
    }

    /**
     * A finger's tap on the view that the search finds, once one is on screen (the search gives null or fails until then);
     * when the page is redrawn under the finger (a late answer rebuilds a list), it is found and tapped again, as a user does.
     */
    protected void tapWhenShown(Supplier<View> search, String what) {
        waitFor(() -> {
            try {
                View shown = search.get();
                if (shown == null) return false;
                TestHost.tap(shown);
                return true;
            } catch (AssertionError redrawnOrNotYetShown) {
                return false;
            }
        }, "a tap on " + what);
        idle();
    }

    /** The start's cover ad, once shown, closed by finger: it lies over every page until closed. */
    protected void closeCoverAd() {
        TestHost.closeCoverAd(activity, this::waitFor);
    }
}

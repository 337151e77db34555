package edu.dalvotix.oa.plus.ticket.explore;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.stub.server.StubServer;

/** Shared steps of the browsing tests (on a tall screen, so whole lists are laid out): the stand-in server, sign-in, start from MainActivity, waiting and tapping. */
@Config(qualifiers = "w411dp-h2000dp")
public abstract class DiscoveryTestSupport {
    protected StubServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        TestHost.prepareDevice();
        // the device is online from the start (the app's own probe confirms it a moment later)
        edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.setHasInternetConnection(true);
    }

    @After
    public void stopServer() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        TestHost.shutDown(server);
    }

    /** Signs in the stand-in's default user. */
    protected void signIn() {
        TestHost.signIn(this::waitFor);
    }

    /** Starts MainActivity, with an app link (e.g. "https://www.tickets.example/topic/topic-1") when one is given. */
    protected MainActivity launch(String appLink) {
        return launch(TestHost.appLinkIntent(appLink));
    }

    /** Starts MainActivity with the given intent (e.g. the extras a tapped push message carries). */
    protected MainActivity launch(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    protected NavController nav() {
        return TestHost.nav(activity);
    }

    protected int destination() {
        return TestHost.destination(activity);
    }

    protected void waitForDestination(int id) {
        waitFor(() -> destination() == id, "destination " + activity.getResources().getResourceEntryName(id));
    }

    /** Runs what is due on the main looper and lets one frame pass, so lists lay out their rows. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(17));
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    protected void waitFor(BooleanSupplier condition, String what) {
        if (TestHost.idleUntil(condition, 20000, this::idle)) return;
        throw new AssertionError("timed out waiting for " + what + "; screen: " + screenText() + "; unanswered: " + server.unanswered() + "; requests: " + server.requests() + "; destination: " + destination());
    }

    protected void waitForText(String text) {
        waitFor(() -> find(text) != null, "text " + text);
    }

    /** The visible texts of the activity's window, in layout order. */
    protected List<String> screenText() {
        return activity == null ? new ArrayList<>() : TestHost.visibleTexts(activity.getWindow().getDecorView());
    }

    /** The first visible TextView whose text contains the given text. */
    protected TextView find(String text) {
        if (activity == null) return null;
        for (TextView v : TestHost.visibleTextViews(activity.getWindow().getDecorView())) if (v.getText().toString().contains(text)) return v;
        return null;
    }

    /** Taps the row of a list that shows the text (the row view itself, so the adapter's item listener runs). */
    protected void tapText(String text) {
        View v = find(text);
        if (v == null) throw new AssertionError("no view shows " + text + "; screen: " + screenText());
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView) && !v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** The fragment shown by the nav host. */
    protected Fragment current() {
        return TestHost.shownFragment(activity);
    }
}

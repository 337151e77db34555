package edu.dalvotix.oa.plus.ticket.explore;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.stub.server.StubServer;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;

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
        server.shutdown();
    }

    /** Signs in the stand-in's default user. */
    protected void signIn() {
        AtomicReference<String> result = new AtomicReference<>();
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override public void needChangePassword(ChallengeContinuation continuation) { result.set("challenge"); }
            @Override public void signInSuccess(String userIdentityId) { result.set("ok"); }
            @Override public void signInFail(Exception e) { result.set("fail " + e); }
            @Override public void signOutFail(Exception e) { }
            @Override public void signOutSuccess() { }
        }).signIn(RuntimeEnvironment.getApplication(), "+886", "912345678", "Passw0rd!");
        waitFor(() -> result.get() != null, "sign-in");
        if (!"ok".equals(result.get())) throw new AssertionError(result.get());
    }

    /** Starts MainActivity, with an app link (e.g. "https://www.tickets.example/topic/topic-1") when one is given. */
    protected MainActivity launch(String appLink) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (appLink != null) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(appLink));
        }
        return launch(intent);
    }

    /** Starts MainActivity with the given intent (e.g. the extras a tapped push message carries). */
    protected MainActivity launch(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    protected NavController nav() {
        return Navigation.findNavController(activity, R.id.main_fragment);
    }

    protected int destination() {
        return nav().getCurrentDestination() == null ? 0 : nav().getCurrentDestination().getId();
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
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what + "; screen: " + screenText() + "; unanswered: " + server.unanswered() + "; requests: " + server.requests() + "; destination: " + destination());
    }

    protected void waitForText(String text) {
        waitFor(() -> find(text) != null, "text " + text);
    }

    /** The visible texts of the activity's window, in layout order. */
    protected List<String> screenText() {
        List<String> texts = new ArrayList<>();
        if (activity != null) collect(activity.getWindow().getDecorView(), texts, null);
        return texts;
    }

    /** The first visible TextView whose text contains the given text. */
    protected TextView find(String text) {
        List<TextView> views = new ArrayList<>();
        if (activity != null) collect(activity.getWindow().getDecorView(), new ArrayList<>(), views);
        for (TextView v : views) if (v.getText().toString().contains(text)) return v;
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

    private static void collect(View view, List<String> texts, List<TextView> views) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
            if (views != null) views.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts, views);
        }
    }

    /** The fragment shown by the nav host. */
    protected Fragment current() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}

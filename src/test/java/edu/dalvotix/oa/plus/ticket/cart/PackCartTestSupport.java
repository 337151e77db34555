package edu.dalvotix.oa.plus.ticket.cart;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.stub.server.StubServer;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Steps the cart, coupon and package tests share, on top of TestHost (device state, screen texts): the stand-in server
 * started first (so the signed-in user and the seeded cart belong to it), sign-in, start with an app link, calls, waiting.
 */
public abstract class PackCartTestSupport {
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

    /** Calls the stand-in back end directly, as the app would (e.g. to put tickets in the cart). */
    protected String call(String method, String path, String json, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + "service.arts-booking.example/" + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) request.header("Authorization", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body() == null ? "" : response.body().string();
        }
    }

    protected MainActivity launch() throws Exception {
        return launch(null);
    }

    /** Starts MainActivity, with an app link such as "https://www.tickets.example/account/coupon" when given. */
    protected MainActivity launch(String appLink) throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class,
                appLink == null ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(appLink))).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    protected int destination() {
        return TestHost.destination(activity);
    }

    protected void waitForDestination(int id) {
        waitFor(() -> destination() == id, "destination " + activity.getResources().getResourceEntryName(id));
    }

    protected void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the condition holds (answers arrive from the io threads). */
    protected void waitFor(BooleanSupplier condition, String what) {
        if (TestHost.idleUntil(condition, 30000, this::idle)) return;
        throw new AssertionError("timed out waiting for " + what + "; screen: " + screenText()
                + (server == null ? "" : "; requests: " + server.requests()));
    }

    /** TestHost's texts of every window, and the activity's own view tree (its window may not count as shown). */
    protected List<String> screenText() {
        List<String> texts = TestHost.visibleTexts();
        if (activity != null) texts.addAll(TestHost.visibleTexts(activity.getWindow().getDecorView()));
        return texts;
    }

    protected boolean shows(String text) {
        for (String t : screenText()) if (t.contains(text)) return true;
        return false;
    }

    /** The view reached from the shown screen through the ids in turn (e.g. a list, then a view in it), once it is shown. */
    protected View shown(int... ids) {
        View[] found = new View[1];
        waitFor(() -> {
            Fragment screen = TestHost.shownFragment(activity);
            View view = screen == null ? null : screen.getView();
            for (int i = 0; view != null && i < ids.length; i++) view = view.findViewById(ids[i]);
            found[0] = view;
            return view != null && view.isShown();
        }, "view " + activity.getResources().getResourceEntryName(ids[ids.length - 1]));
        return found[0];
    }
}

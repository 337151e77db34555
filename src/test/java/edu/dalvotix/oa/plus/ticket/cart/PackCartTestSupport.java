package edu.dalvotix.oa.plus.ticket.cart;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import org.robolectric.RuntimeEnvironment;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.stub.server.StubServer;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Shared steps of the cart, coupon and package tests on top of TestHost: the stand-in server, sign-in, start with an app link, waiting. */
public abstract class PackCartTestSupport {
    protected StubServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        edu.dalvotix.oa.plus.ticket.TestHost.prepareDevice();
    }

    @After
    public void stopServer() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        server.shutdown();
    }

    /** Signs in the stand-in's default user and returns its access token. */
    protected String signIn() {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<String> result = new AtomicReference<>();
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override public void needChangePassword(ChallengeContinuation continuation) { result.set("challenge"); }
            @Override public void signInSuccess(String userIdentityId) { result.set("ok"); }
            @Override public void signInFail(Exception e) { result.set("fail " + e); }
            @Override public void signOutFail(Exception e) { }
            @Override public void signOutSuccess() { }
        }).signIn(app, "+886", "912345678", "Passw0rd!");
        waitFor(() -> result.get() != null, "sign-in");
        if (!"ok".equals(result.get())) throw new AssertionError(result.get());
        return edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.getInstance().getAccessToken();
    }

    /** Calls the stand-in back end directly (as the app would), e.g. to put tickets in the cart. */
    protected String call(String method, String path, String json, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + "service.arts-booking.example/" + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) request.header("Authorization", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body() == null ? "" : response.body().string();
        }
    }

    protected MainActivity launch() {
        return launch(null);
    }

    /** Starts MainActivity, with an app link (e.g. "https://www.tickets.example/account/coupon") when one is given. */
    protected MainActivity launch(String appLink) {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (appLink != null) {
            intent.setAction(android.content.Intent.ACTION_VIEW);
            intent.setData(android.net.Uri.parse(appLink));
        }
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

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers come from other threads). */
    protected void waitFor(BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + 45000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what + "; screen: " + screenText() + "; requests: " + server.requests());
    }

    protected List<String> screenText() {
        return edu.dalvotix.oa.plus.ticket.TestHost.visibleTexts();
    }

    protected boolean shows(String text) {
        for (String t : screenText()) if (t.contains(text)) return true;
        return false;
    }

    /** The fragment shown by the nav host. */
    protected Fragment current() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}

package edu.dalvotix.oa.plus.ticket.member;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.stub.server.StubServer;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;

/**
 * Shared steps of the account tests: the stand-in server, sign-in, start from MainActivity, waiting and reading the screen.
 * The screen is tall so that whole option lists are laid out.
 */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h2000dp")
public abstract class AccountTestSupport {
    public static final String PHONE = "912345678";
    public static final String PASSWORD = "Passw0rd!";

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

    /** Signs the stand-in's default user in (as a cached session) before the app starts. */
    protected void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<String> result = new AtomicReference<>();
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            @Override public void needChangePassword(ChallengeContinuation continuation) { result.set("challenge"); }
            @Override public void signInSuccess(String userId) { result.set("ok"); }
            @Override public void signInFail(Exception e) { result.set("fail " + e); }
            @Override public void signOutFail(Exception e) { }
            @Override public void signOutSuccess() { }
        }).signIn(app, "+886", PHONE, PASSWORD);
        waitFor(() -> result.get() != null, "sign-in");
        if (!"ok".equals(result.get())) throw new AssertionError(result.get());
    }

    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /**
     * Starts the app and opens the member tab. The explore tab's onDestroyView clears the shared member view model when
     * its exit ends, which here (the stand-in answers at once) can come after the profile arrived; the profile is then
     * asked for again, as the tab does on its next view.
     */
    protected void openMemberTab() {
        launch();
        click(R.id.memberFragment);
        waitForDestination(R.id.memberFragment);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        waitFor(() -> host.getChildFragmentManager().getFragments().stream()
                .allMatch(f -> f == fragment() || f.getView() == null), "the explore tab's view to go");
        idleFor(300);
        MemberViewModel member = MemberFragment.getViewModel((MemberFragment) fragment());
        if (edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil.newInstance().hasAccessToken() && member.getProfileLiveData().getValue() == null) {
            member.getUserProfile();
            waitFor(() -> member.getProfileLiveData().getValue() != null, "profile");
        }
    }

    /** Runs the main looper for about the given time (e.g. past the app's one-second online cache). */
    protected void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) idleSome();
    }

    private void idleSome() {
        idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected NavController nav() {
        return Navigation.findNavController(activity, R.id.main_fragment);
    }

    protected int destination() {
        return nav().getCurrentDestination() == null ? 0 : nav().getCurrentDestination().getId();
    }

    protected Fragment fragment() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected void waitForDestination(int id) {
        waitFor(() -> destination() == id, "destination " + activity.getResources().getResourceEntryName(id));
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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
        throw new AssertionError("timed out waiting for " + what + "; screen: " + screenText() + "; dialog: " + dialogText()
                + "; requests: " + server.requests());
    }

    protected void waitForText(String text) {
        waitFor(() -> TestHost.visibleTexts().contains(text), "text \"" + text + "\"");
    }

    protected View view(int id) {
        View found = fragment() != null && fragment().getView() != null ? fragment().getView().findViewById(id) : null;
        return found != null ? found : activity.findViewById(id);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
        idle();
    }

    /** Clicks the first visible view in the window whose text equals the text. */
    protected void clickText(String text) {
        View found = findText(activity.getWindow().getDecorView(), text);
        if (found == null && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            found = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        }
        if (found == null) throw new AssertionError("no view with text " + text + " in " + screenText() + " / " + dialogText());
        // A row's click listener sits on the row (the adapter's item view), so click the first clickable ancestor.
        View target = found;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        idle();
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The visible texts of the activity's window, in layout order. */
    protected List<String> screenText() {
        List<String> out = new ArrayList<>();
        if (activity != null) texts(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The visible texts of the latest dialog still showing (empty when none). */
    protected List<String> dialogText() {
        List<String> out = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) texts(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}

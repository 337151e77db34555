package edu.dalvotix.oa.plus.ticket.ticket;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.stub.server.StubServer;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;

/**
 * Steps shared by the ticket tests, on CORE's TestHost device set-up: the stand-in server (started first, so a test can
 * seed it), sign-in, MainActivity started (with an app link when given), the ticket tab and an event's tickets.
 */
public abstract class TicketTestSupport {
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
        server.shutdown();
    }

    /** Signs in the stand-in's default user (a cached session, as after the app's own sign-in). */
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

    protected void launch() {
        launch(null);
    }

    /** Starts MainActivity, with an app link (e.g. "https://www.tickets.example/account/tickets?…") when one is given. */
    protected void launch(String appLink) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (appLink != null) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(appLink));
        }
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        idle();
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

    /** The fragment shown by the nav host. */
    protected Fragment current() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (answers come from the io threads). */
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
        return TestHost.visibleTexts();
    }

    protected boolean shows(String text) {
        for (String t : screenText()) if (t.contains(text)) return true;
        return false;
    }

    /** Signs in, starts the app (with an app link when given) and opens the ticket tab. */
    protected void openTicketTab(String appLink) {
        signIn();
        launch(appLink);
        // The ticket tab opens once the member profile (with a name) has loaded.
        MemberViewModel member = ViewModelProviders.of(activity).get(MemberViewModel.class);
        long end = System.currentTimeMillis() + 8000;
        while (System.currentTimeMillis() < end && destination() != R.id.ticketManageFragment
                && member.getProfileLiveData().getValue() == null) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (destination() != R.id.ticketManageFragment) {
            if (member.getProfileLiveData().getValue() == null) {
                // Leaving the app and coming back loads the profile again (explore screen's onResume).
                controller.pause().resume();
                waitFor(() -> member.getProfileLiveData().getValue() != null, "member profile");
            }
            activity.findViewById(R.id.ticketManageFragment).performClick();
        }
        waitForDestination(R.id.ticketManageFragment);
    }

    /** From the ticket tab, opens the event whose row (in the list with the given id) shows the name. */
    protected void openEvent(int listId, String name) {
        waitFor(() -> {
            RecyclerView list = activity.findViewById(listId);
            if (find(list, name) != null) return true;
            // Rows below the screen: scroll on.
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            if (count > 0) list.scrollToPosition(Math.min(count - 1, list.getChildCount() + 1));
            return false;
        }, name + " in the list");
        View row = find(activity.findViewById(listId), name);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        waitForDestination(R.id.eventTicketInfoFragment);
    }

    /** Clicks a view of a ticket row in the event's ticket list (the row's child-click). */
    protected void clickInRow(int row, int viewId) {
        RecyclerView list = activity.findViewById(R.id.contentList);
        // Position 0 is the event header.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > row + 1, "ticket row " + row);
        list.scrollToPosition(row + 1);
        waitFor(() -> list.getLayoutManager().findViewByPosition(row + 1) != null, "ticket row " + row + " on screen");
        list.getLayoutManager().findViewByPosition(row + 1).findViewById(viewId).performClick();
        idle();
    }

    /** Opens the ticket tab and then the event whose list row shows the name. */
    protected void openEventFromTab(String name) {
        openTicketTab(null);
        openEvent(R.id.upcomingTicketList, name);
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.contentList)).getChildCount() > 1, "tickets of " + name);
    }

    /** Clicks the view showing the text in a dialog on screen. */
    protected void clickInDialog(String text) {
        waitFor(() -> dialogShows(text), "dialog with " + text);
        View view = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            View exact = dialog.isShowing() ? findExact(dialog.getWindow().getDecorView(), text) : null;
            if (exact != null) view = exact;
        }
        if (view == null) view = dialogView(text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** The view showing the text in a dialog on screen (the dialog shown last first), or null. */
    protected View dialogView(String text) {
        java.util.List<android.app.Dialog> dialogs = new java.util.ArrayList<>(ShadowDialog.getShownDialogs());
        java.util.Collections.reverse(dialogs);
        for (android.app.Dialog dialog : dialogs) {
            if (!dialog.isShowing()) continue;
            View found = find(dialog.getWindow().getDecorView(), text);
            if (found != null) return found;
        }
        return null;
    }

    protected String string(int id, Object... args) {
        return activity.getString(id, args);
    }

    /** The dialog on screen that shows the text, or null. */
    protected android.app.Dialog dialogWith(String text) {
        java.util.List<android.app.Dialog> dialogs = new java.util.ArrayList<>(ShadowDialog.getShownDialogs());
        java.util.Collections.reverse(dialogs);
        for (android.app.Dialog dialog : dialogs) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) return dialog;
        }
        return null;
    }

    protected boolean dialogShows(String text) {
        return dialogView(text) != null;
    }

    protected static View findExact(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findExact(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets time pass as a user would (the main looper keeps running). */
    protected void pause(int millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

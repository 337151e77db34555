package edu.dalvotix.oa.plus.ticket.ticket;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import edu.dalvotix.oa.plus.ticket.AppTestSupport;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;

/**
 * Steps shared by the ticket tests, on top of AppTestSupport (stand-in server, sign-in, MainActivity started): the ticket
 * tab, an event's tickets and its dialogs.
 */
public abstract class TicketTestSupport extends AppTestSupport {
    /** Signs in, starts the app (with an app link when given) and opens the ticket tab. */
    protected void openTicketTab(String appLink) {
        signIn();
        launch(appLink);
        // The ticket tab opens once the member profile (with a name) has loaded.
        MemberViewModel member = ViewModelProviders.of(activity).get(MemberViewModel.class);
        BooleanSupplier tabOrProfile = () -> destination() == R.id.ticketManageFragment || member.getProfileLiveData().getValue() != null;
        if (!tabOrProfile.getAsBoolean()) TestHost.idleUntil(tabOrProfile, 8000, this::idle);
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

    /** By finger from the start: signs in, starts the app, closes the cover ad and taps the ticket tab once the profile has loaded. */
    protected void openTicketTabByFinger() {
        signIn();
        launch();
        closeCoverAd();
        MemberViewModel member = ViewModelProviders.of(activity).get(MemberViewModel.class);
        // Leaving the app and coming back loads the profile, which the ticket tab needs (as in openTicketTab).
        if (member.getProfileLiveData().getValue() == null) controller.pause().resume();
        waitFor(() -> member.getProfileLiveData().getValue() != null, "member profile");
        TestHost.tap(activity.findViewById(R.id.ticketManageFragment));
        waitForDestination(R.id.ticketManageFragment);
    }

    /** By finger on the ticket tab: taps the row of the upcoming event with the name. */
    protected void openEventByFinger(String name) {
        RecyclerView events = activity.findViewById(R.id.upcomingTicketList);
        waitFor(() -> find(events, name) != null, name + "'s row");
        TestHost.tap(find(events, name));
        waitForDestination(R.id.eventTicketInfoFragment);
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

    /** Taps by finger a view of a ticket row in the event's ticket list, once the row is laid out. */
    protected void tapInRow(int row, int viewId) {
        RecyclerView list = activity.findViewById(R.id.contentList);
        // Position 0 is the event header.
        waitFor(() -> list.getLayoutManager().findViewByPosition(row + 1) != null, "ticket row " + row + " on screen");
        TestHost.tap(list.getLayoutManager().findViewByPosition(row + 1).findViewById(viewId));
    }

    /** Opens the ticket tab and then the event whose list row shows the name. */
    protected void openEventFromTab(String name) {
        openTicketTab(null);
        openEvent(R.id.upcomingTicketList, name);
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.contentList)).getChildCount() > 1, "tickets of " + name);
    }

    /** From the ticket tab's vouchers, uses the Cafe Gift Voucher and clicks the control (code entry or scanner) on its card. */
    protected void openVoucherCard(int control) {
        openTicketTab(null);
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.tabLayout);
        waitFor(() -> tabs.getTabCount() == 3, "tabs");
        tabs.getTabAt(1).select();
        openEvent(R.id.upcomingVoucherList, "Cafe Gift Voucher");
        clickInRow(0, R.id.useVoucher);
        View card = activity.findViewById(R.id.ticketBanner);
        waitFor(() -> card.findViewById(control) != null && card.findViewById(control).isShown(), "voucher card");
        card.findViewById(control).performClick();
        idle();
    }

    /** Clicks the view showing the text in a dialog on screen. */
    protected void clickInDialog(String text) {
        waitFor(() -> dialogShows(text), "dialog with " + text);
        View view = null;
        for (android.app.Dialog dialog : TestHost.showingDialogs()) {
            view = findExact(dialog.getWindow().getDecorView(), text);
            if (view != null) break;
        }
        if (view == null) view = dialogView(text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** The view showing the text in a dialog on screen (the dialog shown last first), or null. */
    protected View dialogView(String text) {
        android.app.Dialog dialog = dialogWith(text);
        return dialog == null ? null : find(dialog.getWindow().getDecorView(), text);
    }

    protected String string(int id, Object... args) {
        return activity.getString(id, args);
    }

    /** The dialog on screen that shows the text, or null. */
    protected android.app.Dialog dialogWith(String text) {
        for (android.app.Dialog dialog : TestHost.showingDialogs()) {
            if (find(dialog.getWindow().getDecorView(), text) != null) return dialog;
        }
        return null;
    }

    protected boolean dialogShows(String text) {
        return dialogView(text) != null;
    }

    protected static View findExact(View root, String text) {
        return TestHost.findView(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text));
    }

    /** Lets time pass as a user would (the main looper keeps running). */
    protected void pause(int millis) {
        TestHost.idleUntil(() -> false, millis, this::idle);
    }

    protected static View find(View root, String text) {
        return TestHost.findView(root, v -> v.isShown() && TestHost.textContains(v, text));
    }
}

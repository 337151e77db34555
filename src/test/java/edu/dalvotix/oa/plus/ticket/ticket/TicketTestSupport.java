package edu.dalvotix.oa.plus.ticket.ticket;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.cart.PackCartTestSupport;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;

/** Steps shared by the ticket tests: signed in, the ticket tab opened from MainActivity's start, an event's tickets opened. */
public abstract class TicketTestSupport extends PackCartTestSupport {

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

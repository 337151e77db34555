package edu.dalvotix.oa.plus.ticket.ticket;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.cart.PackCartTestSupport;

/** Steps shared by the ticket tests: signed in, the ticket tab opened from MainActivity's start, an event's tickets opened. */
public abstract class TicketTestSupport extends PackCartTestSupport {

    /** Signs in, starts the app (with an app link when given) and opens the ticket tab. */
    protected void openTicketTab(String appLink) {
        signIn();
        launch(appLink);
        if (destination() != R.id.ticketManageFragment) {
            activity.findViewById(R.id.ticketManageFragment).performClick();
        }
        waitForDestination(R.id.ticketManageFragment);
    }

    /** From the ticket tab, opens the event whose list row shows the name. */
    protected void openEvent(RecyclerView list, String name) {
        waitFor(() -> find(list, name) != null, name + " in the list");
        View row = find(list, name);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        waitForDestination(R.id.eventTicketInfoFragment);
    }

    /** Clicks a view of a ticket row in the event's ticket list (the row's child-click). */
    protected void clickInRow(int row, int viewId) {
        RecyclerView list = activity.findViewById(R.id.contentList);
        // Row 0 is the event header.
        waitFor(() -> list.getChildCount() > row + 1, "ticket row " + row);
        list.getChildAt(row + 1).findViewById(viewId).performClick();
        idle();
    }

    protected boolean dialogShows(String text) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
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

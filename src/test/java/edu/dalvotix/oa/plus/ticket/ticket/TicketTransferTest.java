/*
 * Drives the transfer and accept screens through the test support's helpers and checks each
 * outcome both on screen and in the test server's state. Transfers are kept in
 * server.state().tickets.transfers, keyed by ticket id. The share test reads the code the server
 * issued there. The other tests put a transfer in before the screen that needs it loads.
 * Acceptance shows in the accepted map, in the request log and in the transfer's removal.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.stub.server.TicketHandler;

/** Transfer and accept: a transfer link shared and taken back; a ticket accepted by app link or by a pasted link. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TicketTransferTest extends TicketTestSupport {
    private static final String FRIEND = "+886_987654321";

    /**
     * Builds a transfer link whose query names the ticket and its transfer code. For example,
     * link("tk-9", "TRX9") ends in ticketId=tk-9&code=TRX9, which matches the transfer seeded for
     * tk-9.
     */
    private String link(String ticketId, String code) {
        return "https://www.tickets.example/account/tickets?doner=Chen&ticketId=" + ticketId + "&code=" + code;
    }

    @Test
    public void transferLink_isSharedAndTheTicketTakenBack() {
        openEventFromTab("Spring Strings Concert");
        clickInRow(0, R.id.transfer);
        clickInDialog(string(R.string.ticket_transfer));
        // A one-slot array, because the lambda can capture only effectively final locals but must
        // hand the found intent back.
        Intent[] chooser = new Intent[1];
        waitFor(() -> {
            // Drains every started activity on each poll and keeps only the chooser, since other
            // intents may have been started ahead of the share sheet.
            for (Intent started = shadowOf(activity).getNextStartedActivity(); started != null; started = shadowOf(activity).getNextStartedActivity()) {
                if (Intent.ACTION_CHOOSER.equals(started.getAction())) chooser[0] = started;
            }
            return chooser[0] != null;
        }, "share sheet");
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent's EXTRA_TEXT is the
        // text the user would send.
        String shared = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The code is read from the server's open transfer for tk-1 rather than fixed, so the
        // check follows whatever code the server issued.
        TicketHandler.Transfer transfer = server.state().tickets.transfers.get("tk-1");
        assertTrue(shared, shared.contains("Spring Strings Concert") && shared.contains("code=" + transfer.code));

        // Back on the event, the ticket now offers to take it back.
        nav().popBackStack();
        openEvent(R.id.upcomingTicketList, "Spring Strings Concert");
        clickInRow(0, R.id.cancelTransfer);
        View confirm = activity.findViewById(R.id.confirmDialog);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        confirm.findViewById(R.id.positiveButton).performClick();
        // The request log must show the DELETE on tk-1's transfer, and then the state must drop
        // the transfer, before the dialog is expected to be gone.
        waitFor(() -> server.requests().toString().contains("DELETE /service.arts-booking.example/tickets/tk-1/transfer"), "take back");
        waitFor(() -> server.state().tickets.transfers.isEmpty(), "transfer closed");
        assertEquals(View.GONE, confirm.getVisibility());
    }

    /** The transfer's confirm dialog holds its own title, message and buttons only: no code input of another dialog. */
    @Test
    public void transferConfirmDialog_holdsNoViewsOfOtherDialogs() {
        openEventFromTab("Spring Strings Concert");
        clickInRow(0, R.id.transfer);
        waitFor(() -> dialogShows(string(R.string.ticket_confirm_transfer_title)), "transfer dialog");
        // verifyCodeInput is the code field of the voucher's code-entry dialog, so finding it here
        // would mean that dialog's views leaked into this one.
        assertNull(dialogWith(string(R.string.ticket_confirm_transfer_title)).findViewById(R.id.verifyCodeInput));
    }

    @Test
    public void takeBack_ofATicketNotInTransfer_says_so() {
        openEventFromTab("Spring Strings Concert");
        // Another device already took the ticket back (1816).
        server.state().tickets.transfers.put("tk-1", new TicketHandler.Transfer("TR1", "+886_912345678"));
        // Reopening after the seed lets the row offer take-back. The clear comes only after the
        // list is built, so the take-back request meets a ticket that is no longer in transfer.
        nav().popBackStack();
        openEvent(R.id.upcomingTicketList, "Spring Strings Concert");
        server.state().tickets.transfers.clear();
        clickInRow(0, R.id.cancelTransfer);
        activity.findViewById(R.id.confirmDialog).findViewById(R.id.positiveButton).performClick();
        waitFor(() -> dialogShows(string(R.string.ticket_take_back_error_not_been_transfer)), "not in transfer");
    }

    @Test
    public void acceptByAppLink_showsTheGiverAndAccepts() {
        // Seeds an open transfer from FRIEND whose code TRX9 matches the link, so the accept
        // prompt has a transfer to show.
        server.state().tickets.transfers.put("tk-9", new TicketHandler.Transfer("TRX9", FRIEND));
        openTicketTab(link("tk-9", "TRX9"));
        waitFor(() -> dialogShows(string(R.string.ticket_accept_title)), "accept prompt");
        clickInDialog(string(R.string.ticket_accept));
        waitFor(() -> server.state().tickets.accepted.containsKey("tk-9"), "ticket accepted");
        assertTrue(server.requests().toString().contains("POST /service.arts-booking.example/tickets/tk-9/transfer/accept"));
    }

    @Test
    public void acceptByPastedLink_andItsErrors() {
        server.state().tickets.transfers.put("tk-9", new TicketHandler.Transfer("TRX9", FRIEND));
        server.state().tickets.transfers.put("tk-2", new TicketHandler.Transfer("TRX2", "+886_912345678"));
        openTicketTab(null);
        activity.findViewById(R.id.downloadTicket).performClick();
        waitForDestination(R.id.ticketDownloadFragment);
        EditText input = activity.findViewById(R.id.inputLink);
        View confirm = activity.findViewById(R.id.confirmButton);

        confirm.performClick();
        waitFor(() -> dialogShows(string(R.string.ticket_accept_fail_link_empty)), "empty link");

        input.setText("no link here");
        confirm.performClick();
        waitFor(() -> dialogShows(string(R.string.ticket_download_invalid_content_message)), "invalid content");
        // Confirm stays enabled after the invalid-content error, so the text can be fixed and sent
        // again.
        assertTrue(confirm.isEnabled());

        // Each link is pasted inside other words, so the screen has to find the link within the
        // text.
        input.setText("My own: " + link("tk-2", "TRX2"));
        confirm.performClick();
        waitFor(() -> dialogShows(string(R.string.ticket_accept_fail_can_not_transfer_own_ticket)), "own ticket");

        input.setText("For you: " + link("tk-9", "TRX9"));
        confirm.performClick();
        waitFor(() -> server.state().tickets.accepted.containsKey("tk-9"), "ticket accepted");
        waitForDestination(R.id.ticketManageFragment);
        assertFalse(server.state().tickets.transfers.containsKey("tk-9"));
    }
}

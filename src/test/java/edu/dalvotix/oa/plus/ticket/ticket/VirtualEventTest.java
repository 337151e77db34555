package edu.dalvotix.oa.plus.ticket.ticket;

import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.ticket.virtual.VirtualEventFragmentArgs;

/** Virtual events: the policy to agree to, then the event's link; an event not open yet says when it opens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VirtualEventTest extends TicketTestSupport {

    @Test
    public void virtualEvent_policyThenLink() {
        openEventFromTab("Online Dance Night");
        clickInRow(0, R.id.enterVirtualEvent);
        waitForDestination(R.id.virtualPolicyFragment);
        assertTrue(!activity.findViewById(R.id.confirm).isEnabled());
        activity.<CheckBox>findViewById(R.id.policyCheck).setChecked(true);
        activity.findViewById(R.id.confirm).performClick();
        waitForDestination(R.id.virtualEventFragment);
        VirtualEventFragmentArgs args = VirtualEventFragmentArgs.fromBundle(current().getArguments());
        assertTrue(args.getUrl(), args.getUrl().equals(server.url() + "www.tickets.example/virtual/ev-2001"));
        assertTrue(args.getToken().ticketToken.equals("TK21-VIRTUAL-TOKEN"));
    }

    @Test
    public void virtualEvent_notOpenYet_saysWhenItOpens() {
        long now = System.currentTimeMillis() / 1000;
        JsonObject event = JsonParser.parseString("{\"openingStartTime\": " + (now + 86400) + ", \"openingEndTime\": " + (now + 90000)
                + ", \"startDateTime\": " + (now + 88200) + ", \"accessDescription\": \"<p>Policy</p>\", \"url\": \"x\"}").getAsJsonObject();
        JsonObject events = new JsonObject();
        events.add("ev-2001", event);
        server.state().tickets.virtualEvents = events;
        openEventFromTab("Online Dance Night");
        clickInRow(0, R.id.enterVirtualEvent);
        waitFor(() -> dialogShows(string(R.string.virtual_event_not_start_yet_title)), "not open yet");
        assertTrue(destination() == R.id.eventTicketInfoFragment);
    }

    /**
     * By finger at phone size: a virtual ticket's row keeps room for its detail button, whose tap opens the ticket's sheet. The
     * squeeze shows with real font widths (native graphics); Robolectric's plain text measure gives a character one pixel.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void virtualTicketRow_opensItsDetailSheet_byFinger() {
        openTicketTabByFinger();
        openEventByFinger("Online Dance Night");
        tapInRow(0, R.id.detail);
        waitFor(() -> dialogShows(string(R.string.ticket_detail_order_number, "OD-5002", "1")), "the ticket's detail sheet");
    }
}

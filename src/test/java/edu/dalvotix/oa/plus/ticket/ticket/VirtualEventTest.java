package edu.dalvotix.oa.plus.ticket.ticket;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.stub.server.Responses;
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

    /**
     * By finger at phone size: an event's notices with no ticketing text but a ticketing notice show that notice, and a
     * tap on a link in it that no installed app opens leaves the user on the notices.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void ticketNoticeWithoutTicketingText_showsItsNotice_andALinkNoAppOpensIsIgnored_byFinger() {
        server.addHandler((r, s) -> r.path.endsWith("/refundAgreements") ? Responses.json(200, "{\"result\": {\"eventNoteContent\": \"\","
                + " \"eventNoteNotice\": \"\", \"ticketingInfoContent\": \"\", \"ticketingInfoNotice\": \"<p>Ask at the"
                + " <a href='desk:east'>east desk</a>.</p>\", \"refundAgreement\": \"<p>No refunds.</p>\"}}") : null);
        openTicketTabByFinger();
        openEventByFinger("Online Dance Night");
        RecyclerView tickets = activity.findViewById(R.id.contentList);
        waitFor(() -> tickets.getLayoutManager().findViewByPosition(0) != null, "event header");
        TestHost.tap(tickets.getLayoutManager().findViewByPosition(0).findViewById(R.id.showNotice));
        waitForDestination(R.id.ticketNoticeFragment);
        assertTrue(activity.findViewById(R.id.additionalTicketNoticeLayout).isShown());
        WebView notice = activity.findViewById(R.id.additionalTicketNoticeContent);
        waitFor(() -> shadowOf(notice).getLastLoadDataWithBaseURL() != null, "the ticketing notice");
        assertTrue(notice.isShown() && shadowOf(notice).getLastLoadDataWithBaseURL().data.contains("east desk"));
        // This phone has no app for the link's scheme.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebResourceRequest tap = (WebResourceRequest) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse("desk:east") : null);
        assertTrue(shadowOf(notice).getWebViewClient().shouldOverrideUrlLoading(notice, tap));
        assertTrue(destination() == R.id.ticketNoticeFragment);
    }
}

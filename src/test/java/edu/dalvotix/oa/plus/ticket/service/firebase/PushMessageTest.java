/*
 * Drives MyFirebaseMessagingService directly under Robolectric and checks where each push leads.
 * The posted helper prepares the device, hands the service one RemoteMessage and asserts that
 * exactly one notification reached NotificationManager. The tapped helper then takes the Intent
 * saved in that notification's PendingIntent, and TestHost.launch starts MainActivity with it, so
 * routing can be checked on the navigation destination. Tests that need a running app launch the
 * host first and push into it, or sign in before renewing the token. The host field is shared by
 * the tests and waitFor, so waitFor works only once host is set, and tearDown stops whatever host
 * a test left.
 */
package edu.dalvotix.oa.plus.ticket.service.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A push message becomes a notification on the app's channel; tapping it opens MainActivity, which routes it. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    /**
     * Stays null when a test fails before it launches the app, as the share test can while it is
     * still checking the notification.
     */
    private TestHost host;

    @After
    public void tearDown() throws Exception {
        // Guards against tests that never got as far as launching.
        if (host != null) {
            host.stop();
        }
    }

    @Test
    public void shareDeprecateMessageNotifiesAndOpensTheTicketTabThroughSignIn() throws Exception {
        // The data has no type entry, only ticketId and eventId, and the test expects it to be
        // handled as a returned shared ticket.
        Notification posted = posted(Map.of("ticketId", "ticket-9", "eventId", "event-1"), "Ticket taken back", "Your shared ticket was returned");
        assertEquals("Ticket taken back", shadowOf(posted).getContentTitle().toString());
        // Looking the channel up by the notification's own channel id checks that the channel it
        // was posted on was actually created.
        assertNotNull(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).getNotificationChannel(posted.getChannelId()));

        // Robolectric's shadow keeps the Intent the PendingIntent was built from, so the tap is
        // replayed by launching with it.
        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        host = TestHost.launch(tapped);
        // Checked straight after launch, before any idling, so the ticket id must already be
        // stored from the launch intent.
        assertEquals("ticket-9", CoreSharedHelper.getInstance().getDeprecateShareTicket().getTicketId());
        // Half a second of looper time lets navigation settle; without a sign-in the route must
        // end on the sign-in screen.
        host.idle(500);
        assertEquals(R.id.authFragment, host.nav().getCurrentDestination().getId());
    }

    @Test
    public void tagMessageOpensTheTagPage() throws Exception {
        // Type "13" with a tagId; the wait needs both the tag destination and the text "Jazz" on
        // screen, which shows the page loaded tag-1.
        host = TestHost.launch(tapped("13", "tagId", "tag-1"));
        waitFor(() -> TestHost.destination(host.activity) == R.id.tagFragment && TestHost.visibleTexts().contains("Jazz"), "tag page");
    }

    @Test
    public void organizerMessageOpensTheFlagshipPage() throws Exception {
        host = TestHost.launch(tapped("12", "organizerId", "org-1"));
        waitFor(() -> TestHost.destination(host.activity) == R.id.flagshipFragment && TestHost.visibleTexts().contains("City Hall Orchestra"), "flagship page");
    }

    /** The intent of the notification that a push message of the type with the id posts. */
    private static Intent tapped(String type, String idKey, String id) {
        // The data holds two entries, the type and one id key, and the id doubles as the
        // notification body.
        return shadowOf(posted(Map.of("type", type, idKey, id), "New for you", id).contentIntent).getSavedIntent();
    }

    /** The one notification that a push message with the data posts. */
    private static Notification posted(Map<String, String> data, String title, String body) {
        // Runs before the service is created, so the service and the message both meet the
        // prepared device.
        TestHost.prepareDevice();
        // setupService creates the service; onMessageReceived is then called directly on the test
        // thread, as a delivery would call it.
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage("sender", data, new RemoteMessage.Notification(title, body)));
        List<Notification> posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification: none, or any left over from an earlier post in the same test,
        // fails here rather than in the caller.
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    @Test
    public void anEventMessagePushShowsTheMessageBadgeOfTheRunningApp() throws Exception {
        // The push must reach a MainActivity that is already running, not arrive through a
        // notification tap.
        host = TestHost.launch();
        // Clears the badge first, so a visible badge afterwards can only come from this push.
        host.activity.setHasNotify(false);
        Map<String, String> data = new HashMap<>();
        data.put("type", "2");
        data.put("eventMessageId", "msg-1");
        data.put("eventId", "event-1");
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage("sender", data, new RemoteMessage.Notification("Venue change", "Hall B")));
        // 200 ms of looper time lets the push's effect reach the activity's views on the main
        // thread.
        host.idle(200);
        assertEquals(android.view.View.VISIBLE, host.activity.findViewById(R.id.hasNotify).getVisibility());
    }

    @Test
    public void aNewTokenIsSubscribedForTheSignedInUser() throws Exception {
        host = TestHost.launch();
        // Signs in first, since the new token is expected to be subscribed for the signed-in user.
        TestHost.signIn(this::waitFor);
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-renewed");
        // Polls the server's recorded devices until the renewed token appears, because
        // subscription goes over the network.
        waitFor(() -> host.server.state().devices.contains("token-renewed"), "subscription of the new token");
    }

    private void waitFor(BooleanSupplier condition, String what) {
        // On timeout, the message names what was awaited and lists every request the server saw,
        // showing whether the expected call was ever made. Each poll idles the main looper so
        // posted work keeps running.
        assertTrue(what + "; requests: " + host.server.requests(), TestHost.idleUntil(condition, TestHost.WAIT_MILLIS, ShadowLooper::idleMainLooper));
    }
}

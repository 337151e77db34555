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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A push message becomes a notification on the app's channel; tapping it opens MainActivity, which routes it. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private TestHost host;

    @After
    public void tearDown() throws Exception {
        if (host != null) {
            host.stop();
        }
    }

    @Test
    public void shareDeprecateMessageNotifiesAndOpensTheTicketTabThroughSignIn() throws Exception {
        TestHost.prepareDevice();
        Map<String, String> data = new HashMap<>();
        data.put("ticketId", "ticket-9");
        data.put("eventId", "event-1");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage("sender", data, new RemoteMessage.Notification("Ticket taken back", "Your shared ticket was returned")));

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Ticket taken back", shadowOf(posted.get(0)).getContentTitle().toString());
        assertNotNull(manager.getNotificationChannel(posted.get(0).getChannelId()));

        Intent tapped = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
        host = TestHost.launch(tapped);
        assertEquals("ticket-9", CoreSharedHelper.getInstance().getDeprecateShareTicket().getTicketId());
        host.idle(500);
        assertEquals(R.id.authFragment, host.nav().getCurrentDestination().getId());
    }

    @Test
    public void anEventMessagePushShowsTheMessageBadgeOfTheRunningApp() throws Exception {
        host = TestHost.launch();
        host.activity.setHasNotify(false);
        Map<String, String> data = new HashMap<>();
        data.put("type", "2");
        data.put("eventMessageId", "msg-1");
        data.put("eventId", "event-1");
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage("sender", data, new RemoteMessage.Notification("Venue change", "Hall B")));
        host.idle(200);
        assertEquals(android.view.View.VISIBLE, host.activity.findViewById(R.id.hasNotify).getVisibility());
    }
}

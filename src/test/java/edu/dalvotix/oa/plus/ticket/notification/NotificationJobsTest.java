/*
 * Robolectric tests of the message centre, each launching the app on the announcements link and
 * then waiting for the navigation destination and screen texts the stub server's data yields.
 * Three sign in first and check the bulletin list and unread badges, that opening a message
 * records its read status and shows it as HTML, and that a PDF message opens the PDF page; one
 * stays signed out and lands on sign-in.
 */
package edu.dalvotix.oa.plus.ticket.notification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.explore.DiscoveryTestSupport;

/** The message centre: its tabs, reading a message, and the announcements link. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest extends DiscoveryTestSupport {

    @Test
    public void announcementsLinkOpensBulletinTabWhenSignedIn() {
        signIn();
        launch("https://www.tickets.example/announcements");
        waitForDestination(R.id.notificationFragment);
        waitForText("Box office hours change next week");
        waitForText("2025/12/17"); // the bulletin's time
        assertFalse(activity.findViewById(R.id.successMessage).isShown()); // no success line before anything succeeded
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Polls until the first tab carries an unread badge and the second carries none.
        waitFor(() -> tabs.getTabAt(0).getBadge() != null && tabs.getTabAt(1).getBadge() == null, "unread badge on the messages tab only");
        tapText("Box office hours change next week");
        waitForDestination(R.id.bulletinFragment);
    }

    @Test
    public void openingUnreadMessageMarksItReadAndShowsIt() {
        signIn();
        launch("https://www.tickets.example/announcements");
        waitForDestination(R.id.notificationFragment);
        // The messages sit on the first tab, so it is selected before their titles are awaited.
        activity.<com.google.android.material.tabs.TabLayout>findViewById(R.id.tabLayout).getTabAt(0).select();
        waitForText("Doors open 30 minutes early");
        tapText("Doors open 30 minutes early");
        waitForDestination(R.id.htmlFragment);
        // The whole request log doubles as the failure message, so a miss shows every call that
        // was made.
        assertTrue(server.requests().toString(), server.requests().toString().contains("messages/consumer/msg-1/readStatus"));
    }

    @Test
    public void announcementsLinkAsksForSignInWhenSignedOut() {
        // With no signIn first, the same link stops at the sign-in page instead of the message
        // centre.
        launch("https://www.tickets.example/announcements");
        waitForDestination(R.id.authFragment);
    }

    @Test
    public void pdfMessageOpensPdfPage() {
        signIn();
        launch("https://www.tickets.example/announcements");
        waitForDestination(R.id.notificationFragment);
        activity.<com.google.android.material.tabs.TabLayout>findViewById(R.id.tabLayout).getTabAt(0).select();
        waitForText("Programme booklet");
        tapText("Programme booklet");
        waitForDestination(R.id.pdfFragment);
        waitForText("booklet");
    }
}

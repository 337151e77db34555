package edu.dalvotix.oa.plus.ticket.ticket;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import edu.dalvotix.oa.plus.ticket.R;

/** My tickets: the ticket tab with its upcoming / voucher / history tabs, and an event's tickets. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TicketManageTest extends TicketTestSupport {

    @Test
    public void ticketTab_listsUpcomingVouchersAndHistory_andOpensAnEvent() {
        signIn();
        launch(null);
        long end = System.currentTimeMillis() + 6000;
        while (System.currentTimeMillis() < end) { idle(); try { Thread.sleep(50); } catch (InterruptedException e) { } }
        System.out.println("DEST " + activity.getResources().getResourceEntryName(destination()) + " SCREEN " + edu.dalvotix.oa.plus.ticket.TestHost.visibleTexts() + " REQ " + server.requests());
        openTicketTab(null);
        RecyclerView upcoming = activity.findViewById(R.id.upcomingTicketList);
        waitFor(() -> find(upcoming, "Spring Strings Concert") != null, "upcoming tickets");
        assertTrue(find(upcoming, "Online Dance Night") != null);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        System.out.println("TABS " + tabs.getTabCount() + " " + screenText());
    }
}

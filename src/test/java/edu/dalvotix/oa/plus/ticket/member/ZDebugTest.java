package edu.dalvotix.oa.plus.ticket.member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ZDebugTest extends AccountTestSupport {
    @Test
    public void debug() {
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> { System.out.println("RXERR " + e); e.printStackTrace(System.out); });
        signIn();
        openMemberTab();
        waitForText("Edit profile");
        try { clickText("Memberships"); } catch (Throwable t) { System.out.println("CLICKERR " + t); t.printStackTrace(System.out); }
        long end = System.currentTimeMillis() + 4000;
        while (System.currentTimeMillis() < end) {
            try { idle(); } catch (Throwable t) { System.out.println("IDLEERR " + t); t.printStackTrace(System.out); break; }
            try { Thread.sleep(50); } catch (InterruptedException e) { }
        }
        System.out.println("DEST " + activity.getResources().getResourceEntryName(destination()));
        System.out.println("REQ " + server.requests());
    }
}

package edu.dalvotix.oa.plus.ticket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Start runner (README "Start"), not a test: brings up the stand-in server, launches MainActivity through Robolectric
 * (the host) and prints what the screen shows. The test run leaves it out (pom); `-Dtest=StartApp` runs it.
 * `-Dstart.seconds=N` lets the start load longer (default 3).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestHost host = TestHost.launch();
        try {
            host.idle(Integer.getInteger("start.seconds", 3) * 1000);
            System.out.println("Stand-in server: " + host.server.url());
            System.out.println("Screen (" + host.activity.getClass().getSimpleName() + ", destination "
                    + host.activity.getResources().getResourceEntryName(host.nav().getCurrentDestination().getId()) + "):");
            for (String text : TestHost.visibleTexts()) {
                System.out.println("  " + text);
            }
            System.out.println("Requests answered by the stand-in: " + host.server.requests());
        } finally {
            host.stop();
        }
    }
}

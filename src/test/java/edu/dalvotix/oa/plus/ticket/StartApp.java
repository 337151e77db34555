package edu.dalvotix.oa.plus.ticket;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * Start runner (README "Start"): brings up the stand-in server, launches MainActivity through Robolectric (the host) and
 * prints what the screen shows. Extra arguments: seconds to let the start load (default 3).
 */
public final class StartApp {
    static int seconds = 3;

    public static void main(String[] args) {
        if (args.length > 0) {
            seconds = Integer.parseInt(args[0]);
        }
        Result result = new JUnitCore().run(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The app's and the libraries' worker threads keep running: end the process here.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void start() throws Exception {
            TestHost host = TestHost.launch();
            try {
                host.idle(seconds * 1000);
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
}

/*
 * Robolectric tests of the jobs MainActivity runs at start: the signing and emulator checks, the
 * cover ad, and the sign-in gate of the ticket tab. Tests that need the app launch their own
 * TestHost, and tearDown stops it only when one was made. The emulator test drives EmulatorChecker
 * directly against the package manager's shadow. standsOut is shared with RemoteConfigDialogsTest
 * to judge close marks by their centre pixel.
 */
package edu.dalvotix.oa.plus.ticket.main;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import emulator.EmulatorChecker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's own start jobs: security check, cover ad, the sign-in gate of the ticket tab. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private TestHost host;

    @After
    public void tearDown() throws Exception {
        if (host != null) {
            host.stop();
        }
    }

    @Test
    public void securityCheckFlagsTheUnsignedBuildButNotTheHostAsAnEmulator() throws Exception {
        host = TestHost.launch();
        // True here means the host is not taken for an emulator, so the security dialog that
        // follows comes from the signing check.
        assertTrue(host.activity.checkEmulatorFree());
        // The package carries none of the listed signing certificates: the non-cancelable security dialog shows,
        // and its confirm button closes the app.
        assertTrue(TestHost.visibleTexts().contains("Security alert message"));
        // Filtering on isShowing leaves out dialogs already closed. The material-dialogs content
        // view picks out the security dialog.
        Dialog security = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(com.afollestad.materialdialogs.R.id.md_content) != null).findFirst().get();
        security.findViewById(com.afollestad.materialdialogs.R.id.md_buttonDefaultPositive).performClick();
        // Idling lets the click's posted work run before isFinishing is read.
        ShadowLooper.idleMainLooper();
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void emulatorCheckerFlagsAnInstalledBlockedPackage() throws Exception {
        // Each slot starts opposite to what its check should report, so a callback that never runs
        // fails the assertion.
        boolean[] result = {true, false};
        EmulatorChecker.with(RuntimeEnvironment.getApplication()).setBlockedPackages(Arrays.asList("com.bluestacks", "Nox Player"))
                .check(isEmulator -> result[0] = isEmulator);
        ShadowLooper.idleMainLooper();
        assertFalse(result[0]);

        PackageInfo player = new PackageInfo();
        player.packageName = "com.bluestacks.appplayer";
        // No blocked entry equals this name exactly, yet the check must flag it, so blocked
        // entries match more than exact names.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(player);
        EmulatorChecker.with(RuntimeEnvironment.getApplication()).setBlockedPackages(Arrays.asList("com.bluestacks", "Nox Player"))
                .check(isEmulator -> result[1] = isEmulator);
        ShadowLooper.idleMainLooper();
        assertTrue(result[1]);
    }

    @Test
    public void coverAdFromTheBackEndShowsAndCloses() throws Exception {
        host = TestHost.launch();
        assertTrue(host.server.requests().toString().contains("/advertisements/main"));
        View coverAd = host.activity.findViewById(R.id.coverAd);
        assertEquals(View.VISIBLE, coverAd.getVisibility());
        // The close mark stands out (not near-white), and a finger's tap on it closes the cover.
        assertTrue(standsOut(host.activity.findViewById(R.id.closeAd)));
        TestHost.tap(host.activity.findViewById(R.id.closeAd));
        assertEquals(View.GONE, coverAd.getVisibility());
    }

    /** True when the image's centre is a shown colour that is not near-white. */
    static boolean standsOut(android.widget.ImageView view) {
        // The drawable must be a BitmapDrawable, or the cast throws ClassCastException.
        android.graphics.Bitmap image = ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap();
        int c = image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
        // Alpha above 128 keeps mostly opaque pixels, and a channel sum under 600 (of 765)
        // excludes near-white. White sums 765 and fails, while black sums 0 and passes.
        return android.graphics.Color.alpha(c) > 128 && android.graphics.Color.red(c) + android.graphics.Color.green(c) + android.graphics.Color.blue(c) < 600;
    }

    @Test
    public void ticketTabSendsASignedOutUserToSignIn() throws Exception {
        host = TestHost.launch();
        ((BottomNavigationView) host.activity.findViewById(R.id.navBar)).setSelectedItemId(R.id.ticketManageFragment);
        host.idle(300);
        assertEquals(R.id.authFragment, host.nav().getCurrentDestination().getId());
    }
}

/*
 * Robolectric tests of the dialogs the app opens at launch from a "config" data file, plus a
 * direct test of VersionChecker. launchWith writes a temporary JSON document and points the
 * firestore.data system property at it. It then launches a TestHost and returns the visible texts.
 * tearDown clears the property and stops the host only if one was launched. The tests turn the
 * three inputs on and off to see which dialog wins.
 */
package edu.dalvotix.oa.plus.ticket.main;

import edu.dalvotix.oa.plus.ticket.TestHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import version.VersionChecker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Launch-time dialogs from the Firestore "config" collection (the stand-in's data file decides). */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigDialogsTest {
    private TestHost host;

    /**
     * Only the emergency flag, the Android force-update version and the maintenance flag vary.
     * Titles, messages, countDown and pointMission stay fixed, so the tests recognise each dialog
     * by those words.
     */
    private List<String> launchWith(boolean emergency, String forceUpdateAndroid, boolean maintaining) throws Exception {
        File data = File.createTempFile("firestore", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), ("{\"config\":{"
                + "\"emergencyAlert\":{\"android\":{\"isEnabled\":" + emergency + ",\"title\":\"Storm notice\",\"content\":\"<p>Venues closed</p>\",\"redirectUrl\":\"\"}},"
                + "\"version\":{\"forceUpdateAndroid\":\"" + forceUpdateAndroid + "\",\"countDown\":3},"
                + "\"maintain\":{\"maintaining\":" + maintaining + ",\"maintainMessage\":\"Down for maintenance\"},"
                + "\"pointMission\":{\"enableMember\":true}}}").getBytes(StandardCharsets.UTF_8));
        // The property is set before the host launches, as the launch reads the data. tearDown
        // clears it so a later test in the same JVM does not read this file.
        System.setProperty("firestore.data", data.getPath());
        host = TestHost.launch();
        return TestHost.visibleTexts();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("firestore.data");
        if (host != null) {
            host.stop();
        }
    }

    @Test
    public void emergencyAlertOpensTheEmergencyDialogFirst() throws Exception {
        // All three triggers are on at once. The emergency title and body text show while the
        // maintenance message does not, so the emergency dialog comes first.
        List<String> texts = launchWith(true, "99.0.0", true);
        assertTrue(texts.toString(), texts.contains("Storm notice"));
        assertTrue(texts.toString(), texts.toString().contains("Venues closed"));
        assertFalse(texts.toString(), texts.contains("Down for maintenance"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void anOlderInstalledVersionOpensTheCancelableForceUpdateDialog() throws Exception {
        // With "99.0.0" as the required version, the cancelable update dialog must appear, meaning
        // the installed version compares lower.
        List<String> texts = launchWith(false, "99.0.0", false);
        assertTrue(texts.toString(), texts.contains("Force update title cancelable"));
        // Its close mark stands out on the white card, and a finger's tap on it closes the dialog.
        android.app.Dialog update = TestHost.showingDialogs().stream()
                .filter(d -> d.findViewById(edu.dalvotix.oa.plus.ticket.R.id.closeButton) != null).findFirst().get();
        // standsOut samples the centre pixel of the close image.
        assertTrue(StartJobsTest.standsOut(update.findViewById(edu.dalvotix.oa.plus.ticket.R.id.closeButton)));
        TestHost.tap(update.findViewById(edu.dalvotix.oa.plus.ticket.R.id.closeButton));
        assertFalse(update.isShowing());
    }

    /** The emergency dialog, built on the update dialog's card, shows no close mark, as only the update dialog serves it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void theEmergencyDialogShowsNoCloseMark() throws Exception {
        assertTrue(launchWith(true, "1.0.0", false).contains("Storm notice"));
        // The first showing dialog that holds a closeButton view is taken. The check is that the
        // view exists in its layout but is not shown.
        android.app.Dialog emergency = TestHost.showingDialogs().stream()
                .filter(d -> d.findViewById(edu.dalvotix.oa.plus.ticket.R.id.closeButton) != null).findFirst().get();
        assertFalse(emergency.findViewById(edu.dalvotix.oa.plus.ticket.R.id.closeButton).isShown());
    }

    @Test
    public void maintenanceOpensTheMaintenanceDialogAndNothingElseWhenCurrent() throws Exception {
        // A current version and no emergency leave maintenance as the only trigger, so neither
        // other dialog may show.
        List<String> texts = launchWith(false, "1.0.0", true);
        assertTrue(texts.toString(), texts.contains("Down for maintenance"));
        assertFalse(texts.toString(), texts.contains("Force update title cancelable"));
        assertFalse(texts.toString(), texts.contains("Storm notice"));
    }

    @Test
    public void versionsCompareAsDottedNumbers() {
        // Parts compare as numbers, not text: 2.9.10 is below 2.10.0 because 9 < 10 in the second
        // part. 2.159 is below 2.159.1, so an absent part counts lower. Equal versions, and a
        // higher first part, need no update.
        assertTrue(new VersionChecker("2.9.10").needsUpdate("2.10.0"));
        assertTrue(new VersionChecker("2.159").needsUpdate("2.159.1"));
        assertFalse(new VersionChecker("2.159.207").needsUpdate("2.159.207"));
        assertFalse(new VersionChecker("3.0.0").needsUpdate("2.99.99"));
    }
}

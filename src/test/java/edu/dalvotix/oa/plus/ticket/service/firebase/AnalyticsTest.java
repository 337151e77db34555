package edu.dalvotix.oa.plus.ticket.service.firebase;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.measurement.AppMeasurementService;

import edu.dalvotix.oa.plus.ticket.MyApplication;
import edu.dalvotix.oa.plus.ticket.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's events reach the real Firebase Analytics SDK, which stores them as raw events in its own database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AnalyticsTest.MergedManifestApp.class)
public class AnalyticsTest {

    /**
     * The app on a device without Play services: the permissions the app declares granted, and the SDK's local
     * measurement service bound in process (Robolectric binds no service by itself).
     */
    public static class MergedManifestApp extends MyApplication {
        @Override
        public void onCreate() {
            shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE); // the app declares them
            ComponentName name = new ComponentName(this, AppMeasurementService.class);
            shadowOf(this).setComponentNameAndServiceForBindService(name,
                    Robolectric.setupService(AppMeasurementService.class).onBind(new Intent("com.google.android.gms.measurement.START").setComponent(name)));
            super.onCreate();
        }
    }

    @Test
    public void theExploreTopBannerShownAtLaunchIsLoggedAsAViewPromotionEvent() throws Exception {
        TestHost host = TestHost.launch();
        try {
            boolean logged = TestHost.idleUntil(() -> rawEvent("view_promotion", "creative_name", "banner_top", "item_name", "ad-top-1"), 20000,
                    ShadowLooper::idleMainLooper); // the clock stands: no upload is due
            assertTrue("view_promotion of the top banner stored by Firebase Analytics", logged);
        } finally {
            host.stop();
        }
    }

    /** True when the SDK's store holds an event of that name whose parameters carry the given texts. */
    private static boolean rawEvent(String name, String... texts) {
        File db = RuntimeEnvironment.getApplication().getDatabasePath("google_app_measurement.db");
        if (!db.exists()) return false;
        try (SQLiteDatabase store = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor events = store.rawQuery("select data from raw_events where name = ?", new String[]{name})) {
            while (events.moveToNext()) {
                String data = new String(events.getBlob(0), StandardCharsets.UTF_8);
                boolean all = true;
                for (String text : texts) all &= data.contains(text);
                if (all) return true;
            }
        } catch (RuntimeException e) {
            return false; // the table is not there yet
        }
        return false;
    }
}

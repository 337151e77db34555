/*
 * Robolectric tests of the app's first screen, each against a fresh TestHost that setUp launches
 * and tearDown stops. One test follows the launch from the manifest's launcher entry to
 * MainActivity, then checks the explore destination, the bottom bar's selection, the main
 * advertisements request and the shown cover ad. The other checks that the fixed ResourceIds
 * constants still resolve to the same generated resources, by name and by reverse lookup.
 */
package edu.dalvotix.oa.plus.ticket.main;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import edu.dalvotix.oa.plus.ticket.MyApplication;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: the host builds the app from the manifest, MainActivity shows the start destination filled by the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityLaunchTest {
    private TestHost host;

    @Before
    public void setUp() throws Exception {
        host = TestHost.launch();
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    @Test
    public void startsFromTheManifestWithTheStartDestinationFilledByTheStandIn() throws Exception {
        // The package name is read at run time, so the launcher lookup follows whatever package
        // the test build uses.
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        assertEquals(MyApplication.class, RuntimeEnvironment.getApplication().getClass());
        // If no launcher activity were declared this would be null, and the next line would fail
        // with a NullPointerException rather than an assertion.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());

        assertEquals(R.id.exploreFragment, host.nav().getCurrentDestination().getId());
        // A missing navBar yields 0, which no generated id equals, so the test fails on the
        // assertion instead of on the cast.
        assertEquals(R.id.exploreFragment, host.activity.findViewById(R.id.navBar) == null ? 0
                : ((com.google.android.material.bottomnavigation.BottomNavigationView) host.activity.findViewById(R.id.navBar)).getSelectedItemId());
        // The request log is the failure message, so a missing call shows what was requested
        // instead.
        assertTrue(host.server.requests().toString(), host.server.requests().toString().contains("/advertisements/main"));
        assertEquals(View.VISIBLE, host.activity.findViewById(R.id.coverAd).getVisibility());
        assertTrue(TestHost.visibleTexts().toString(), TestHost.visibleTexts().contains("Spring Concert"));
    }

    @Test
    public void pinnedIdsKeepTheirResourceIdsValues() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Each row is a resource type and entry name, paired by index with the constant at the
        // same position in values.
        String[][] pins = {{"id", "navBar"}, {"id", "exploreFragment"}, {"id", "action_exploreFragment_to_programFragment"},
                {"layout", "activity_main"}, {"string", "common_confirm"}, {"color", "black"}, {"drawable", "loading"},
                {"mipmap", "icn_success"}, {"menu", "bottom_nav_list"}, {"navigation", "navigation_main"},
                {"style", "BusyIndicator"}, {"dimen", "buy_button_height"}, {"attr", "atg_textColor"}};
        int[] values = {ResourceIds.id.navBar, ResourceIds.id.exploreFragment, ResourceIds.id.action_exploreFragment_to_programFragment,
                ResourceIds.layout.activity_main, ResourceIds.string.common_confirm, ResourceIds.color.black, ResourceIds.drawable.loading,
                ResourceIds.mipmap.icn_success, ResourceIds.menu.bottom_nav_list, ResourceIds.navigation.navigation_main,
                ResourceIds.style.BusyIndicator, ResourceIds.dimen.buy_button_height, ResourceIds.attr.atg_textColor};
        // For each pair the constant must name the entry, and the type-and-name lookup must give
        // back the same number. For example, id/navBar must map to ResourceIds.id.navBar.
        for (int i = 0; i < pins.length; i++) {
            assertEquals(pins[i][1], res.getResourceEntryName(values[i]));
            if (!pins[i][0].equals("navigation")) { // aapt v1 has no navigation type: the graph is linked as another type
                assertEquals(pins[i][0] + "/" + pins[i][1], values[i], res.getIdentifier(pins[i][1], pins[i][0], pkg));
            }
        }
    }
}

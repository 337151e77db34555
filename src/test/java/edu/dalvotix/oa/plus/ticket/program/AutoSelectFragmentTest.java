package edu.dalvotix.oa.plus.ticket.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Auto-select job: sections and quantities, the back end picks the seats; switching to the seat map. */
@RunWith(RobolectricTestRunner.class)
public class AutoSelectFragmentTest {
    private BuyingTestSupport app;

    @Before
    public void setUp() throws Exception {
        app = BuyingTestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        if (app != null) app.stop();
    }

    private AutoSelectFragment openAutoSelect() throws Exception {
        ProgramFragment program = app.openProgram("program-1", false, null);
        // An on-sale event offers auto-select.
        assertEquals(View.VISIBLE, BuyingTestSupport.row(ProgramFragment.getBinding(program).eventList, 0).findViewById(R.id.autoSelect).getVisibility());
        app.clickInRow(ProgramFragment.getBinding(program).eventList, 0, R.id.autoSelect);
        app.waitFor(() -> app.current() instanceof AutoSelectFragment && app.current().getView() != null, "auto-select page");
        return (AutoSelectFragment) app.current();
    }

    @Test
    public void sectionQuantitiesGoToTheCart() throws Exception {
        app.signIn();
        AutoSelectFragment page = openAutoSelect();
        RecyclerView sections = page.getView().findViewById(R.id.sectionList);
        assertEquals(2, sections.getAdapter().getItemCount());

        app.clickInRow(sections, 0, 0);
        BottomSheetDialog sheet = BuyingTestSupport.sheet();
        RecyclerView plans = sheet.findViewById(R.id.planList);
        app.clickInRow(plans, 0, R.id.plusButton);
        assertEquals("1", ((TextView) sheet.findViewById(R.id.ticketCountValue)).getText().toString());
        assertEquals(app.activity.getString(R.string.ticket_config_dialog_add_to_cart), ((TextView) sheet.findViewById(R.id.addToCart)).getText().toString());

        sheet.findViewById(R.id.addToCart).performClick();
        app.waitFor(() -> app.requested("POST /service.arts-booking.example/cart/items"), "cart request");
        assertTrue(app.requested("POST /service.arts-booking.example/cart/items"));
    }

    @Test
    public void switchModeOpensTheSeatMap() throws Exception {
        AutoSelectFragment page = openAutoSelect();
        assertTrue(edu.dalvotix.oa.plus.ticket.TestHost.visibleTexts(page.getView()).contains(app.activity.getString(R.string.ticket_config_dialog_select_section_title)));
        for (int hidden : new int[] {R.id.previewNotice, R.id.reloadState, R.id.successMessage, R.id.titleLayout}) {
            assertFalse(app.activity.getResources().getResourceEntryName(hidden), page.getView().findViewById(hidden).isShown());
        }
        page.getView().findViewById(R.id.switchMode).performClick();
        app.idle();
        assertEquals(R.id.seatFragment, app.destination());
    }

    /** The change-event row holds its venue, time and arrow, and a finger on it opens the event sheet. */
    @Test
    public void changeEventRowOpensTheEventSheetByFinger() throws Exception {
        app.closeAd();
        AutoSelectFragment page = openAutoSelect();
        TestHost.tap(page.getView().findViewById(R.id.changeEvent));
        app.idle();
        assertTrue(TestHost.visibleTexts(BuyingTestSupport.sheet().getWindow().getDecorView()).contains(app.activity.getString(R.string.event_config_dialog_title)));
    }

    /** A finger on the zoom icon opens the map preview, which closes, both before the section map loads and after. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void zoomOpensThePreviewBeforeAndAfterTheMapLoads() throws Exception {
        CountDownLatch map = new CountDownLatch(1);
        app.server.addHandler((request, server) -> {
            if (request.is("GET", "static", "/images/program-1.png")) map.await(30, TimeUnit.SECONDS);
            return null;
        });
        app.closeAd();
        View page = openAutoSelect().getView();
        ImageView seatMap = page.findViewById(R.id.seatMap);
        for (boolean loaded : new boolean[] {false, true}) {
            app.settle();
            assertEquals(loaded, seatMap.getDrawable() != null);
            TestHost.tap(page.findViewById(R.id.zoom));
            assertTrue(page.findViewById(R.id.previewLayout).isShown());
            TestHost.tap(page.findViewById(R.id.closePreview));
            assertFalse(page.findViewById(R.id.previewLayout).isShown());
            map.countDown();
            app.waitFor(() -> seatMap.getDrawable() != null, "section map");
        }
    }
}

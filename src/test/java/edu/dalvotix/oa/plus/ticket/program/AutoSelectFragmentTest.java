/*
 * Robolectric tests that drive the auto-select page through BuyingTestSupport. Each test launches
 * MainActivity with a StubServer, opens a program page, and taps an event's auto-select control to
 * reach AutoSelectFragment. From there the tests pick section quantities and wait for the cart
 * POST, switch to the seat-map destination, open the change-event sheet, scroll that sheet's event
 * list, and open and close the map preview. Some tests first add a server handler that rewrites
 * the program JSON or holds back the section map image. Such a handler must be registered before
 * the request it answers is sent.
 */
package edu.dalvotix.oa.plus.ticket.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.databinding.ProgramFragBinding;
import edu.dalvotix.oa.plus.ticket.stub.server.Responses;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Auto-select job: sections and quantities, the back end picks the seats; switching to the seat map. */
@RunWith(RobolectricTestRunner.class)
public class AutoSelectFragmentTest {
    /**
     * Set fresh in setUp and stopped in tearDown, so no activity or server carries over from one
     * test to the next.
     */
    private BuyingTestSupport app;

    @Before
    public void setUp() throws Exception {
        app = BuyingTestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        // Null when start() threw; skipping stop() then keeps a second exception from hiding the
        // first one.
        if (app != null) app.stop();
    }

    /**
     * Opens program-1, taps the first event row's auto-select control, and waits for the new
     * fragment's view. Callers that need sign-in or a closed cover ad must do that before calling.
     */
    private AutoSelectFragment openAutoSelect() throws Exception {
        ProgramFragment program = app.openProgram("program-1", false, null);
        // An on-sale event offers auto-select.
        assertEquals(View.VISIBLE, BuyingTestSupport.row(ProgramFragment.getBinding(program).eventList, 0).findViewById(R.id.autoSelect).getVisibility());
        app.clickInRow(ProgramFragment.getBinding(program).eventList, 0, R.id.autoSelect);
        // Navigation finishes on later looper passes, and getView() is null until the fragment has
        // created its view, so the callers' findViewById calls would fail without this wait.
        app.waitFor(() -> app.current() instanceof AutoSelectFragment && app.current().getView() != null, "auto-select page");
        return (AutoSelectFragment) app.current();
    }

    @Test
    public void sectionQuantitiesGoToTheCart() throws Exception {
        app.signIn();
        AutoSelectFragment page = openAutoSelect();
        RecyclerView sections = page.getView().findViewById(R.id.sectionList);
        assertEquals(2, sections.getAdapter().getItemCount());

        // A childId of 0 clicks the whole section row, which opens the bottom sheet listing that
        // section's plans.
        app.clickInRow(sections, 0, 0);
        BottomSheetDialog sheet = BuyingTestSupport.sheet();
        RecyclerView plans = sheet.findViewById(R.id.planList);
        app.clickInRow(plans, 0, R.id.plusButton);
        assertEquals("1", ((TextView) sheet.findViewById(R.id.ticketCountValue)).getText().toString());
        assertEquals(app.activity.getString(R.string.ticket_config_dialog_add_to_cart), ((TextView) sheet.findViewById(R.id.addToCart)).getText().toString());

        sheet.findViewById(R.id.addToCart).performClick();
        // The cart POST is sent from an io thread, so the main looper is run until the server's
        // request log shows it.
        app.waitFor(() -> app.requested("POST /service.arts-booking.example/cart/items"), "cart request");
        assertTrue(app.requested("POST /service.arts-booking.example/cart/items"));
    }

    @Test
    public void switchModeOpensTheSeatMap() throws Exception {
        AutoSelectFragment page = openAutoSelect();
        assertTrue(edu.dalvotix.oa.plus.ticket.TestHost.visibleTexts(page.getView()).contains(app.activity.getString(R.string.ticket_config_dialog_select_section_title)));
        // On a fresh page each of these views must be hidden; the resource entry name is the
        // assertion message, so a failure names the view that showed.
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
        // TestHost.tap sends a real touch, which the cover ad would take if it were still over the
        // page.
        app.closeAd();
        AutoSelectFragment page = openAutoSelect();
        TestHost.tap(page.getView().findViewById(R.id.changeEvent));
        app.idle();
        assertTrue(TestHost.visibleTexts(BuyingTestSupport.sheet().getWindow().getDecorView()).contains(app.activity.getString(R.string.event_config_dialog_title)));
    }

    /** Scrolled past sold-out events, the event sheet's on-sale events show their select buttons as the first one does. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void eventSheetScrolledPastSoldOutEventsShowsOnSaleButtonsPlain() throws Exception {
        // The handler returns null for every request but program-7's GET, which leaves those
        // requests to the server's default answers.
        app.server.addHandler((request, server) -> {
            if (!request.is("GET", "service.arts-booking.example", "/programs/program-7")) return null;
            JsonObject program = BuyingTestSupport.programData(server.url(), "program-7");
            JsonArray events = program.getAsJsonObject("result").getAsJsonArray("eventVenues").get(0).getAsJsonObject().getAsJsonArray("events");
            JsonObject first = events.get(0).getAsJsonObject();
            // Adds eight copies of the first event, each with its own id and with 1800 * i added
            // to the first event's startDateTime (i = 3 adds 5400). Copies 1 to 4 have
            // remainingQuantity 0; copies 5 to 8 keep the original quantity.
            for (int i = 1; i <= 8; i++) {
                JsonObject event = first.deepCopy();
                event.addProperty("id", "event-7a-" + i);
                event.addProperty("startDateTime", first.get("startDateTime").getAsLong() + 1800 * i);
                if (i <= 4) event.getAsJsonObject("quantity").addProperty("remainingQuantity", 0);
                events.add(event);
            }
            return Responses.json(200, program.toString());
        });
        app.closeAd();
        ProgramFragBinding program = ProgramFragment.getBinding(app.openProgram("program-7", false, null));
        // The calendar only lists events once a day is chosen, so the first day that has events is
        // tapped.
        TestHost.tap(app.shownRow(program.eventCalendar, firstEventDay(program.eventCalendar)).findViewById(R.id.day));
        app.settle();
        TestHost.tap(app.shownRow(program.calendarEventList, 0).findViewById(R.id.autoSelect));
        app.waitFor(() -> app.current() instanceof AutoSelectFragment && app.current().getView() != null, "auto-select page");
        app.settle();
        TestHost.tap(app.current().getView().findViewById(R.id.changeEvent));
        app.idle();
        BottomSheetDialog sheet = BuyingTestSupport.sheet();
        RecyclerView days = sheet.findViewById(R.id.eventCalendar);
        app.settle();
        TestHost.tap(app.shownRow(days, firstEventDay(days)).findViewById(R.id.day));
        app.settle();
        RecyclerView list = sheet.findViewById(R.id.calendarEventList);
        // Row 0 is taken as the reference look: no background and its current text colour.
        TextView plain = app.shownRow(list, 0).findViewById(R.id.autoSelect);
        int plainColor = plain.getCurrentTextColor();
        assertNull(plain.getBackground());
        // Scrolls forward step by step until the list cannot move further, so that rows 7 and 8,
        // which are off screen at this window size, get bound.
        while (list.canScrollVertically(1)) {
            list.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null);
            app.settle();
        }
        for (int position = 7; position <= 8; position++) {
            TextView onSale = app.shownRow(list, position).findViewById(R.id.autoSelect);
            assertNull(onSale.getBackground());
            assertEquals(plainColor, onSale.getCurrentTextColor());
        }
    }

    /** The position of the calendar's first day with events. */
    private static int firstEventDay(RecyclerView calendar) {
        // A day whose item type is 2 holds events, the same test that eventDay in
        // ProgramFragmentTest uses.
        EventCalendarAdapter days = (EventCalendarAdapter) calendar.getAdapter();
        for (int i = 0; i < days.getData().size(); i++) {
            if (days.getData().get(i).getItemType() == 2) return i;
        }
        // Fails the test outright when the calendar has no day with events, rather than returning
        // an invalid position.
        throw new AssertionError("no day with events");
    }

    /** A finger on the zoom icon opens the map preview, which closes, both before the section map loads and after. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void zoomOpensThePreviewBeforeAndAfterTheMapLoads() throws Exception {
        // The latch holds back the section map image: the handler blocks that request until the
        // count reaches zero.
        CountDownLatch map = new CountDownLatch(1);
        app.server.addHandler((request, server) -> {
            // Blocks only the image GET, for at most 30 seconds, then returns null so the server's
            // default answer serves the image.
            if (request.is("GET", "static", "/images/program-1.png")) map.await(30, TimeUnit.SECONDS);
            return null;
        });
        app.closeAd();
        View page = openAutoSelect().getView();
        ImageView seatMap = page.findViewById(R.id.seatMap);
        // The first pass runs while the image is still held back (no drawable yet); the second
        // runs after it has loaded.
        for (boolean loaded : new boolean[] {false, true}) {
            app.settle();
            assertEquals(loaded, seatMap.getDrawable() != null);
            TestHost.tap(page.findViewById(R.id.zoom));
            assertTrue(page.findViewById(R.id.previewLayout).isShown());
            TestHost.tap(page.findViewById(R.id.closePreview));
            assertFalse(page.findViewById(R.id.previewLayout).isShown());
            // Releases the image on the first pass; on the second pass the count is already zero,
            // so this does nothing.
            map.countDown();
            // Returns at once on the second pass, because the drawable is already set.
            app.waitFor(() -> seatMap.getDrawable() != null, "section map");
        }
    }
}

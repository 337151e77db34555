/*
 * Robolectric tests of the seat-selection page, each driving the real app through
 * BuyingTestSupport from a program's event list to the seat map and on to sign-in, the cart or
 * side sheets. The app field is started before and stopped after every test, so no state carries
 * between tests. openSeatMap does the shared navigation and waits until the map is drawn, and
 * chooseSeat plays the page's seat tap plus a finger on the first plan. Stub-server handlers added
 * at the start of a test reshape or record the back end's answers before the page is opened.
 */
package edu.dalvotix.oa.plus.ticket.seat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.program.AutoSelectFragment;
import edu.dalvotix.oa.plus.ticket.program.BuyingTestSupport;
import edu.dalvotix.oa.plus.ticket.program.ProgramFragment;
import edu.dalvotix.oa.plus.ticket.program.ProgramFragmentTestAccess;

import edu.dalvotix.oa.plus.ticket.stub.server.Responses;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * Seat map jobs. The seat page is JavaScript that Robolectric does not run: the test plays the page's side by
 * calling the registered "test" bridge as the page would, and reads what the app asked the page to evaluate.
 */
@RunWith(RobolectricTestRunner.class)
public class SeatFragmentTest {
    /**
     * Shared host for the running app and its stub server, recreated for each test by setUp.
     */
    private BuyingTestSupport app;

    @Before
    public void setUp() throws Exception {
        app = BuyingTestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        // The null check keeps tearDown from hiding the real error when start() itself threw.
        if (app != null) app.stop();
    }

    private SeatFragment openSeatMap() throws Exception {
        // The default is the first program with no venue pick, which every test that needs only a
        // plain map uses.
        return openSeatMap("program-1", 0);
    }

    private SeatFragment openSeatMap(String programId, int venue) throws Exception {
        ProgramFragment program = app.openProgram(programId, false, null);
        // A venue of 0 keeps the program's preselected venue; any positive value is passed to
        // pickVenue and the list is idled before the first row is read.
        if (venue > 0) {
            ProgramFragmentTestAccess.pickVenue(program, venue);
            app.idle();
        }
        // Row 0's manual-select button leads to the seat page; the cast below fails if the app
        // routed elsewhere.
        app.clickInRow(ProgramFragmentTestAccess.eventList(program), 0, R.id.manualSelect);
        SeatFragment seat = (SeatFragment) app.current();
        // Waits until the page has been told to draw, so callers can read the evaluated script at
        // once.
        BuyingTestSupport.drawnSeatMap(seat.getView(), app::waitFor);
        return seat;
    }

    @Test
    public void mapLoadsAndAChosenSeatGetsAPlan() throws Exception {
        SeatFragment seat = openSeatMap();
        ShadowWebView page = shadowOf((WebView) seat.getView().findViewById(R.id.seatSelector));
        TextView count = seat.getView().findViewById(R.id.confirmSelectCountValue);

        assertTrue(app.requested("GET /service.arts-booking.example/events/event-1/seats"));
        // The first script sent to the page is the draw call, carrying the section data that the
        // next check finds by section id.
        assertTrue(page.getLastEvaluatedJavascript().startsWith("javascript:drawSeatingMap("));
        assertTrue(page.getLastEvaluatedJavascript().contains("section-a"));

        // Answering the draw call's callback stands in for the page finishing; only after this
        // does the section strip get built.
        page.getLastEvaluatedJavascriptCallback().onReceiveValue(null);
        app.idle();
        ViewGroup strip = seat.getView().findViewById(R.id.sectionList);
        // Two sections give two strip entries, and the first entry holds three child views.
        assertEquals(2, strip.getChildCount());
        assertEquals(3, ((ViewGroup) strip.getChildAt(0)).getChildCount());
        // Before a seat is chosen the panels the page hides show none of their views (nor the seat count).
        for (int hidden : new int[] {R.id.seatCount, R.id.sectionInfo, R.id.viewMapImage, R.id.confirmList, R.id.closeSeatConfig, R.id.closePreview,
                R.id.presaleSoldOutMessage, R.id.closePreviewSeatMap, R.id.successMessage, R.id.titleLayout}) {
            // The resource entry name is the assertion message, so a failure names the view that
            // showed too early.
            assertFalse(app.activity.getResources().getResourceEntryName(hidden), seat.getView().findViewById(hidden).isShown());
        }
        strip.getChildAt(1).performClick();
        app.idle();
        // Tapping the second strip entry asks the page to pop up that section by id.
        assertEquals("javascript:popupArea('section-b')", page.getLastEvaluatedJavascript());

        SeatSelectorInterface bridge = (SeatSelectorInterface) page.getJavascriptInterface("test");
        // The bridge text is seat id, section id and a flag; a false flag makes the app open the
        // plan sheet for that seat.
        bridge.seatSelected("1-1-1,section-a,false");
        app.idle();
        Dialog plans = ShadowDialog.getLatestDialog();
        assertTrue(plans.isShowing());
        RecyclerView planList = plans.findViewById(R.id.planList);
        // Section A offers two price plans in the stub data, so the sheet lists two rows.
        assertEquals(2, planList.getAdapter().getItemCount());
        // The first visible text in the sheet is the close label, which places it above the plan
        // rows.
        assertEquals(app.activity.getString(R.string.common_close), TestHost.visibleTexts(plans.getWindow().getDecorView()).get(0));

        // Picking plan row 0 confirms the seat, so the counter moves from empty to 1.
        app.clickInRow(planList, 0, 0);
        assertEquals("1", count.getText().toString());

        // The same seat with the flag true makes the app drop it: the count goes back to 0 and the
        // page is told to unselect that seat id.
        bridge.seatSelected("1-1-1,section-a,true");
        app.idle();
        assertEquals("0", count.getText().toString());
        assertEquals("javascript:unselectSeat('1-1-1')", page.getLastEvaluatedJavascript());

        // A fourth field names a view; tapping preview then fetches that perspective by id and
        // shows the preview panel.
        bridge.seatSelected("1-2-1,section-b,false,view-2-1");
        app.idle();
        seat.getView().findViewById(R.id.preview).performClick();
        // Both the request and the visible panel are awaited, because the fetch and the layout
        // change finish at separate times.
        app.waitFor(() -> app.requested("GET /service.arts-booking.example/events/perspectives/view-2-1")
                && seat.getView().findViewById(R.id.previewLayout).getVisibility() == View.VISIBLE, "seat preview");
        assertTrue(app.requested("GET /service.arts-booking.example/events/perspectives/view-2-1"));
        assertEquals(View.VISIBLE, seat.getView().findViewById(R.id.previewLayout).getVisibility());
    }

    @Test
    public void theSeatPageButtonsShowTheirWords() throws Exception {
        SeatFragment seat = openSeatMap();
        // A chosen seat brings up the purchase buttons, so their words are checked only after
        // chooseSeat.
        chooseSeat(seat, "1-1-3");
        java.util.List<String> texts = TestHost.visibleTexts(seat.getView());
        for (int words : new int[] {R.string.ticket_config_dialog_add_to_cart, R.string.purchase_directly, R.string.purchase_open_seating_list, R.string.seat_go_auto,
                R.string.checkout_label_cart, R.string.seat_tutorial_show_guide, R.string.seat_tutorial_never_show_again, R.string.purchase_ticket_count, R.string.purchase_price}) {
            // Each expected string is its own assertion message, naming the missing word on
            // failure.
            assertTrue(app.activity.getString(words), texts.contains(app.activity.getString(words)));
        }
    }

    /** The page's side taps a free seat; a finger picks the first plan in the plan sheet (the dialog holding the plan list), and the seat is counted. */
    private void chooseSeat(SeatFragment seat, String seatId) throws Exception {
        // The bridge is fetched again from the current WebView, so this works on a fragment
        // recreated after navigation.
        SeatSelectorInterface bridge = (SeatSelectorInterface) shadowOf((WebView) seat.getView().findViewById(R.id.seatSelector)).getJavascriptInterface("test");
        bridge.seatSelected(seatId + ",section-a,false");
        app.idle();
        // The plan sheet is picked among all showing dialogs by its plan list; get() throws if
        // none is open.
        Dialog plans = TestHost.showingDialogs().stream().filter(d -> d.findViewById(R.id.planList) != null).findFirst().get();
        // Settling lays out the sheet so shownRow can return a row that a tap can reach.
        app.settle();
        TestHost.tap(app.shownRow(plans.findViewById(R.id.planList), 0));
        // Every caller starts from an empty selection, so one chosen seat must read exactly 1.
        assertEquals("1", ((TextView) seat.getView().findViewById(R.id.seatCount)).getText().toString());
    }

    @Test
    public void buyingSeatsNeedsSignInThenReachesTheCart() throws Exception {
        SeatFragment seat = openSeatMap();
        chooseSeat(seat, "1-1-2");
        // Adding to the cart while signed out sends the user to the sign-in page instead of
        // posting.
        seat.getView().findViewById(R.id.addToCart).performClick();
        app.waitFor(() -> app.destination() == R.id.authFragment, "sign-in page");
        assertEquals(R.id.authFragment, app.destination());

        app.signIn();
        // Popping the back stack returns from sign-in; the seat fragment is read again because the
        // old reference may hold a stale view.
        app.nav().popBackStack();
        app.waitFor(() -> app.current() instanceof SeatFragment && app.current().getView() != null, "seat page again");
        seat = (SeatFragment) app.current();
        chooseSeat(seat, "1-1-2");
        // Direct purchase posts the seat to the cart and then moves on to the cart page.
        seat.getView().findViewById(R.id.directPurchase).performClick();
        app.waitFor(() -> app.destination() == R.id.cartFragment, "cart page");
        assertTrue(app.requested("POST /service.arts-booking.example/cart/items"));
        assertEquals(R.id.cartFragment, app.destination());
    }

    @Test
    public void seatsTheBackEndRefusesAreListedAndTheMapIsReloaded() throws Exception {
        // The handler answers only the cart post, refusing one seat with an error message; every
        // other request gets null.
        app.server.addHandler((request, server) -> request.is("POST", "service.arts-booking.example", "/cart/items")
                ? Responses.json(200, "{\"result\":[{\"floorId\":\"1\",\"rowId\":\"1\",\"number\":\"4\",\"pricePlanId\":\"plan-a1\","
                        + "\"sectionId\":\"section-a\",\"isSuccess\":false,\"errorCode\":1001,\"errorMessage\":\"Seat taken\"}]}")
                : null);
        app.signIn();
        SeatFragment seat = openSeatMap();
        chooseSeat(seat, "1-1-4");
        seat.getView().findViewById(R.id.addToCart).performClick();
        // Both the refusal text and the seat page's URL loaded again are awaited, since the dialog
        // and the map reload happen separately.
        app.waitFor(() -> TestHost.visibleTexts().toString().contains("Seat taken")
                && "https://seatmap.example".equals(shadowOf((WebView) seat.getView().findViewById(R.id.seatSelector)).getLastLoadedUrl()), "refused seats");
        assertTrue(TestHost.visibleTexts().toString().contains("Seat taken"));
        assertTrue(TestHost.showingDialogs().stream().map(d -> TestHost.visibleTexts(d.getWindow().getDecorView())).anyMatch(t -> t.contains(app.activity.getString(R.string.purchase_add_seats_fail_dialog_title))));
        assertEquals("https://seatmap.example", shadowOf((WebView) seat.getView().findViewById(R.id.seatSelector)).getLastLoadedUrl());
    }

    @Test
    public void saleNotStartedShowsTheWaitAndTheGuideAndEventSheetsOpen() throws Exception {
        // program-7 with venue 1 is the case whose sale has not started, so the wait banner
        // replaces the map.
        SeatFragment seat = openSeatMap("program-7", 1);
        assertEquals(View.VISIBLE, seat.getView().findViewById(R.id.presaleSoldOutLayout).getVisibility());
        assertTrue(((TextView) seat.getView().findViewById(R.id.presaleSoldOutMessage)).getText().length() > 0);
        assertTrue(TestHost.visibleTexts(seat.getView()).containsAll(java.util.Arrays.asList(app.activity.getString(R.string.seat_presale_title), app.activity.getString(R.string.seat_event_reload))));

        seat.getView().findViewById(R.id.guide).performClick();
        app.idle();
        assertTrue(BuyingTestSupport.sheet().findViewById(R.id.seatStateGuide) != null);
        assertTrue(TestHost.visibleTexts(BuyingTestSupport.sheet().getWindow().getDecorView()).contains(app.activity.getString(R.string.seat_state_guide_title)));
        // The guide sheet is closed so the next sheet() lookup finds the event sheet, not this
        // one.
        BuyingTestSupport.sheet().dismiss();

        seat.getView().findViewById(R.id.changeEvent).performClick();
        app.idle();
        assertTrue(BuyingTestSupport.sheet().findViewById(R.id.venueList) != null);
        assertTrue(TestHost.visibleTexts(BuyingTestSupport.sheet().getWindow().getDecorView()).contains(app.activity.getString(R.string.event_config_dialog_title)));
    }

    /** The seat page opened by finger shows no presale banner before the map state arrives. */
    @Test
    public void presaleBannerStartsHidden() throws Exception {
        // The ad is closed first so the finger taps that follow are not blocked by it.
        app.closeAd();
        ProgramFragment program = app.openProgram("program-1", false, null);
        // A real tap on the row button, not performClick, opens the page as a user would.
        TestHost.tap(app.shownRow(ProgramFragmentTestAccess.eventList(program), 0).findViewById(R.id.manualSelect));
        app.waitFor(() -> app.current() instanceof SeatFragment && app.current().getView() != null, "seat page");
        // The banner is checked before any map state is supplied, so it must start out hidden.
        assertFalse(app.current().getView().findViewById(R.id.presaleSoldOutLayout).isShown());
    }

    /** The zoom, reset and guide icons and the panels' close buttons show and act under a finger. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h800dp")
    public void zoomGuideAndCloseIconsWorkByFinger() throws Exception {
        app.closeAd();
        SeatFragment seat = openSeatMap();
        ShadowWebView page = shadowOf((WebView) seat.getView().findViewById(R.id.seatSelector));
        // The tutorial is closed before the zoom icons are tapped by finger.
        TestHost.tap(seat.getView().findViewById(R.id.closeTutorial));
        TestHost.tap(seat.getView().findViewById(R.id.zoomInButton));
        assertEquals("javascript:zoomIn()", page.getLastEvaluatedJavascript());
        TestHost.tap(seat.getView().findViewById(R.id.zoomOutButton));
        assertEquals("javascript:zoomOut()", page.getLastEvaluatedJavascript());
        TestHost.tap(seat.getView().findViewById(R.id.resetZoom));
        assertEquals("javascript:resetZoom()", page.getLastEvaluatedJavascript());
        chooseSeat(seat, "1-1-5");
        app.settle();
        // The confirm list opens only after a seat is chosen, and settling lets its layout finish
        // before the check.
        TestHost.tap(seat.getView().findViewById(R.id.openConfirmList));
        app.settle();
        assertTrue(seat.getView().findViewById(R.id.confirmListLayout).isShown());
        TestHost.tap(seat.getView().findViewById(R.id.closeConfirmSeatList));
        app.idle();
        assertFalse(seat.getView().findViewById(R.id.confirmListLayout).isShown());
        TestHost.tap(seat.getView().findViewById(R.id.guide));
        app.idle();
        assertTrue(BuyingTestSupport.sheet().findViewById(R.id.seatStateGuide) != null);
    }

    /** On a multi-section event the floating map copy is a thumbnail, so a finger on the map where it lay picks a seat; the copy still opens the map preview. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aSeatWhereTheFloatingMapCopyLayTakesAFinger() throws Exception {
        // The stub now serves program-1 as a multi-section event, which routes manual selection
        // through a parent-section list first.
        BuyingTestSupport.serveMultiSectionEvent(app.server, "program-1");
        app.closeAd();
        ProgramFragment program = app.openProgram("program-1", false, null);
        TestHost.tap(app.shownRow(ProgramFragmentTestAccess.eventList(program), 0).findViewById(R.id.manualSelect));
        // The AutoSelectFragment list is awaited until a shown view reads Section A, then that
        // view is tapped to enter its seat map.
        app.waitFor(() -> app.current() instanceof AutoSelectFragment && TestHost.findView(app.current().getView(), v -> v.isShown() && TestHost.textContains(v, "Section A")) != null, "parent sections");
        TestHost.tap(TestHost.findView(app.current().getView(), v -> TestHost.textContains(v, "Section A")));
        app.waitFor(() -> app.current() instanceof SeatFragment && app.current().getView() != null, "seat page");
        SeatFragment seat = (SeatFragment) app.current();
        BuyingTestSupport.drawnSeatMap(seat.getView(), app::waitFor);
        // A finger placed on the map, where the floating copy lies, must reach the seat map
        // itself.
        assertTrue(BuyingTestSupport.fingerReachesSeatMap(seat.getView(), app::waitFor));
        chooseSeat(seat, "1-1-2");
        // The floating copy still responds: tapping it shows the map preview panel.
        TestHost.tap(seat.getView().findViewById(R.id.viewMapLayout));
        assertTrue(seat.getView().findViewById(R.id.previewSeatMapLayout).isShown());
    }

    /** Seats chosen before sign-in are added once the user signs in and comes back, without choosing them again. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void seatsChosenBeforeSignInAreAddedAfterIt() throws Exception {
        // A CopyOnWriteArrayList lets the server handler add bodies while waitFor reads the list
        // without locking.
        java.util.List<String> added = new java.util.concurrent.CopyOnWriteArrayList<>();
        app.server.addHandler((request, server) -> {
            // The handler records each cart post's JSON body and returns null for every request.
            if (request.is("POST", "service.arts-booking.example", "/cart/items")) added.add(request.json().toString());
            return null;
        });
        app.closeAd();
        SeatFragment seat = openSeatMap();
        TestHost.tap(seat.getView().findViewById(R.id.closeTutorial));
        chooseSeat(seat, "1-1-3");
        app.settle();
        TestHost.tap(seat.getView().findViewById(R.id.addToCart));
        app.waitFor(() -> app.destination() == R.id.authFragment, "sign-in page");

        app.signIn();
        app.nav().popBackStack();
        // Nothing is chosen again after returning: the only trigger left for a cart post is the
        // seat kept from before sign-in.
        app.waitFor(() -> !added.isEmpty(), "cart request after sign-in");
        // Seat 1-1-3 is sent with number 3 taken from the id's last part; the body itself is the
        // failure message.
        assertTrue(added.get(0), added.get(0).contains("\"number\":\"3\""));
    }

    /** While a plan of the section is not on sale yet, a seat tapped in the confirm list opens the plan sheet with its own plan marked. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aListedSeatOpensItsPlanWhileAnotherPlanIsNotOnSale() throws Exception {
        app.server.addHandler((request, server) -> {
            // Only the program request is rewritten; null is returned for everything else.
            if (!request.is("GET", "service.arts-booking.example", "/programs/program-1")) return null;
            com.google.gson.JsonObject program = BuyingTestSupport.programData(server.url(), "program-1");
            // Walks to the first price plan of the default group section of the first event of the
            // first venue and sets its onlineStartTime, which puts that plan off sale.
            program.getAsJsonObject("result").getAsJsonArray("eventVenues").get(0).getAsJsonObject().getAsJsonArray("events").get(0).getAsJsonObject()
                    .getAsJsonObject("groupSections").getAsJsonArray("default").get(0).getAsJsonObject().getAsJsonArray("pricePlans").get(0).getAsJsonObject()
                    .addProperty("onlineStartTime", 1924000000L);
            return Responses.json(200, program.toString());
        });
        app.closeAd();
        SeatFragment seat = openSeatMap();
        TestHost.tap(seat.getView().findViewById(R.id.closeTutorial));
        chooseSeat(seat, "1-1-4");
        app.settle();
        TestHost.tap(seat.getView().findViewById(R.id.openConfirmList));
        app.settle();
        // Tapping the first confirm-list row reopens the plan sheet for that listed seat.
        TestHost.tap(app.shownRow(seat.getView().findViewById(R.id.confirmList), 0));
        app.idle();
        RecyclerView planList = TestHost.showingDialogs().stream().filter(d -> d.findViewById(R.id.planList) != null).findFirst().get().findViewById(R.id.planList);
        SeatPlanAdapter plans = (SeatPlanAdapter) planList.getAdapter();
        // The sheet lists one plan, the seat's own, and it is the one marked selected.
        assertEquals(1, plans.getData().size());
        assertTrue(plans.getData().get(0).pricingPlanDto.selected);
    }
}

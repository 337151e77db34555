/*
 * Robolectric tests drive the ticket package page through its deep link against a stub server,
 * then check either what the screens show or what the server recorded in its request log and cart
 * state. Each test opens the same package link and waits for the package fragment and its phase
 * programs before acting, because the page fills in only after its requests finish. Some tests
 * first rewrite the package JSON and register a handler that serves the altered body for the
 * public package path. Sheets opened from the page are reached through dialogList, which lays out
 * a list in the latest dialog so its rows can be clicked.
 */
package edu.dalvotix.oa.plus.ticket.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.cart.PackCartTestSupport;
import edu.dalvotix.oa.plus.ticket.program.BuyingTestSupport;
import edu.dalvotix.oa.plus.ticket.seat.SeatSelectorInterface;
import edu.dalvotix.oa.plus.ticket.stub.server.Responses;

/**
 * The Robolectric runner supplies an in-JVM Android runtime, so fragments, dialogs and WebViews
 * can be driven without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class PackageTest extends PackCartTestSupport {

    @Test
    public void packagePage_showsPhasesCountAndTags() throws Exception {
        // Signed in here, unlike the next test, which opens the page signed out.
        signIn();
        launch("https://www.tickets.example/ticketpackage/package-1");
        waitForDestination(R.id.packageFragment);
        waitFor(() -> shows("Harbour Arts Pass"), "package info");
        waitFor(() -> shows("Harbour Chamber Night"), "phase programs");
        // Both phase programs must be listed and the not-finished message must be absent.
        assertTrue(shows("Harbour Strings Matinee") && !shows(activity.getString(R.string.package_not_finish)));
        activity.findViewById(R.id.plusButton).performClick();
        // The count starts at 1, so one press of plus should show "2"; the wait covers the update
        // arriving after the click rather than during it.
        waitFor(() -> "2".equals(((EditText) activity.findViewById(R.id.countInput)).getText().toString()), "count 2");
        assertEquals("2", ((EditText) activity.findViewById(R.id.countInput)).getText().toString());
        // A tag of the package opens the search for it.
        ((edu.dalvotix.oa.plus.ticket.widget.TagGroup) activity.findViewById(R.id.tagGroup)).getTagAt(0).performClick();
        // Reaching the search destination is the whole check for the tag click.
        waitForDestination(R.id.searchFragment);
    }

    @Test
    public void packagePage_namesTheCountItAsksFor() throws Exception {
        // No signIn call, so the page is read as a signed-out visitor.
        launch("https://www.tickets.example/ticketpackage/package-1");
        waitForDestination(R.id.packageFragment);
        waitFor(() -> shows("Harbour Chamber Night"), "phase programs");
        // Both the quantity section title and the first-phase hint must be on screen.
        assertTrue(shows(activity.getString(R.string.package_quantity_title)) && shows(activity.getString(R.string.package_phase1_hint)));
        // The cart button is expected to carry the shared cart label string.
        assertEquals(activity.getString(R.string.explore_cart), ((TextView) activity.findViewById(R.id.cart)).getText().toString());
    }

    @Test
    public void packageWithoutCount_showsNoCountField() throws Exception {
        // The regex turns the flag from true to false and tolerates spaces after the colon; if the
        // body has no such field the text is left unchanged.
        String info = call("GET", "ticketpackages/v2/package-1/noauth", null, null).replaceAll("\"isEnableNumberOfTicketPackages\"\\s*:\\s*true", "\"isEnableNumberOfTicketPackages\":false");
        // The handler answers only GET requests for this host and path with the altered body and
        // returns null for every other request.
        server.addHandler((request, s) -> request.is("GET", "service.arts-booking.example", "/ticketpackages/v2/package-1/noauth") ? Responses.json(200, info) : null);
        launch("https://www.tickets.example/ticketpackage/package-1");
        waitForDestination(R.id.packageFragment);
        waitFor(() -> shows("Harbour Chamber Night"), "phase programs");
        // Neither the quantity title nor the count field may be showing once the flag is false.
        assertFalse(shows(activity.getString(R.string.package_quantity_title)) || activity.findViewById(R.id.countInput).isShown());
    }

    /** A package that asks for a count but sends no count yet still shows its phases and its count field. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void packageAskingACountWithoutOne_showsItsPhases() throws Exception {
        // The pattern removes the count of 1 together with its trailing comma so the JSON stays
        // valid; a count with another value or placed last is not matched.
        String info = call("GET", "ticketpackages/v2/package-1/noauth", null, null).replaceAll("\"numberOfTicketPackages\"\\s*:\\s*1,", "");
        // Same handler shape as above: only the public package path gets the altered body.
        server.addHandler((request, s) -> request.is("GET", "service.arts-booking.example", "/ticketpackages/v2/package-1/noauth") ? Responses.json(200, info) : null);
        launch("https://www.tickets.example/ticketpackage/package-1");
        waitForDestination(R.id.packageFragment);
        waitFor(() -> shows("Harbour Chamber Night"), "phase programs");
        // The count field must still be shown although the package sends no count.
        assertTrue(activity.findViewById(R.id.countInput).isShown());
    }

    @Test
    public void packagePage_signedOut_readsThePublicPackage() throws Exception {
        // No signIn call, so the page must fall back to the public package endpoint.
        launch("https://www.tickets.example/ticketpackage/package-1");
        waitForDestination(R.id.packageFragment);
        waitFor(() -> shows("Harbour Chamber Night"), "phase programs");
        // Recorded requests read as method, then host and path; the noauth path shows the public
        // endpoint was used.
        assertTrue(server.requests().contains("GET /service.arts-booking.example/ticketpackages/v2/package-1/noauth"));
        // Changing the count needs a sign-in: the sign-in screen, whose sign-up link leads to the member sign-up.
        activity.findViewById(R.id.plusButton).performClick();
        // Raising the count while signed out leads to the sign-in screen instead of changing the
        // count.
        waitForDestination(R.id.authFragment);
        shown(R.id.signUpButton).performClick();
        waitForDestination(R.id.textPhoneFragment);
        shown(R.id.verifyPhone);
        // Going back from the phone sign-up returns to the sign-in screen, where the test goes on
        // to sign in.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitForDestination(R.id.authFragment);
        // Signed in there (the biometric offer declined before), the package shows as the signed-in user sees it.
        edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper.getInstance().setAgreeBioAuth(false);
        ((EditText) shown(R.id.phoneInput)).setText("912345678");
        ((EditText) shown(R.id.passwordInput)).setText("Passw0rd!");
        // Submitting the form should bring the user back to the package page instead of elsewhere.
        shown(R.id.signInButton).performClick();
        waitForDestination(R.id.packageFragment);
        // The pattern accepts any host and an optional query but needs the path without the noauth
        // suffix, which marks the signed-in fetch.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.matches("GET \\S+/ticketpackages/v2/package-1(\\?.*)?")), "signed-in package");
        waitFor(() -> shows("Harbour Chamber Night"), "phase programs signed in");
    }

    @Test
    public void pickEventAndPlan_addsPackageToCart_thenRemoveIt() throws Exception {
        signIn();
        launch("https://www.tickets.example/ticketpackage/package-1");
        waitForDestination(R.id.packageFragment);
        waitFor(() -> shows("Harbour Chamber Night"), "phase programs");
        // The first select button in the view tree belongs to the first program listed.
        activity.findViewById(R.id.selectProgram).performClick();
        // The event sheet of the program: the event's "select" button opens the ticket sheet (no seat map).
        waitFor(() -> dialogList(R.id.eventList) != null && dialogList(R.id.eventList).getChildCount() > 0, "event sheet");
        dialogList(R.id.eventList).getChildAt(0).findViewById(R.id.manualSelect).performClick();
        waitFor(() -> dialogList(R.id.sectionList) != null && dialogList(R.id.sectionList).getChildCount() > 0, "ticket sheet");
        dialogList(R.id.sectionList).getChildAt(0).performClick();
        waitFor(() -> dialogList(R.id.planList) != null && dialogList(R.id.planList).getChildCount() > 0, "plans");
        // The plus on the first plan adds one ticket; idle lets the main looper run the pending
        // work before purchase.
        dialogList(R.id.planList).getChildAt(0).findViewById(R.id.plusButton).performClick();
        idle();
        // The purchase button lives in the latest dialog, not in the activity's own layout.
        ShadowDialog.getLatestDialog().findViewById(R.id.directPurchase).performClick();
        waitForDestination(R.id.cartFragment);
        waitFor(() -> shows("Harbour Arts Pass"), "package in the cart");
        // Only the first cart in the server state is read; its JSON text must name the event whose
        // ticket was added.
        assertTrue(server.state().carts.values().iterator().next().toString().contains("pkg-event-1"));
        // Back on the package page, the program lists the event whose tickets are in the cart.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitForDestination(R.id.packageFragment);
        // Back on the package page, the program row must now name the venue of the event chosen.
        waitFor(() -> shows("Package selected product: Harbour Hall"), "the event chosen");
        activity.findViewById(R.id.cart).performClick();
        waitForDestination(R.id.cartFragment);
        // The package can be taken out of the cart again.
        activity.findViewById(R.id.deletePackage).performClick();
        // Removal is checked in server state: the first cart's ticketPackages array must be empty.
        waitFor(() -> server.state().carts.values().iterator().next().getAsJsonArray("ticketPackages").size() == 0, "package removed");
        waitFor(() -> !shows("Harbour Arts Pass"), "package gone from the cart");
    }

    @Test
    public void seatedEvent_twoSeatsGoToTheCart_thenAutoSelect() throws Exception {
        signIn();
        launch("https://www.tickets.example/ticketpackage/package-1");
        waitForDestination(R.id.packageFragment);
        waitFor(() -> shows("Harbour Strings Matinee"), "phase programs");
        // Row 1 of the program list is the second program, whose event opens the seat page instead
        // of the ticket sheet.
        RecyclerView programs = (RecyclerView) activity.findViewById(R.id.phaseList).findViewById(R.id.programList);
        programs.getChildAt(1).findViewById(R.id.selectProgram).performClick();
        waitFor(() -> dialogList(R.id.eventList) != null && dialogList(R.id.eventList).getChildCount() > 0, "event sheet");
        dialogList(R.id.eventList).getChildAt(0).findViewById(R.id.manualSelect).performClick();
        waitForDestination(R.id.packageSeatFragment);
        // drawnSeatMap waits until the seat map WebView is drawn and returns it.
        WebView page = BuyingTestSupport.drawnSeatMap(current().getView(), this::waitFor);
        // Each of these views must be hidden on the package seat page; its resource name is the
        // failure message.
        for (int hidden : new int[] {R.id.seatCount, R.id.sectionInfo, R.id.viewMapImage, R.id.confirmList, R.id.presaleSoldOutTitle, R.id.successMessage, R.id.titleLayout}) {
            assertFalse(activity.getResources().getResourceEntryName(hidden), current().getView().findViewById(hidden).isShown());
        }
        // The page's side of the seat map: a seat tapped and given the first plan of its section; a second seat of the
        // section takes the same plan.
        SeatSelectorInterface bridge = (SeatSelectorInterface) shadowOf(page).getJavascriptInterface("test");
        // The argument carries seat, section and a boolean; selecting a seat opens the plan sheet
        // for its section.
        bridge.seatSelected("1-1-1,pkg-sec-2,false");
        waitFor(() -> dialogList(R.id.planList) != null && dialogList(R.id.planList).getChildCount() > 0, "plans");
        BuyingTestSupport.row(dialogList(R.id.planList), 0).performClick();
        idle();
        // No plan sheet is awaited for the second seat, since it takes the plan already chosen in
        // that section.
        bridge.seatSelected("1-1-2,pkg-sec-2,false");
        // The seat count reads "2" only after both seats are held.
        waitFor(() -> "2".equals(((TextView) activity.findViewById(R.id.seatCount)).getText().toString()), "two seats picked");
        activity.findViewById(R.id.directPurchase).performClick();
        waitForDestination(R.id.cartFragment);
        String cart = server.state().carts.values().iterator().next().toString();
        // The cart text is the failure message; it must name the event and hold seat numbers "1"
        // and "2".
        assertTrue(cart, cart.contains("pkg-event-2") && cart.contains("\"number\":\"1\"") && cart.contains("\"number\":\"2\""));
        // Back on the seat map, its auto-select button opens the package's auto-select page.
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitForDestination(R.id.packageSeatFragment);
        assertTrue(shows(activity.getString(R.string.seat_go_auto)));
        // The auto-select button is only checked as shown and then pressed; the resulting page
        // must not show a success message.
        activity.findViewById(R.id.goAuto).performClick();
        waitForDestination(R.id.packageAutoSelectFragment);
        assertFalse(current().getView().findViewById(R.id.successMessage).isShown());
    }

    /** On the package page: the count's plus and minus icons and a program's select button work by finger. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h2000dp")
    public void countIconsAndSelectProgramWorkByFinger() throws Exception {
        // The tall screen qualifier keeps the count controls and program rows on screen for finger
        // taps.
        signIn();
        launch("https://www.tickets.example/ticketpackage/package-1");
        waitForDestination(R.id.packageFragment);
        waitFor(() -> shows("Harbour Chamber Night"), "phase programs");
        // An ad shown over the page is closed first, since it may cover the controls.
        if (activity.findViewById(R.id.closeAd).isShown()) TestHost.tap(activity.findViewById(R.id.closeAd));
        idle();
        View page = current().getView();
        EditText count = page.findViewById(R.id.countInput);
        // TestHost.tap is used instead of performClick, matching this test's aim of checking input
        // by finger.
        TestHost.tap(page.findViewById(R.id.plusButton));
        waitFor(() -> "2".equals(count.getText().toString()), "count 2");
        TestHost.tap(page.findViewById(R.id.minusButton));
        // The minus icon brings the count back from 2 to 1.
        waitFor(() -> "1".equals(count.getText().toString()), "count 1");
        TextView select = page.findViewById(R.id.phaseList).findViewById(R.id.selectProgram);
        // The select button must carry the common select label before it is tapped.
        assertEquals(activity.getString(R.string.common_select), select.getText().toString());
        TestHost.tap(select);
        waitFor(() -> dialogList(R.id.eventList) != null && dialogList(R.id.eventList).getChildCount() > 0, "event sheet");
    }

    /** On the package seat page: on a multi-section event a finger on the map where the floating map copy lay picks a seat; the copy still opens the map preview. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aSeatWhereTheFloatingMapCopyLayTakesAFinger() throws Exception {
        // The stub serves pkg-program-2 as a multi-section event before the page loads.
        BuyingTestSupport.serveMultiSectionEvent(server, "pkg-program-2");
        signIn();
        launch("https://www.tickets.example/ticketpackage/package-1");
        waitFor(() -> shows("Harbour Strings Matinee"), "phase programs");
        if (activity.findViewById(R.id.closeAd).isShown()) TestHost.tap(activity.findViewById(R.id.closeAd));
        TestHost.tap(BuyingTestSupport.shownRow((RecyclerView) current().getView().findViewById(R.id.phaseList).findViewById(R.id.programList), 1, this::waitFor).findViewById(R.id.selectProgram));
        waitFor(() -> BuyingTestSupport.sheet() != null && BuyingTestSupport.sheet().findViewById(R.id.eventList) != null, "event sheet");
        TestHost.tap(BuyingTestSupport.shownRow(BuyingTestSupport.sheet().findViewById(R.id.eventList), 0, this::waitFor).findViewById(R.id.manualSelect));
        // With several sections, the event first opens the auto-select page listing parent
        // sections; "Free seating" is one of them.
        waitFor(() -> destination() == R.id.packageAutoSelectFragment && shows("Free seating"), "parent sections");
        TestHost.tap(TestHost.findView(current().getView(), v -> TestHost.textContains(v, "Free seating")));
        waitForDestination(R.id.packageSeatFragment);
        View page = current().getView();
        WebView map = BuyingTestSupport.drawnSeatMap(page, this::waitFor);
        // fingerReachesSeatMap must report that a finger reaches the map where the floating copy
        // lay.
        assertTrue(BuyingTestSupport.fingerReachesSeatMap(page, this::waitFor));
        ((SeatSelectorInterface) shadowOf(map).getJavascriptInterface("test")).seatSelected("1-1-1,pkg-sec-2,false");
        waitFor(() -> BuyingTestSupport.sheet() != null && BuyingTestSupport.sheet().findViewById(R.id.planList) != null, "plans");
        TestHost.tap(BuyingTestSupport.shownRow(BuyingTestSupport.sheet().findViewById(R.id.planList), 0, this::waitFor));
        // One seat given a plan sets the seat count to "1".
        waitFor(() -> "1".equals(((TextView) page.findViewById(R.id.seatCount)).getText().toString()), "the seat picked");
        TestHost.tap(page.findViewById(R.id.viewMapLayout));
        // Tapping the floating map copy must still open the map preview.
        assertTrue(page.findViewById(R.id.previewSeatMapLayout).isShown());
    }

    /**
     * Returns null when no dialog exists, the latest one is not showing, or the id does not name a
     * RecyclerView. Otherwise the list is measured at exactly 1080 px wide and at most 1920 px
     * tall, then laid out, so its rows exist as children. Callers poll it inside waitFor, because
     * a sheet's rows appear only after its data arrives.
     */
    private RecyclerView dialogList(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        View list = dialog.findViewById(id);
        if (list instanceof RecyclerView) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            // The height is clamped to at least 1 px, so a list that measures 0 px tall is still
            // laid out 1 px tall.
            list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
            return (RecyclerView) list;
        }
        return null;
    }
}

/*
 * Drives the cart screen under Robolectric. Each test puts tickets in the signed-in user's cart on
 * the server through call, and may edit the server's stored cart JSON or add a request handler. It
 * then launches the app and works the cart with performClick or TestHost taps. Checks read the
 * screen, the e-coupon and plan dialogs, the server's stored cart and its request log. Server
 * edits must come before the app request that reads them. E-coupon choices land in the
 * CoreSharedHelper singleton's coupon mapping, which later checks and checkout totals read back.
 */
package edu.dalvotix.oa.plus.ticket.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.model.ECouponMappingDto;
import edu.dalvotix.oa.plus.ticket.stub.server.Responses;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;

@RunWith(RobolectricTestRunner.class)
public class CartTest extends PackCartTestSupport {
    /**
     * Two tickets of one plan in one section of event-2. The total checks below price each ticket
     * at 500, so the cart starts at 1000 before any e-coupon.
     */
    private static final String TWO_TICKETS =
            "{\"eventId\":\"event-2\",\"cartItems\":[{\"pricePlanId\":\"plan-g1\",\"sectionId\":\"section-g\",\"quantity\":2}]}";
    /**
     * A package item. The server stores it under ticketPackages, as one event with one ticket
     * line, not under the cart's top-level events; the package plan test reads it by that path.
     */
    private static final String PACKAGE_TICKET = "{\"ticketPackageId\":\"package-1\",\"eventId\":\"pkg-event-1\",\"packageTargetNumber\":2,"
            + "\"cartItems\":[{\"pricePlanId\":\"pkg-plan-1\",\"sectionId\":\"pkg-sec-1\",\"quantity\":1}]}";

    /**
     * Needs launch() first. It waits for the text Full price, which ticket rows show, so the cart
     * read has reached the screen before a test looks at its rows.
     */
    private void openCart() {
        activity.findViewById(R.id.cart).performClick();
        waitForDestination(R.id.cartFragment);
        waitFor(() -> shows("Full price"), "cart content");
    }

    /** From the start by finger: the cover ad closed, the toolbar's cart opened. */
    private void openCartByFinger() {
        // Unlike openCart, this launches the app itself, so any seeding of the server must come
        // before the call.
        launch();
        closeCoverAd();
        TestHost.tap(activity.findViewById(R.id.cart));
        waitForDestination(R.id.cartFragment);
    }

    /**
     * The first cart in the server's state. The tests seed one signed-in user, so this is that
     * user's cart. Before the POST to cart/items there is no cart, and next() throws
     * NoSuchElementException.
     */
    private JsonObject storedCart() {
        return server.state().carts.values().iterator().next();
    }

    /**
     * The cart holds only tickets, so the product list header must be absent. Removing its one
     * ticket line empties the server's events and takes away the checkout word.
     */
    @Test
    public void reviewCart_thenRemoveTicket() throws Exception {
        call("POST", "cart/items", TWO_TICKETS, signIn());
        launch();
        openCart();
        assertTrue(screenText().toString(), shows("Spring Concert") && !shows(activity.getString(R.string.cart_product_list_header)));
        activity.findViewById(R.id.deleteButton).performClick();
        waitFor(() -> storedCart().getAsJsonArray("events").size() == 0, "ticket removed on the server");
        waitFor(() -> !shows("Full price"), "ticket gone from the screen");
        assertFalse(shows(activity.getString(R.string.cart_go_checkout)));
    }

    /** From the start screen by finger: close the cover ad, open the cart, tap the ticket's remove word. */
    @Test
    public void removeTicket_byFinger() throws Exception {
        call("POST", "cart/items", TWO_TICKETS, signIn());
        openCartByFinger();
        // shown waits until the remove view inside the event list is shown, so the tap lands on a
        // laid-out view.
        TextView remove = (TextView) shown(R.id.eventList, R.id.deleteButton);
        assertEquals(activity.getString(R.string.cart_remove), remove.getText().toString());
        TestHost.tap(remove);
        waitFor(() -> storedCart().getAsJsonArray("events").size() == 0, "ticket removed on the server");
    }

    @Test
    public void cartTitlesTotalsAndSeatAlert_showTheirWords() throws Exception {
        call("POST", "cart/items", TWO_TICKETS, signIn());
        launch();
        openCart();
        // Each word is also the assertion message, so a failure names the text that is missing.
        for (int words : new int[] {R.string.cart_ticket_list_header, R.string.cart_total_count, R.string.cart_total_price, R.string.cart_seat_not_continue_alert, R.string.cart_back_to_explore}) {
            assertTrue(activity.getString(words), shows(activity.getString(words)));
        }
        // No ticket has expired, so the words for clearing the expired list must not show.
        assertFalse(shows(activity.getString(R.string.cart_clear_deprecate_list)));
    }

    @Test
    public void ticketWithECouponsToChoose_offersThemInWords() throws Exception {
        call("POST", "cart/items", TWO_TICKETS, signIn());
        launch();
        openCart();
        // The cart read for this plan lists e-coupons, so both the choose word and its hint show;
        // the next test blanks that list to see them go.
        assertTrue(shows(activity.getString(R.string.ecoupon_choose)) && shows(activity.getString(R.string.ecoupon_select_hint)));
    }

    @Test
    public void ticketWithoutECoupons_offersNone() throws Exception {
        String token = signIn();
        call("POST", "cart/items", TWO_TICKETS, token);
        // Reads the cart once through the server, then blanks every availableEcouponIds array.
        // [^]] stops at the first closing bracket, so each flat array of ids becomes [].
        String cart = call("POST", "cart/unexpired", "{}", token).replaceAll("\"availableEcouponIds\":\\[[^]]*]", "\"availableEcouponIds\":[]");
        // Answers every POST /cart/unexpired with that fixed body and returns null for any other
        // request.
        server.addHandler((request, s) -> request.is("POST", "service.arts-booking.example", "/cart/unexpired") ? Responses.json(200, cart) : null);
        launch();
        openCart();
        assertTrue(!shows(activity.getString(R.string.ecoupon_choose)));
    }

    @Test
    public void checkout_needsTheRequiredECoupons_whichLowerTheTotal_thenOpensCheckout() throws Exception {
        call("POST", "cart/items", TWO_TICKETS, signIn());
        launch();
        // The plan asks for one e-coupon per ticket and none is chosen: checkout stops with a notice.
        storedCart().getAsJsonArray("events").get(0).getAsJsonObject().getAsJsonArray("cartItems").get(0)
                .getAsJsonObject().addProperty("memberEcouponAvailable", 2);
        // The edit is made after launch but before the cart opens, so the cart read on opening
        // sees the ticket line needing 2 e-coupons for its 2 tickets.
        openCart();
        activity.findViewById(R.id.checkoutButton).performClick();
        waitFor(() -> shows(activity.getString(R.string.cart_ecoupon_require_dialog_title)), "the e-coupon notice");
        // The notice keeps the app on the cart.
        assertEquals(R.id.cartFragment, destination());
        chooseBothECoupons();
        // Both picks go to the first ticket line's mapping, in the order their rows were tapped.
        assertEquals("[EC-A1, EC-A2]", CoreSharedHelper.getInstance().getCouponMapping().get(0).ecouponIds.toString());
        // With one e-coupon for each ticket the Firestore flags are read and the checkout list opens the checkout screen.
        activity.findViewById(R.id.checkoutButton).performClick();
        waitForDestination(R.id.checkoutFragment);
    }

    @Test
    public void checkout_pricesTheECouponsChosenInTheCart() throws Exception {
        call("POST", "cart/items", TWO_TICKETS, signIn());
        launch();
        openCart();
        chooseBothECoupons();
        activity.findViewById(R.id.checkoutButton).performClick();
        waitForDestination(R.id.checkoutFragment);
        // $800 is the cart total left by chooseBothECoupons, so checkout prices the same chosen
        // e-coupons.
        waitFor(() -> ((TextView) shown(R.id.finalPriceValue)).getText().toString().equals("$800"), "the checkout total less the e-coupons");
    }

    /** By finger: open a ticket's e-coupon picker, pick a coupon (its mark turns to the chosen look) and confirm. */
    @Test
    public void eCouponPicker_pickAndConfirm_byFinger() throws Exception {
        call("POST", "cart/items", TWO_TICKETS, signIn());
        openCartByFinger();
        TestHost.tap(shown(R.id.eventList, R.id.couponInfoTitleLayout));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView available = sheet.findViewById(R.id.availableList);
        // Waits for a laid-out first row. A tap on a row of zero height would not land.
        waitFor(() -> available.getChildCount() > 0 && available.getChildAt(0).getHeight() > 0, "the coupons");
        ImageView mark = available.getChildAt(0).findViewById(R.id.selectIcon);
        // Keeps the unchosen state's drawable; getCurrent returns the image a state list shows, to
        // compare after the tap.
        Drawable notChosen = mark.getDrawable().getCurrent();
        assertTrue(mark.isShown() && mark.getWidth() > 0 && !mark.isSelected());
        TestHost.tap(available.getChildAt(0));
        // The mark is looked up again after the tap, since the list may bind the row anew.
        ImageView chosen = available.getChildAt(0).findViewById(R.id.selectIcon);
        assertTrue(chosen.isSelected() && chosen.getDrawable().getCurrent() != notChosen);
        TextView confirm = sheet.findViewById(R.id.confirmButton);
        assertEquals(activity.getString(R.string.common_confirm), confirm.getText().toString());
        TestHost.tap(confirm);
        // One pick on the first ticket line gives a mapping that holds just that id.
        assertEquals("[EC-A1]", CoreSharedHelper.getInstance().getCouponMapping().get(0).ecouponIds.toString());
    }

    /** A percentage e-coupon's currentDiscount is the share to pay in tenths: 8.5 shows as 85 and takes 15% off. */
    @Test
    public void percentageECoupon_inTenths_showsAsTheAppReadsItAndTakesItsShare() throws Exception {
        call("POST", "cart/items", TWO_TICKETS, signIn());
        // One ticket's e-coupon chosen, as the cart's e-coupon sheet leaves it.
        String ticket = storedCart().getAsJsonArray("events").get(0).getAsJsonObject().getAsJsonArray("cartItems").get(0)
                .getAsJsonObject().get("id").getAsString();
        // The mapping is written to the singleton before launch, as if chosen in the sheet, so the
        // cart opens with its discount applied.
        CoreSharedHelper.getInstance().addCouponMapping(new ECouponMappingDto(ticket, java.util.Arrays.asList("EC-A3")));
        launch();
        openCart();
        TextView total = activity.findViewById(R.id.totalPriceValue);
        // Worked: two tickets at 500 make 1000. EC-A3's 8.5 means paying 85% of one ticket, which
        // is 75 off, so 1000 − 75 = 925.
        waitFor(() -> total.getText().toString().equals("$925"), "the total less 15% of a 500 ticket");
        // The discount word is formatted with 85, and the 75 taken off shows as -$75.
        assertTrue(screenText().toString(), shows(activity.getString(R.string.purchase_discount, "85")) && shows("-$75"));
    }

    /** Both e-coupons, one for each ticket: the cart is read again with them and its total is less their discounts. */
    private void chooseBothECoupons() {
        // Clicks the first e-coupon header in the activity, which belongs to the first ticket
        // line.
        activity.findViewById(R.id.couponInfoTitleLayout).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView available = sheet.findViewById(R.id.availableList);
        // Taps the first two coupon rows and lays the list out before each tap. With fewer than
        // two coupons, getChildAt returns null and the click fails.
        for (int i = 0; i < 2; i++) {
            layout(available);
            available.getChildAt(i).performClick();
            idle();
        }
        sheet.findViewById(R.id.confirmButton).performClick();
        TextView total = activity.findViewById(R.id.totalPriceValue);
        // Worked: 1000 less a 100 coupon and 20% of a 500 ticket (another 100) gives 800.
        waitFor(() -> total.getText().toString().equals("$800"), "the total less 100 and 20% of a ticket");
    }

    /** A ticket whose e-coupon state the back end leaves out is listed, and checkout opens (no unboxing crash). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void ticketWithoutECouponState_isListedAndChecksOut() throws Exception {
        call("POST", "cart/items", TWO_TICKETS, signIn());
        // Removes the field from the stored ticket line, so the app reads a line with no
        // memberEcouponAvailable at all rather than a zero.
        storedCart().getAsJsonArray("events").get(0).getAsJsonObject().getAsJsonArray("cartItems").get(0)
                .getAsJsonObject().remove("memberEcouponAvailable");
        openCartByFinger();
        waitFor(() -> shows("Full price"), "cart content");
        TestHost.tap(activity.findViewById(R.id.checkoutButton));
        waitForDestination(R.id.checkoutFragment);
    }

    @Test
    public void expiredTickets_listedAndAddedAgain() throws Exception {
        call("POST", "cart/items", TWO_TICKETS, signIn());
        launch();
        // The cart's hold time has run out: its tickets move to the expired list.
        storedCart().addProperty("expiredTime", System.currentTimeMillis() / 1000L - 1);
        activity.findViewById(R.id.cart).performClick();
        waitForDestination(R.id.cartFragment);
        shown(R.id.openDeprecateList).performClick();
        // The cart read at launch may still show its tickets: wait for the expired list's own row.
        shown(R.id.expiredList, R.id.reAddToCart).performClick();
        // Re-adding moves the one ticket line back: one event in the cart and nothing left under
        // expired.
        waitFor(() -> storedCart().getAsJsonArray("events").size() == 1, "ticket back in the cart");
        assertEquals(0, storedCart().getAsJsonArray("expired").size());
    }

    @Test
    public void expiredList_collapsedByACartLoadFailure_showsWhenOpened() throws Exception {
        call("POST", "cart/items", TWO_TICKETS, signIn());
        storedCart().addProperty("expiredTime", System.currentTimeMillis() / 1000L - 1);
        // Every POST /cart/unexpired fails with a 500 answer. The cart is already past its hold,
        // so only the expired list has rows to show.
        server.addHandler((request, s) -> request.is("POST", "service.arts-booking.example", "/cart/unexpired") ? Responses.error(500, 500, "Server error") : null);
        launch();
        activity.findViewById(R.id.cart).performClick();
        waitForDestination(R.id.cartFragment);
        waitFor(() -> activity.findViewById(R.id.expiredList).getVisibility() == View.GONE, "the expired list collapsed by the load failure");
        shown(R.id.openDeprecateList).performClick();
        // shown waits for the re-add row inside the list once it is opened.
        shown(R.id.expiredList, R.id.reAddToCart);
    }

    @Test
    public void holdTimeRunsOut_whileCartIsOpen_showsTimeOutDialog() throws Exception {
        call("POST", "cart/items", TWO_TICKETS, signIn());
        launch();
        // Twelve seconds ahead: the cart opens with time left, and the wait runs until the hold
        // ends and the time-out dialog shows.
        storedCart().addProperty("expiredTime", System.currentTimeMillis() / 1000L + 12);
        openCart();
        waitFor(() -> shows(activity.getString(R.string.cart_timeout_title)), "time-out dialog");
    }

    @Test
    public void changePlan_couponPlanAsksForItsCode_wrongCodeIsRefused_plainPlanIsSaved() throws Exception {
        call("POST", "cart/items", TWO_TICKETS, signIn());
        launch();
        openCart();
        activity.findViewById(R.id.pricePlanLayout).performClick();
        waitFor(() -> planRow("Coupon") != null, "plan sheet");
        // A coupon-code plan is checked first (its code is asked for); nothing is saved yet.
        planRow("Coupon").performClick();
        waitFor(() -> count("GET /service.arts-booking.example/coupons/") > 0, "coupon check");
        // count matches by prefix, so a PUT for any item id after cart/item/ counts.
        assertEquals(0, count("PUT /service.arts-booking.example/cart/item/"));
        // A wrong code gets the back end's refusal: the app says so and still saves nothing.
        waitFor(() -> planRow("Coupon") != null && planRow("Coupon").findViewById(R.id.verifyLayout).isShown(), "coupon inputs");
        ((EditText) planRow("Coupon").findViewById(R.id.input1)).setText("SPRING-2031");
        planRow("Coupon").findViewById(R.id.verifyButton).performClick();
        waitFor(() -> shows(activity.getString(R.string.puchase_cooupon_verify_fail)), "the coupon refusal");
        assertEquals(0, count("PUT /service.arts-booking.example/cart/item/"));
        // Waits until the sheet lists the plain plan again after the coupon check.
        waitFor(() -> planRow("Full price") != null, "plan sheet after the coupon check");
        planRow("Full price").performClick();
        waitFor(() -> count("PUT /service.arts-booking.example/cart/item/") == 1, "plan saved");
    }

    @Test
    public void changePlan_packageTicketToDisabilityPlan_checksTheCertificateAgainstThePackageEvent() throws Exception {
        String token = signIn();
        call("POST", "cart/items", PACKAGE_TICKET, token);
        // The package's ticket id sits at ticketPackages[0].events[0].cartItems[0].
        String ticket = storedCart().getAsJsonArray("ticketPackages").get(0).getAsJsonObject().getAsJsonArray("events").get(0)
                .getAsJsonObject().getAsJsonArray("cartItems").get(0).getAsJsonObject().get("id").getAsString();
        // Reads the ticket's own plan list from the server, so the added plan sits beside the real
        // ones.
        JsonObject plans = JsonParser.parseString(call("GET", "cart/item/" + ticket + "/pricePlans", null, token)).getAsJsonObject();
        // A deep copy of the first plan, turned into a Disability plan that asks for certificate
        // checking; the original stays unchanged in the list.
        JsonObject disability = plans.getAsJsonArray("result").get(0).getAsJsonObject().deepCopy();
        disability.addProperty("id", "pkg-plan-d");
        disability.addProperty("name", "Disability");
        disability.addProperty("isNeedDisabilityVerification", true);
        plans.getAsJsonArray("result").add(disability);
        // Serves the enlarged list for the price plan request. plans is turned into text at each
        // answer.
        server.addHandler((request, s) -> request.is("GET", "service.arts-booking.example", "/cart/item/{}/pricePlans") ? Responses.json(200, plans.toString()) : null);
        // A certificate valid until 2027-01-31, before the package event's start (2027-03-06).
        server.addHandler((request, s) -> request.is("GET", "service.arts-booking.example", "/verifications/disability/consumer/info") ? Responses.json(200,
                "{\"result\":{\"status\":1,\"validDate\":\"116/01/31\",\"isPlayNeed\":false,\"canUpdate\":false}}") : null);
        launch();
        activity.findViewById(R.id.cart).performClick();
        waitForDestination(R.id.cartFragment);
        // Opens the plan sheet from the package list's ticket, not from an event row.
        shown(R.id.packageList, R.id.pricePlanLayout).performClick();
        waitFor(() -> planRow("Disability") != null, "plan sheet");
        planRow("Disability").performClick();
        waitFor(() -> shows(activity.getString(R.string.disability_auth_fail_event_date_not_valid_message)), "the certificate refused");
        // The certificate is refused, so no plan change is sent.
        assertEquals(0, count("PUT /service.arts-booking.example/cart/item/"));
    }

    /**
     * Set by planRow when the plan sheet is first found and kept for the rest of the test. JUnit
     * makes a new test object for each test, so it starts null in each.
     */
    private Dialog planSheet;

    /** The row of the plan sheet that shows this plan name. */
    private View planRow(String name) {
        if (planSheet == null) {
            Dialog latest = ShadowDialog.getLatestDialog();
            // Only a showing dialog that holds a plan list RecyclerView is taken, so notices and
            // other dialogs are passed over.
            if (latest != null && latest.isShowing() && latest.findViewById(R.id.planList) instanceof RecyclerView) planSheet = latest;
        }
        Dialog sheet = planSheet;
        // Returns null until the sheet shows and again after it closes, so waitFor callers keep
        // polling.
        if (sheet == null || !sheet.isShowing()) return null;
        RecyclerView plans = sheet.findViewById(R.id.planList);
        // Forces a layout so the list has child rows to search.
        layout(plans);
        for (int i = 0; i < plans.getChildCount(); i++) {
            View row = plans.getChildAt(i);
            java.util.List<String> texts = new java.util.ArrayList<>();
            collectTexts(row, texts);
            // A text must start with the name and then a space. Coupon matches a row text such as
            // "Coupon …" but not one that is exactly Coupon; Full price does not match "Full
            // priced".
            for (String t : texts) if (t.startsWith(name + " ")) return row;
        }
        return null;
    }

    /**
     * Gathers, depth first, the text of every TextView under view. EditText and Button extend
     * TextView, so input and button words are included.
     */
    private static void collectTexts(View view, java.util.List<String> texts) {
        if (view instanceof android.widget.TextView) texts.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collectTexts(((android.view.ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Counts logged server requests that start with the prefix. For example, "PUT
     * /service.arts-booking.example/cart/item/" counts every item PUT.
     */
    private int count(String request) {
        int n = 0;
        for (String r : server.requests()) if (r.startsWith(request)) n++;
        return n;
    }

    /**
     * Measures at an exact 1080 px width with unbounded height, then lays out at the measured
     * height, at least 1 px. This way a RecyclerView in a dialog creates and binds rows that can
     * be read or clicked.
     */
    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1));
    }
}

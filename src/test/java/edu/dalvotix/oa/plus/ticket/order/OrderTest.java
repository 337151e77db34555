package edu.dalvotix.oa.plus.ticket.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.checkout.CheckoutTestSupport;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;

/** The order and refund jobs, each from MainActivity's start (member tab → order records) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderTest extends CheckoutTestSupport {

    /**
     * Starts the app, signs in and opens the order records the way the checkout result screens do: the "go to order list"
     * flag, then the member tab.
     */
    private void openOrders() throws Exception {
        launch();
        token = signIn();
        CoreSharedHelper.getInstance().setGoOrderList(true);
        activity.findViewById(R.id.memberFragment).performClick();
        waitForDestination(R.id.orderFragment);
        waitFor(() -> shows("Spring Concert"), "order list");
    }

    private void openOrder(String name) {
        View row = find(activity.getWindow().getDecorView(), name);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        waitForDestination(R.id.orderDetailFragment);
        waitFor(() -> shows("T100000001") || shows("T100000002"), "order detail");
    }

    /** By finger from the start: signs in, and the member tab opens the order records (the "go to order list" flag). */
    private void openOrdersByFinger() throws Exception {
        launch();
        token = signIn();
        CoreSharedHelper.getInstance().setGoOrderList(true);
        closeCoverAd();
        TestHost.tap(activity.findViewById(R.id.memberFragment));
        waitForDestination(R.id.orderFragment);
        waitFor(() -> shows("Spring Concert"), "order list");
    }

    /** Taps by finger the row of the order list that shows the text, once the list shows it, and waits for the order's detail. */
    private void openOrderByFinger(String text) {
        waitFor(() -> find(activity.findViewById(R.id.totalList), text) != null, "the order " + text);
        View row = find(activity.findViewById(R.id.totalList), text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        TestHost.tap(row);
        waitForDestination(R.id.orderDetailFragment);
    }

    /** Opens by finger the order whose row shows the text, then its refund's policy page. */
    private void openRefundPolicyByFinger(String text) {
        openOrderByFinger(text);
        waitFor(() -> activity.findViewById(R.id.refund).isShown(), "refund button");
        TestHost.tap(activity.findViewById(R.id.refund));
        waitForDestination(R.id.refundPolicyFragment);
    }

    @Test
    public void orderList_tabsFilterOrders() throws Exception {
        openOrders();
        OrderAdapter total = (OrderAdapter) ((RecyclerView) activity.findViewById(R.id.totalList)).getAdapter();
        waitFor(() -> total.getData().size() == 2, "both orders");
        assertEquals("Dance Night", total.getData().get(1).programName);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        tabs.getTabAt(3).select();
        waitFor(() -> activity.findViewById(R.id.failList).getVisibility() == View.VISIBLE && shows("Dance Night"), "fail tab");
        RecyclerView fail = activity.findViewById(R.id.failList);
        assertFalse(find(fail, "Spring Concert") != null);
        tabs.getTabAt(2).select();
        waitFor(() -> activity.findViewById(R.id.completeList).getVisibility() == View.VISIBLE, "complete tab");
        waitFor(() -> find(activity.findViewById(R.id.completeList), "Spring Concert") != null, "complete orders");
        assertEquals(View.GONE, activity.findViewById(R.id.hasPaying).getVisibility());
    }

    /** By finger at phone size: the keyboard's key for the search box (the action of its imeOptions) searches the orders. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void orderSearch_theKeyboardsKeySearchesByKeyword() throws Exception {
        openOrdersByFinger();
        TestHost.tap(activity.findViewById(R.id.search));
        waitForDestination(R.id.orderSearchFragment);
        EditText input = activity.findViewById(R.id.searchInput);
        TestHost.tap(input);
        input.setText("Dance");
        TestHost.pressKeyboardKey(input);
        waitFor(() -> server.requests().toString().contains("keyword=Dance"), "search request");
        RecyclerView list = activity.findViewById(R.id.orderList);
        waitFor(() -> list.isShown() && find(list, "Dance Night") != null, "search result");
        assertTrue(find(list, "Spring Concert") == null);
    }

    /** The clear icon lies after the search box, on screen, and a finger's tap clears the keyword. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void orderSearch_clearsTheKeywordByFinger() throws Exception {
        openOrdersByFinger();
        TestHost.tap(activity.findViewById(R.id.search));
        waitForDestination(R.id.orderSearchFragment);
        EditText input = activity.findViewById(R.id.searchInput);
        input.setText("Dance");
        TestHost.tap(shown(R.id.clearSearch));
        assertEquals("", input.getText().toString());
    }

    /** A paid card order's detail shows no ATM notice (only booking orders show it). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void paidCardOrderDetail_showsNoAtmNotice() throws Exception {
        openOrdersByFinger();
        openOrderByFinger("Spring Concert");
        waitFor(() -> shows("Credit card"), "payment type");
        assertFalse(shows(activity.getString(R.string.checkout_atm_notice)));
    }

    /** The refund policy page's cart toggle keeps its icon once the cart update has cleared its words. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void refundPolicyCart_showsItsIcon() throws Exception {
        openOrdersByFinger();
        openRefundPolicyByFinger("Spring Concert");
        ToggleButton cart = (ToggleButton) shown(R.id.toolbarLayout, R.id.cart);
        waitFor(() -> cart.getText().length() == 0, "the cart update");
        assertTrue(cart.getCompoundDrawablesRelative()[0] != null);
    }

    /**
     * By finger at phone size: the refund policy page's link opens the privacy policy popup over the whole page, its title,
     * content and confirm on screen; its confirm agrees, and the page's go-refund then takes the finger and goes on.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void refundPolicyPopup_isReadAndAgreedByFinger() throws Exception {
        openOrdersByFinger();
        openRefundPolicyByFinger("Spring Concert");
        tapLink(R.id.policyCheckContent);
        View confirm = shown(R.id.refundPolicyPlaceHolder, R.id.confirmButton);
        waitFor(() -> confirm.getWidth() > 0 && shows(activity.getString(R.string.member_option_policy)), "the policy popup");
        TestHost.assertOnScreen(activity.findViewById(R.id.refundPolicyPlaceHolder), R.id.noticeTitle, R.id.scrollView, R.id.confirmButton);
        TestHost.tap(confirm);
        assertFalse(confirm.isShown());
        tapGoRefundAtNoon();
    }

    /** On the refund policy: agrees, goes to refund, picks the first ticket and confirms, by finger, up to the confirmation. */
    private void refundTheFirstTicketByFinger() {
        TestHost.tap(activity.findViewById(R.id.policyCheck));
        tapGoRefundAtNoon();
        RecyclerView programs = activity.findViewById(R.id.refundContentList);
        waitFor(() -> programs.findViewById(R.id.refundItemList) != null && ((RecyclerView) programs.findViewById(R.id.refundItemList)).getChildCount() > 0, "ticket rows");
        TestHost.tap(((RecyclerView) programs.findViewById(R.id.refundItemList)).getChildAt(0));
        TestHost.tap(activity.findViewById(R.id.confirm));
        waitForDestination(R.id.refundConfirmFragment);
    }

    /** Taps go-refund by finger at local noon (refunds close from 23:30 local time on), and waits for the refund selection. */
    private void tapGoRefundAtNoon() {
        DateTimeZone zone = DateTimeZone.getDefault();
        DateTimeZone.setDefault(DateTimeZone.forOffsetHours(12 - new DateTime(DateTimeZone.UTC).getHourOfDay()));
        try {
            TestHost.tap(activity.findViewById(R.id.goRefund));
            waitForDestination(R.id.refundSelectFragment);
        } finally {
            DateTimeZone.setDefault(zone);
        }
    }

    /** An order just placed opens its program from its detail, as a seeded order does. */
    @Test
    public void placedOrder_opensItsProgramFromTheDetail() throws Exception {
        openCheckout();
        fillInOrder();
        TestHost.tap(binding().optionATM);
        waitFor(() -> binding().atmNotice.isShown(), "ATM check");
        TestHost.tap(binding().pay);
        waitForDestination(R.id.checkoutAtmFragment);
        TestHost.tap(shown(R.id.goOrderList));
        waitForDestination(R.id.orderFragment);
        openOrderByFinger("T000000001");
        TestHost.tap(shown(R.id.orderDetailList, R.id.programTitleLayout));
        waitForDestination(R.id.programFragment);
    }

    @Test
    public void orderDetail_showsItemsPaymentAndInvoicePdf() throws Exception {
        openOrders();
        openOrder("Spring Concert");
        waitFor(() -> shows("Credit card"), "payment type");
        assertTrue(shows("Section A") && shows("Adulthood coin discount: -$200"));
        activity.findViewById(R.id.downloadInvoice).performClick();
        waitFor(() -> activity.findViewById(R.id.pdfLayout).getVisibility() == View.VISIBLE, "invoice PDF");
        assertTrue(server.requests().toString().contains("/orders/T100000001/invoice"));
        // The links: the ticket status's refund notice, the program, the package, the art coins, the event's tickets.
        activity.findViewById(R.id.pdfBackButton).performClick();
        tapLink(R.id.orderItemList, R.id.ticketState);
        waitForDestination(R.id.noticeFragment);
        assertTrue(server.requests().toString().contains("/events/event-1/refundAgreements"));
        activity.onBackPressed();
        shown(R.id.orderDetailList, R.id.programTitleLayout).performClick();
        waitForDestination(R.id.programFragment);
        activity.onBackPressed();
        tapLink(R.id.orderItemList, R.id.packageInfo);
        waitForDestination(R.id.packageFragment);
        waitFor(() -> server.requests().toString().contains("/ticketpackages/v2/package-1"), "the order's package");
        activity.onBackPressed();
        tapLink(R.id.orderInfoLayout, R.id.orderArtCoin);
        waitForDestination(R.id.artCoinTrackFragment);
        waitFor(() -> server.requests().toString().contains("/culturecoins/record"), "art coin records");
        activity.onBackPressed();
        shown(R.id.orderItemList, R.id.openTicket).performClick();
        waitForDestination(R.id.eventTicketInfoFragment);
    }

    @Test
    public void orderDetail_ticketRowHidesTheMailRowsAndNamesItsTicketLink() throws Exception {
        openOrders();
        openOrder("Spring Concert");
        assertEquals(activity.getString(R.string.order_open_ticket), ((TextView) shown(R.id.orderItemList, R.id.openTicket)).getText().toString());
        assertFalse(activity.findViewById(R.id.orderItemList).findViewById(R.id.mailSerialNumber).isShown());
    }

    /** By finger from the start: the member tab opens the order records, an order its detail, the program row its program. */
    @Test
    public void orderDetail_programLink_byFinger() throws Exception {
        openOrdersByFinger();
        openOrderByFinger("Spring Concert");
        View programRow = shown(R.id.orderDetailList, R.id.programTitleLayout);
        assertTrue(find(programRow, "Spring Concert") != null);
        TestHost.tap(programRow);
        waitForDestination(R.id.programFragment);
    }

    /** Taps the link (clickable span) in that text of the screen, once it shows (no touch hits a span in the host's text layout). */
    private void tapLink(int... ids) {
        TextView text = (TextView) shown(ids);
        waitFor(() -> text.getText() instanceof Spanned && ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class).length > 0, "link");
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
    }

    @Test
    public void refund_guidePolicySelectConfirm() throws Exception {
        openOrders();
        openOrder("Spring Concert");
        waitFor(() -> activity.findViewById(R.id.refund).getVisibility() == View.VISIBLE, "refund button");
        activity.findViewById(R.id.refund).performClick();
        waitForDestination(R.id.refundPolicyFragment);
        ((android.widget.CheckBox) activity.findViewById(R.id.policyCheck)).setChecked(true);
        // Refunds close from 23:30 local time on: the tap runs at local noon, whenever the test runs.
        DateTimeZone zone = DateTimeZone.getDefault();
        DateTimeZone.setDefault(DateTimeZone.forOffsetHours(12 - new DateTime(DateTimeZone.UTC).getHourOfDay()));
        try {
            activity.findViewById(R.id.goRefund).performClick();
            waitForDestination(R.id.refundSelectFragment);
        } finally {
            DateTimeZone.setDefault(zone);
        }

        RecyclerView programs = activity.findViewById(R.id.refundContentList);
        waitFor(() -> programs.findViewById(R.id.refundItemList) != null, "refundable tickets");
        RecyclerView tickets = programs.findViewById(R.id.refundItemList);
        waitFor(() -> tickets.getChildCount() > 0, "ticket rows");
        tickets.getChildAt(0).performClick();
        idle();
        assertEquals("1", ((android.widget.TextView) activity.findViewById(R.id.totalCountValue)).getText().toString());
        activity.findViewById(R.id.confirm).performClick();
        waitForDestination(R.id.refundConfirmFragment);
        waitFor(() -> shows("$540"), "refund total");
        // The fee needs an invoice: donate it to the first welfare unit.
        RecyclerView content = activity.findViewById(R.id.refundContentList);
        content.scrollToPosition(content.getAdapter().getItemCount() - 1);
        waitFor(() -> content.findViewById(R.id.invoiceVehicleSelector) != null, "invoice section");
        content.findViewById(R.id.invoiceVehicleSelector).performClick();
        clickRow(content.findViewById(R.id.vehicleList), 2);
        activity.findViewById(R.id.confirm).performClick();
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> server.requests().toString().contains("/orders/refund/result/"), "refund result");
        waitFor(() -> dialogShows(activity.getString(R.string.refund_success_title)), "refund success");
        // The ticket is refunded once; the back end now marks it.
        assertTrue(call("GET", "orders2/T100000001/refund/preview", null, token).contains("\"nonRefundableDetail\":\"Refunded\""));
    }

    /** A seat of a hall without floors (row and number only) keeps its seat line on the order's detail, the refund selection and the refund confirmation. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void floorlessSeat_keepsItsSeatLineFromDetailToRefund() throws Exception {
        openOrdersByFinger();
        for (com.google.gson.JsonObject order : server.state().checkout.orders.values().iterator().next()) {
            for (com.google.gson.JsonElement program : order.getAsJsonArray("order")) {
                for (com.google.gson.JsonElement ticket : program.getAsJsonObject().getAsJsonArray("tickets")) ticket.getAsJsonObject().addProperty("floorId", "");
            }
        }
        String seat = activity.getString(R.string.order_ticket_detail_seat, "", "A", "1");
        openOrderByFinger("Spring Concert");
        waitFor(() -> shows(seat), "the seat line on the order's detail");
        waitFor(() -> activity.findViewById(R.id.refund).isShown(), "refund button");
        TestHost.tap(activity.findViewById(R.id.refund));
        waitForDestination(R.id.refundPolicyFragment);
        TestHost.tap(activity.findViewById(R.id.policyCheck));
        tapGoRefundAtNoon();
        waitFor(() -> shows(seat), "the seat line on the refund selection");
        RecyclerView programs = activity.findViewById(R.id.refundContentList);
        TestHost.tap(((RecyclerView) programs.findViewById(R.id.refundItemList)).getChildAt(0));
        TestHost.tap(activity.findViewById(R.id.confirm));
        waitForDestination(R.id.refundConfirmFragment);
        waitFor(() -> shows(activity.getString(R.string.ticket_detail_seat, "", "A", "1")), "the seat line on the refund confirmation");
    }

    /** By finger at phone size: after the back end fails a refund with a server error, the confirmation's back arrow leaves again. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void refundServerError_backArrowStillLeaves() throws Exception {
        server.addHandler((request, s) -> request.is("POST", "service.arts-booking.example", "/orders2/{}/refund")
                ? edu.dalvotix.oa.plus.ticket.stub.server.Responses.error(500, 500, "Server error") : null);
        openOrdersByFinger();
        openRefundPolicyByFinger("Spring Concert");
        refundTheFirstTicketByFinger();
        waitFor(() -> shows("$540"), "refund total");
        // The fee needs an invoice: donate it to the first welfare unit.
        RecyclerView content = activity.findViewById(R.id.refundContentList);
        content.scrollToPosition(content.getAdapter().getItemCount() - 1);
        waitFor(() -> content.findViewById(R.id.invoiceVehicleSelector) != null, "invoice section");
        TestHost.tap(content.findViewById(R.id.invoiceVehicleSelector));
        clickRow(content.findViewById(R.id.vehicleList), 2);
        TestHost.tap(activity.findViewById(R.id.confirm));
        TestHost.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        waitFor(() -> dialogShows(activity.getString(R.string.common_server_side_error_title)), "the server error");
        TestHost.tap(TestHost.showingDialogs().get(0).findViewById(R.id.confirmButton));
        TestHost.tap(activity.findViewById(R.id.backButton));
        waitForDestination(R.id.refundSelectFragment);
    }

    /** Each e-coupon of an item comes off its own ticket, so one ticket's refund is its own price less its own e-coupon. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h800dp")
    public void refundOfOneTicket_returnsItsPriceLessItsOwnECoupon() throws Exception {
        // A paid order of two 500 tickets, 100 off each: EC-A1 (100) on the first, EC-A2 (20%) on the second.
        token = signIn();
        call("POST", "cart/items", TWO_TICKETS, token);
        String item = server.state().carts.values().iterator().next().getAsJsonArray("events").get(0).getAsJsonObject()
                .getAsJsonArray("cartItems").get(0).getAsJsonObject().get("id").getAsString();
        String coupons = "\"ecouponData\":[{\"cartItemId\":\"" + item + "\",\"ecouponIds\":[\"EC-A1\",\"EC-A2\"]}]";
        String code = com.google.gson.JsonParser.parseString(call("POST", "cart/ecoupons/confirm", "{" + coupons + "}", token))
                .getAsJsonObject().getAsJsonObject("result").get("confirmationCode").getAsString();
        call("POST", "cart/checkout2", "{" + coupons + ",\"confirmationCode\":\"" + code + "\",\"paymentType\":0,\"ticketType\":0}", token);
        // Only test code marks a payment paid (the stand-in's card payments stay unpaid).
        server.state().checkout.orders.values().iterator().next().get(0).addProperty("status", 1);
        openOrdersByFinger();
        openRefundPolicyByFinger("T000000001");
        refundTheFirstTicketByFinger();
        // The first ticket: 500 less its 100 e-coupon, less the 10% fee.
        waitFor(() -> shows("$360"), "refund total");
    }
}

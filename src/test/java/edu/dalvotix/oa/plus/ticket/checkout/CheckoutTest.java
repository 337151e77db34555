/*
 * Runs the checkout screen under Robolectric with a paused main looper, so tests move it forward
 * with idle and waitFor. Each test reaches checkout through openCheckout, sometimes after changing
 * the server's checkout list with editCheckoutList or its stored cart. It then works the screen by
 * performClick or TestHost taps and reads prices as numbers through price. Results are checked on
 * screen, in the fragment's dialogs and view model, and on the server through its request log,
 * stored checkouts and order lists read with call. ATM, card and a websocket paid result are
 * followed to their result screens.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.koushikdutta.async.http.AsyncHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.InputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.function.Consumer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.databinding.CheckoutFragBinding;
import edu.dalvotix.oa.plus.ticket.stub.server.Responses;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The checkout jobs, each from MainActivity's start: cart → checkout, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CheckoutTest extends CheckoutTestSupport {

    @Test
    public void fillInOrder_pickupInvoiceAgreementAndContacts() throws Exception {
        CheckoutFragment fragment = openCheckout();
        CheckoutFragBinding b = binding();
        waitFor(() -> shows(eventName) && shows("Mailed ticket"), "items and pickup options");
        // The total before the pickup choice. Choosing the mailed ticket must make it exactly
        // total + 50.
        int total = price(b.finalPriceValue);

        // Mailed tickets show the mail contact and add the mailing fee to the total.
        clickPickup(2);
        waitFor(() -> price(b.finalPriceValue) == total + 50, "total with mailing fee");
        assertEquals(View.VISIBLE, b.mailLayout.getVisibility());
        assertEquals(activity.getString(R.string.checkout_label_add_address), text(b.addNewMailAddress));
        waitFor(() -> b.pickUpNotice.getVisibility() == View.VISIBLE, "pickup notice");

        // Invoice vehicle: the member's (no address yet), phone barcode, then donation to the first welfare unit.
        b.invoiceVehicleSelector.performClick();
        // clickRow picks a row of the list opened by the selector. The checks after each pick show
        // rows 0, 1 and 2 to be the member's vehicle, the phone barcode and the donation.
        clickRow(b.vehicleList, 0);
        assertEquals(activity.getString(R.string.checkout_label_add_address), text(b.addNewAddress));
        b.invoiceVehicleSelector.performClick();
        clickRow(b.vehicleList, 1);
        assertEquals(View.VISIBLE, b.phoneBarcodeLayout.getVisibility());
        assertEquals("Phone barcode", text(b.invoiceVehicle));
        b.invoiceVehicleSelector.performClick();
        clickRow(b.vehicleList, 2);
        assertEquals(View.VISIBLE, b.donateLayout.getVisibility());
        assertEquals(View.GONE, b.phoneBarcodeLayout.getVisibility());
        assertTrue(text(b.welfareUnit).contains("Welfare Fund"));

        // The agreement opens in the popup.
        b.agreement.performClick();
        idle();
        // A static accessor on the fragment for its agreement popup.
        assertFalse(CheckoutFragment.getAgreementPopupFragment(fragment).isHidden());
        // Calls the fragment's confirm handler directly rather than tapping the popup.
        fragment.onNoticeConfirm();
        idle();
        assertTrue(b.agreementCheck.isChecked());

        // Adding a mail contact goes to the address screen.
        b.addNewMailAddress.performClick();
        waitForDestination(R.id.configAddressFragment);
    }

    /** At phone size the agreement popup takes the page, so a finger reads and agrees to it, and the page then takes the finger again. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void agreementPopup_readAndAgreedByFinger() throws Exception {
        openCheckout();
        CheckoutFragBinding b = binding();
        TestHost.tap(b.agreement);
        idle();
        View popup = b.agreementPlaceHolder;
        // At this phone size, TestHost.assertOnScreen requires the popup's title, text and confirm
        // to be on screen before the tap.
        TestHost.assertOnScreen(popup, R.id.noticeTitle, R.id.scrollView, R.id.confirmButton);
        TestHost.tap(popup.findViewById(R.id.confirmButton));
        assertTrue(b.agreementCheck.isChecked() && !popup.findViewById(R.id.confirmButton).isShown());
        // A tap on the ATM option that brings up its notice shows the page takes touches again
        // once the popup is gone.
        TestHost.tap(b.optionATM);
        waitFor(() -> b.atmNotice.isShown(), "ATM check");
    }

    @Test
    public void ticketWithoutECoupons_showsNoECouponLine() throws Exception {
        openCheckout();
        // Waits until rows have bound the e-coupon value view, then requires it hidden.
        waitFor(() -> binding().shoppingList.findViewById(R.id.ecouponInfoValue) != null, "ticket rows");
        assertFalse(binding().shoppingList.findViewById(R.id.ecouponInfoValue).isShown());
    }

    @Test
    public void invalidOrder_isNotSentAndMarked() throws Exception {
        openCheckout();
        CheckoutFragBinding b = binding();
        waitFor(() -> b.pickUpOptionList.getChildCount() > 0, "pickup options");
        // Credit card is chosen but nothing else is filled in. Pay must warn and send no checkout2
        // request.
        b.optionCreditCard.performClick();
        b.pay.performClick();
        idle();
        assertTrue(dialogShows(activity.getString(R.string.checkout_data_not_complete_warning)));
        assertFalse(server.requests().toString().contains("/cart/checkout2"));
    }

    @Test
    public void discounts_artCoinAndAdulthoodCoinPage() throws Exception {
        CheckoutFragment fragment = openCheckout();
        CheckoutFragBinding b = binding();
        // The total before any discount; the art coin check below is made against it.
        int total = price(b.finalPriceValue);
        assertTrue(shows(activity.getString(R.string.checkout_adulthood_point_wait_for_select)) && shows(activity.getString(R.string.checkout_art_point_wait_for_select)));

        // The adulthood coin page opens in its WebView; its bridge reports the held coins, which are locked on the back end.
        b.adulthoodPointNotSelectLayout.performClick();
        waitFor(() -> b.adulthoodCoinView.getVisibility() == View.VISIBLE, "adulthood coin page");
        // The URL last loaded into the coin WebView.
        assertEquals("https://www.ticketing.example/app/cgift/", shadowOf(b.adulthoodCoinView).getLastLoadedUrl());
        // Robolectric's WebView shadow returns the object the fragment registered under
        // cgift_android, so the test can make the page's JavaScript call.
        AdulthoodCoinInterface bridge = (AdulthoodCoinInterface) shadowOf(b.adulthoodCoinView).getJavascriptInterface("cgift_android");
        // Reports held transaction m-1 of 300. The app then sends a request to its consumerInfo
        // path, and the confirm dialog shows.
        bridge.transactionData("{\"mergeTransactionId\":\"m-1\",\"amount\":300}");
        waitFor(() -> server.requests().toString().contains("/culturalgift/m-1/consumerInfo"), "coin lock");
        MaterialDialog coinDialog = CheckoutFragment.getAdulthoodCoinConfirmDialog(fragment);
        waitFor(coinDialog::isShowing, "coin dialog");
        // Cancelling the coin confirm sends a PUT that unlocks the same transaction.
        coinDialog.getCustomView().findViewById(R.id.cancel).performClick();
        waitFor(() -> server.requests().toString().contains("PUT /service.arts-booking.example/culturalgift/m-1/unlock"), "coin unlock");

        // Art coins: the dialog offers the order's ceiling; the list is read again with the amount.
        b.pointNotSelectLayout.performClick();
        waitFor(() -> CheckoutFragment.getArtCoinDialog(fragment) != null && CheckoutFragment.getArtCoinDialog(fragment).isShowing(), "art coin dialog");
        View dialogView = CheckoutFragment.getArtCoinDialog(fragment).getCustomView();
        EditText input = dialogView.findViewById(R.id.inputPoint);
        // The preset 300 is the order's ceiling. artCoinAboveCeiling shows that 301 is refused.
        assertEquals("300", input.getText().toString());
        input.setText("100");
        dialogView.findViewById(R.id.positiveButton).performClick();
        // Worked: 100 coins off turns a total T into T − 100.
        waitFor(() -> price(b.finalPriceValue) == total - 100, "total with art coins");
        assertEquals(View.VISIBLE, b.pointSelectedLayout.getVisibility());
        assertEquals(activity.getString(R.string.checkout_label_art_coin), text(b.selectedPoint));
    }

    @Test
    public void adulthoodCoin_claimedOnItsPage_lowersTheTotal() throws Exception {
        openCheckout();
        CheckoutFragBinding b = binding();
        int total = price(b.finalPriceValue);
        // Every item takes the coin, so its page opens at once; the page's side holds the user's coin (state/cultural-gift.json).
        b.adulthoodPointNotSelectLayout.performClick();
        waitFor(() -> b.adulthoodCoinView.getVisibility() == View.VISIBLE, "adulthood coin page");
        AdulthoodCoinInterface bridge = (AdulthoodCoinInterface) shadowOf(b.adulthoodCoinView).getJavascriptInterface("cgift_android");
        // Transaction m-2 with 300 held. Its discount row reads -$300 and the total drops by 300.
        bridge.transactionData("{\"mergeTransactionId\":\"m-2\",\"amount\":300}");
        // The held coin is answered back (its discount row) and comes off the checkout total.
        waitFor(() -> text(b.adulthoodPointDiscount).equals("-$300") && price(b.finalPriceValue) == total - 300, "total less the held coin");
        assertEquals(activity.getString(R.string.checkout_label_adulthood_coin), text(b.selectedAdulthoodPoint));
    }

    /** The adulthood coin takes off at most the total of the cart's events that take it (isEnabledCulturalGift). */
    @Test
    public void adulthoodCoin_takesNothingOffEventsThatDontTakeIt() throws Exception {
        // The cart's event doesn't take the coin (its first tickets put in here, openCheckout's two join them).
        call("POST", "cart/items", TWO_TICKETS, signIn());
        // The flag is set on the server's first stored event before openCheckout reads the cart.
        server.state().carts.values().iterator().next().getAsJsonArray("events").get(0).getAsJsonObject().addProperty("isEnabledCulturalGift", false);
        openCheckout();
        CheckoutFragBinding b = binding();
        int total = price(b.finalPriceValue);
        // The app says first that an item doesn't take the coin.
        TestHost.tap(b.adulthoodPointNotSelectLayout);
        waitFor(() -> dialogShows(activity.getString(R.string.checkout_contain_not_use_adulthood_item_alert_message)), "the notice");
        // Confirms the notice by tapping the shown view whose text holds the confirm word in the
        // first showing dialog.
        TestHost.tap(TestHost.findView(TestHost.showingDialogs().get(0).getWindow().getDecorView(),
                v -> v.isShown() && TestHost.textContains(v, activity.getString(R.string.common_confirm))));
        waitFor(() -> b.adulthoodCoinView.getVisibility() == View.VISIBLE, "adulthood coin page");
        AdulthoodCoinInterface bridge = (AdulthoodCoinInterface) shadowOf(b.adulthoodCoinView).getJavascriptInterface("cgift_android");
        // Counts checkout list reads before the coin, so the wait below can see a new one.
        long lists = server.requests().stream().filter(r -> r.contains("/cart/ecoupons/confirm")).count();
        bridge.transactionData("{\"mergeTransactionId\":\"m-3\",\"amount\":300}");
        // No event takes the coin, so its share is 0 even though 300 is held.
        waitFor(() -> text(b.adulthoodPointDiscount).equals("-$0"), "the held coin's share");
        waitFor(() -> server.requests().stream().filter(r -> r.contains("/cart/ecoupons/confirm")).count() > lists, "the checkout list read again");
        idle();
        // idle lets the list read again reach the screen before the total is compared; it must be
        // unchanged.
        assertEquals(total, price(b.finalPriceValue));
    }

    @Test
    public void artCoinAboveCeiling_isRefused() throws Exception {
        CheckoutFragment fragment = openCheckout();
        CheckoutFragBinding b = binding();
        int total = price(b.finalPriceValue);
        b.pointNotSelectLayout.performClick();
        waitFor(() -> CheckoutFragment.getArtCoinDialog(fragment) != null && CheckoutFragment.getArtCoinDialog(fragment).isShowing(), "art coin dialog");
        View dialogView = CheckoutFragment.getArtCoinDialog(fragment).getCustomView();
        ((EditText) dialogView.findViewById(R.id.inputPoint)).setText("301");
        // 301 is one above the 300 ceiling. The dialog's error shows and the total stays.
        dialogView.findViewById(R.id.positiveButton).performClick();
        idle();
        assertEquals(View.VISIBLE, dialogView.findViewById(R.id.errorMessage).getVisibility());
        assertEquals(total, price(b.finalPriceValue));
    }

    /** An emptied art coin amount keeps the dialog open and the total as it was (no NumberFormatException). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void artCoinAmountEmptied_keepsTheDialog() throws Exception {
        CheckoutFragment fragment = openCheckout();
        CheckoutFragBinding b = binding();
        int total = price(b.finalPriceValue);
        TestHost.tap(b.pointNotSelectLayout);
        waitFor(() -> CheckoutFragment.getArtCoinDialog(fragment) != null && CheckoutFragment.getArtCoinDialog(fragment).isShowing(), "art coin dialog");
        View dialogView = CheckoutFragment.getArtCoinDialog(fragment).getCustomView();
        ((EditText) dialogView.findViewById(R.id.inputPoint)).setText("");
        // With empty input, the dialog stays open and the total does not change.
        TestHost.tap(dialogView.findViewById(R.id.positiveButton));
        idle();
        assertTrue(CheckoutFragment.getArtCoinDialog(fragment).isShowing());
        assertEquals(total, price(b.finalPriceValue));
    }

    @Test
    public void payByAtm_showsVirtualAccountAndCopiesIt() throws Exception {
        openCheckout();
        fillInOrder();
        CheckoutFragBinding b = binding();
        b.optionATM.performClick();
        waitFor(() -> b.atmNotice.getVisibility() == View.VISIBLE, "ATM check");
        b.pay.performClick();
        waitForDestination(R.id.checkoutAtmFragment);
        waitFor(() -> shows("Stand-in Bank"), "virtual account");
        // The stored checkout holds the payment type the app sent; choosing ATM gives 4.
        assertTrue(server.state().checkout.checkouts.get(0).get("paymentType").getAsInt() == 4);

        // Copy puts the virtual account on the clipboard; the check reads only its leading digits.
        activity.findViewById(R.id.copy).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith("9999"));
        // The order waits for payment.
        assertTrue(call("GET", "orders?type=1&page=1", null, token).contains("T000000001"));
    }

    @Test
    public void payByAtm_withArtCoins_orderCostsTheCheckoutTotal() throws Exception {
        CheckoutFragment fragment = openCheckout();
        fillInOrder();
        CheckoutFragBinding b = binding();
        // The total after the order is filled in and before art coins.
        int total = price(b.finalPriceValue);
        b.pointNotSelectLayout.performClick();
        waitFor(() -> CheckoutFragment.getArtCoinDialog(fragment) != null && CheckoutFragment.getArtCoinDialog(fragment).isShowing(), "art coin dialog");
        View dialogView = CheckoutFragment.getArtCoinDialog(fragment).getCustomView();
        ((EditText) dialogView.findViewById(R.id.inputPoint)).setText("100");
        dialogView.findViewById(R.id.positiveButton).performClick();
        waitFor(() -> price(b.finalPriceValue) == total - 100, "total with art coins");
        b.optionATM.performClick();
        waitFor(() -> b.atmNotice.getVisibility() == View.VISIBLE, "ATM check");
        b.pay.performClick();
        waitForDestination(R.id.checkoutAtmFragment);
        waitFor(() -> shows("Stand-in Bank"), "virtual account");
        // The ATM screen shows the order's total: the checkout's, art coins off.
        assertEquals(total - 100, price(activity.findViewById(R.id.price)));
        // The order list opens from there; the booked order's detail shows when it was booked.
        activity.findViewById(R.id.goOrderList).performClick();
        waitForDestination(R.id.orderFragment);
        androidx.recyclerview.widget.RecyclerView orders = activity.findViewById(R.id.totalList);
        waitFor(() -> orders.getChildCount() > 0, "order list");
        orders.getChildAt(0).performClick();
        waitFor(() -> shows("Book time: "), "the booking time");
    }

    /** The order placed dates its event as the cart's event (the program's own time), not a week from now. */
    @Test
    public void payByAtm_orderDetailDatesTheEventAsTheProgram() throws Exception {
        openCheckout();
        fillInOrder();
        CheckoutFragBinding b = binding();
        TestHost.tap(b.optionATM);
        waitFor(() -> b.atmNotice.getVisibility() == View.VISIBLE, "ATM check");
        TestHost.tap(b.pay);
        waitForDestination(R.id.checkoutAtmFragment);
        waitFor(() -> shows("Stand-in Bank"), "virtual account");
        TestHost.tap(activity.findViewById(R.id.goOrderList));
        waitForDestination(R.id.orderFragment);
        androidx.recyclerview.widget.RecyclerView orders = activity.findViewById(R.id.totalList);
        waitFor(() -> orders.getChildCount() > 0, "order list");
        TestHost.tap(orders.getChildAt(0));
        // The detail screen of the first order row.
        waitForDestination(R.id.orderDetailFragment);
        // event-2 starts on 2 January 2030, as its program and the cart say.
        waitFor(() -> shows("2030/1/2"), "the event's date");
    }

    /** A checkout list with neither payment options nor the card check flag still lets the order be placed. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void noPaymentOptionsNorCardCheckFlag_orderIsPlaced() throws Exception {
        editCheckoutList(list -> {
            // Both fields are removed from the result object of the checkout list before the app
            // reads it.
            list.remove("paymentTypeInfo");
            list.remove("totalHasCreditCardCheck");
        });
        openCheckout();
        fillInOrder();
        TestHost.tap(binding().pay);
        // The order counts as placed once the server stores exactly one checkout.
        waitFor(() -> server.state().checkout.checkouts.size() == 1, "the order placed");
    }

    /** With Apple Pay as the only option and no card check flag, the checkout shows and says so. */
    @Test
    public void onlyApplePayNorCardCheckFlag_checkoutShows() throws Exception {
        editCheckoutList(list -> {
            list.remove("totalHasCreditCardCheck");
            // Sets the payment options to just value 2, named Apple Pay. Gson's add replaces any
            // existing member with that name.
            list.add("paymentTypeInfo", JsonParser.parseString("{\"options\":[{\"value\":2,\"name\":\"Apple Pay\"}]}"));
        });
        openCheckout();
        waitFor(() -> shows(activity.getString(R.string.checkout_payment_annotation_apple_pay_only)), "the Apple Pay only note");
    }

    /** The stand-in's checkout list, changed by edit before the app gets it. */
    private void editCheckoutList(Consumer<JsonObject> edit) {
        // Sets the checkout list through a handler, so every later read of the list gets the
        // edited answer.
        server.addHandler((r, s) -> {
            // Requests already marked plain are left alone, so the forwarded call below is
            // answered by the server itself and not by this handler again.
            if (!r.is("POST", "service.arts-booking.example", "/cart/ecoupons/confirm") || r.query.containsKey("plain")) return null;
            // Forwards the app's body and authorization to the same path with plain=1, to get the
            // server's own answer to edit.
            JsonObject answer = JsonParser.parseString(call("POST", "cart/ecoupons/confirm?plain=1", r.body, r.authorization)).getAsJsonObject();
            // The edit receives the result object inside the answer and changes it in place; the
            // changed answer is sent back with status 200.
            edit.accept(answer.getAsJsonObject("result"));
            return Responses.json(200, answer.toString());
        });
    }

    @Test
    public void payByCard_socketAnswersUnpaid_failScreen() throws Exception {
        openCheckout();
        fillInOrder();
        CheckoutFragBinding b = binding();
        b.optionCreditCard.performClick();
        idle();
        b.pay.performClick();
        // With the card chosen, paying ends on the fail screen, and the order then shows in the
        // list read with type=3.
        waitForDestination(R.id.checkoutFailFragment);
        waitFor(() -> shows(activity.getString(R.string.checkout_fail_hint)), "fail hint");
        assertTrue(call("GET", "orders?type=3&page=1", null, token).contains("T000000001"));
    }

    @Test
    public void staleCheckoutList_isRefused_noOrderPlaced() throws Exception {
        openCheckout();
        fillInOrder();
        CheckoutFragBinding b = binding();
        b.optionCreditCard.performClick();
        idle();
        // The list is read again elsewhere (another device): the code this screen holds is no longer the current one.
        call("POST", "cart/ecoupons/confirm", "{}", token);
        b.pay.performClick();
        waitFor(() -> dialogShows(activity.getString(R.string.checkout_cart_item_is_different_with_server_error)), "cart changed notice");
        // Pay is refused: the app stays on checkout, and no order T000000001 appears in the list
        // read with type=0.
        assertEquals(R.id.checkoutFragment, destination());
        assertFalse(call("GET", "orders?type=0&page=1", null, token).contains("T000000001"));
    }

    @Test
    public void googlePay_notReady_buttonStaysHidden() throws Exception {
        openCheckout();
        CheckoutFragBinding b = binding();
        b.optionGooglePay.performClick();
        idle();
        // The view model's ready value stays null until the Google Pay readiness check answers. It
        // must then be false, and neither pay button shows.
        waitFor(() -> CheckoutFragment.getViewModel((CheckoutFragment) current()).getIsReadyToPayLiveData().getValue() != null, "ready check");
        assertFalse(CheckoutFragment.getViewModel((CheckoutFragment) current()).getIsReadyToPayLiveData().getValue());
        assertTrue(b.googlePay.getVisibility() != View.VISIBLE);
        assertTrue(b.pay.getVisibility() != View.VISIBLE);
    }

    @Test
    public void paidResult_successScreenLeadsToOrders() throws Exception {
        openCheckout();
        // Only test code marks a payment paid: a socket of this test's own answers status 100.
        MockWebServer paid = paidSocket();
        CheckoutFragment fragment = (CheckoutFragment) current();
        // Points the view model straight at this test's socket with query id q-paid and the user's
        // token. The socket's single status 100 message leads to the success screen.
        CheckoutFragment.getViewModel(fragment).connectToServer("127.0.0.1:" + paid.getPort() + "/payment", "q-paid", token, null);
        waitForDestination(R.id.checkoutSuccessFragment);
        assertTrue(shows(activity.getString(R.string.checkout_label_success)));
        activity.findViewById(R.id.goOrderList).performClick();
        waitForDestination(R.id.orderFragment);
        // Reached only when the checks before it pass.
        paid.shutdown();
    }

    private MockWebServer paidSocket() throws Exception {
        // Loads the PKCS12 store from test resources. The same store gives key managers for the
        // server side and trust managers for the client side.
        KeyStore keys = KeyStore.getInstance("PKCS12");
        char[] password = "stand-in".toCharArray();
        try (InputStream in = getClass().getResourceAsStream("/server/state/payment-socket.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // Sets the shared AsyncHttpClient instance's SSL context and trust managers, so
        // connections made through it accept this store's certificate.
        AsyncHttpClient.getDefaultInstance().getSSLSocketMiddleware().setSSLContext(context);
        AsyncHttpClient.getDefaultInstance().getSSLSocketMiddleware().setTrustManagers(tmf.getTrustManagers());
        MockWebServer socket = new MockWebServer();
        // HTTPS with the same context; false means no proxy tunnel.
        socket.useHttps(context.getSocketFactory(), false);
        // Only one answer is queued. It upgrades the first connection to a websocket that sends
        // status 100 as soon as it opens.
        socket.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                webSocket.send("{\"paymentStatus\":100}");
            }
        }));
        // Port 0 takes a free loopback port; the caller reads it back with getPort.
        socket.start(InetAddress.getByName("127.0.0.1"), 0);
        assertNotNull(socket);
        return socket;
    }
}

package edu.dalvotix.oa.plus.ticket.checkout;

import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.cart.PackCartTestSupport;
import edu.dalvotix.oa.plus.ticket.databinding.CheckoutFragBinding;

/** Steps shared by the checkout and order tests: a cart with two tickets, then checkout from the cart screen. */
public abstract class CheckoutTestSupport extends PackCartTestSupport {
    protected static final String TWO_TICKETS =
            "{\"eventId\":\"event-2\",\"cartItems\":[{\"pricePlanId\":\"plan-g1\",\"sectionId\":\"section-g\",\"quantity\":2}]}";
    protected String token;
    /** The name of the event in the cart. */
    protected String eventName;

    /** Starts the app, signs in, puts two tickets in the cart and goes cart → checkout; returns the checkout screen. */
    protected CheckoutFragment openCheckout() throws Exception {
        launch();
        closeCoverAd();
        token = signIn();
        call("POST", "cart/items", TWO_TICKETS, token);
        eventName = com.google.gson.JsonParser.parseString(call("POST", "cart/unexpired", "{}", token)).getAsJsonObject()
                .getAsJsonObject("result").getAsJsonArray("events").get(0).getAsJsonObject().get("name").getAsString();
        activity.findViewById(R.id.cart).performClick();
        waitForDestination(R.id.cartFragment);
        waitFor(() -> shows(eventName), "cart content");
        activity.findViewById(R.id.checkoutButton).performClick();
        waitForDestination(R.id.checkoutFragment);
        waitFor(() -> server.requests().toString().contains("/cart/socialwelfares") && price(binding().finalPriceValue) > 0, "checkout data");
        return (CheckoutFragment) current();
    }

    /** The amount a price text such as "$1,250" shows. */
    protected static int price(View view) {
        String digits = text(view).replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    protected CheckoutFragBinding binding() {
        return CheckoutFragment.getBinding((CheckoutFragment) current());
    }

    /** Clicks the row of a list at position (its adapter's item click). */
    protected void clickRow(RecyclerView list, int position) {
        waitFor(() -> list.getChildCount() > position, "row " + position);
        list.getChildAt(position).performClick();
        idle();
    }

    /** Fills the order so that it passes the checks: e-ticket, donation to the first welfare unit, agreement. */
    protected void fillInOrder() {
        CheckoutFragBinding b = binding();
        waitFor(() -> b.pickUpOptionList.getChildCount() > 0, "pickup options");
        clickPickup(0);
        b.invoiceVehicleSelector.performClick();
        clickRow(b.vehicleList, 2);
        waitFor(() -> b.welfareUnit.getText().length() > 0, "welfare unit");
        b.agreementCheck.setChecked(true);
        idle();
        // The choices read the checkout list again; the order is placed with the code of the list the screen holds.
        waitFor(() -> server.state().checkout.confirmationCodes.containsValue(
                CheckoutFragment.getCheckoutListDto((CheckoutFragment) current()).confirmationCode), "the latest checkout list");
    }

    /** Chooses a pickup option the way a tap on its radio button does. */
    protected void clickPickup(int position) {
        RecyclerView list = binding().pickUpOptionList;
        waitFor(() -> list.getChildCount() > position, "pickup option " + position);
        list.getChildAt(position).performClick();
        idle();
    }

    /** True when a shown window (a dialog included) holds the text. */
    protected boolean dialogShows(String text) {
        return TestHost.visibleTexts().stream().anyMatch(t -> t.contains(text));
    }

    /** Clicks the view showing the text in the topmost window that has one (a dialog above the screen). */
    protected void clickText(String text) {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), text);
            if (found != null && found.isShown()) {
                found.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static View find(View root, String text) {
        return TestHost.findView(root, v -> TestHost.textContains(v, text));
    }
}

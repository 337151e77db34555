package edu.dalvotix.oa.plus.ticket.checkout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;



import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.cart.PackCartTestSupport;
import edu.dalvotix.oa.plus.ticket.databinding.CheckoutFragBinding;

/** Steps shared by the checkout and order tests: a cart with two tickets, then checkout from the cart screen. */
public abstract class CheckoutTestSupport extends PackCartTestSupport {
    protected String token;

    /** Signs in, puts two tickets of event-1 in the cart, starts the app and goes cart → checkout. */
    protected CheckoutFragment openCheckout() throws Exception {
        token = signIn();
        call("POST", "cart/items", "{\"eventId\":\"event-1\",\"cartItems\":[{\"pricePlanId\":\"plan-1\",\"sectionId\":\"section-a\",\"quantity\":2}]}", token);
        launch();
        activity.findViewById(R.id.cart).performClick();
        waitForDestination(R.id.cartFragment);
        waitFor(() -> shows("Spring Concert"), "cart content");
        activity.findViewById(R.id.checkoutButton).performClick();
        waitForDestination(R.id.checkoutFragment);
        waitFor(() -> server.requests().toString().contains("/cart/socialwelfares"), "checkout data");
        return (CheckoutFragment) current();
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

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

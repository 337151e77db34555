package edu.dalvotix.oa.plus.ticket.cart;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import edu.dalvotix.oa.plus.ticket.R;

@RunWith(RobolectricTestRunner.class)
public class CartTest extends PackCartTestSupport {

    @Test
    public void reviewCart_showsWhatWasAdded() throws Exception {
        String token = signIn();
        call("POST", "cart/items", "{\"eventId\":\"event-2\",\"cartItems\":[{\"pricePlanId\":\"plan-g1\",\"sectionId\":\"section-g\",\"quantity\":2}]}", token);
        launch();
        activity.findViewById(R.id.cart).performClick();
        waitForDestination(R.id.cartFragment);
        waitFor(() -> shows("Spring Concert"), "cart content");
        assertTrue(screenText().toString(), shows("Spring Concert"));
    }
}

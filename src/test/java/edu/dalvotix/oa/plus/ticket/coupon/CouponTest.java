package edu.dalvotix.oa.plus.ticket.coupon;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.cart.PackCartTestSupport;

@RunWith(RobolectricTestRunner.class)
public class CouponTest extends PackCartTestSupport {

    @Test
    public void myCoupons_listsAvailableAndUsed_andOpensRule() throws Exception {
        signIn();
        launch("https://www.tickets.example/account/coupon");
        waitForDestination(R.id.couponFragment);
        waitFor(() -> shows("Spring concert 100 off"), "available coupons");
        activity.findViewById(R.id.used).performClick();
        waitFor(() -> shows("Opening night 50 off"), "used coupons");
        assertTrue(shows("Opening night 50 off"));
        activity.findViewById(R.id.available).performClick();
        idle();
        activity.findViewById(R.id.availableList).findViewById(R.id.rule).performClick();
        waitForDestination(R.id.couponRuleFragment);
        waitFor(() -> shows("One coupon per ticket"), "the coupon's rule");
    }
}

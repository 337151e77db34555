package edu.dalvotix.oa.plus.ticket.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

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
        waitForNextPage(R.id.availableList, 3, "/unused?{page=2}");
        activity.findViewById(R.id.used).performClick();
        waitFor(() -> shows("Opening night 50 off"), "used coupons");
        assertTrue(shows("Opening night 50 off"));
        waitForNextPage(R.id.usedList, 2, "/used?{page=2}");
        activity.findViewById(R.id.available).performClick();
        shown(R.id.availableList, R.id.rule).performClick();
        waitForDestination(R.id.couponRuleFragment);
        waitFor(() -> shows("One coupon per ticket"), "the coupon's rule");
    }

    /** Scrolls a list to its end until the next page is appended; that last page ends the paging. */
    private void waitForNextPage(int listId, int rows, String request) {
        RecyclerView list = activity.findViewById(listId);
        CouponAdapter adapter = (CouponAdapter) list.getAdapter();
        waitFor(() -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() == rows;
        }, "page 2 of " + request);
        assertEquals(0, adapter.getLoadMoreViewCount());
        assertEquals(1, server.requests().stream().filter(r -> r.contains(request)).count());
    }
}

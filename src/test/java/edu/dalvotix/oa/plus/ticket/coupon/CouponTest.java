/*
 * Tests the coupon screens under Robolectric, signed in through the shared cart test steps and
 * reached by the account coupon app link. One test walks the available and used lists through
 * their second pages and into a coupon's rule page. Another taps the rule link by finger at phone
 * size and checks the rule page's titles and lines fit on screen. A third watches the view model's
 * status LiveData and reads the rule LiveData at the moment the success status arrives.
 * waitForNextPage pages a list by scrolling and checks the stub server saw exactly one request for
 * that page.
 */
package edu.dalvotix.oa.plus.ticket.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.cart.PackCartTestSupport;
import edu.dalvotix.oa.plus.ticket.model.CouponRuleDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService.DataStatus;

@RunWith(RobolectricTestRunner.class)
public class CouponTest extends PackCartTestSupport {

    @Test
    public void myCoupons_listsAvailableAndUsed_andOpensRule() throws Exception {
        signIn();
        launch("https://www.tickets.example/account/coupon");
        waitForDestination(R.id.couponFragment);
        waitFor(() -> shows("Spring concert 100 off"), "available coupons");
        // The available list holds three rows once its second page, asked with query page=2, is
        // appended.
        waitForNextPage(R.id.availableList, 3, "/unused?{page=2}");
        // The used tab loads its own list, so its first page is waited for before paging it.
        activity.findViewById(R.id.used).performClick();
        waitFor(() -> shows("Opening night 50 off"), "used coupons");
        assertTrue(shows("Opening night 50 off"));
        waitForNextPage(R.id.usedList, 2, "/used?{page=2}");
        activity.findViewById(R.id.available).performClick();
        // Back on the available tab, the rule link of a shown row opens that coupon's rule page.
        shown(R.id.availableList, R.id.rule).performClick();
        waitForDestination(R.id.couponRuleFragment);
        waitFor(() -> shows("One coupon per ticket"), "the coupon's rule");
    }

    /**
     * By finger at phone size: a coupon's rule link opens its rule page, whose toolbar cart toggle shows its words and whose
     * titled lines (name, duration, agent, rule) have room on screen below the coupon's image.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void ruleLink_opensRulePageWithItsTitles_byFinger() throws Exception {
        signIn();
        launch("https://www.tickets.example/account/coupon");
        waitForDestination(R.id.couponFragment);
        closeCoverAd();
        TextView rule = (TextView) shown(R.id.availableList, R.id.rule);
        assertEquals(activity.getString(R.string.ecoupon_use_rule), rule.getText().toString());
        TestHost.tap(rule);
        waitForDestination(R.id.couponRuleFragment);
        waitFor(() -> shows("One coupon per ticket"), "the coupon's rule");
        for (int words : new int[] {R.string.ecoupon_name_title, R.string.ecoupon_duration_title, R.string.ecoupon_agent_title, R.string.ecoupon_rule_title}) {
            assertTrue(activity.getString(words), shows(activity.getString(words)));
        }
        for (int line : new int[] {R.id.couponName, R.id.couponDuration, R.id.couponAgent, R.id.couponRule}) {
            View view = shown(line);
            // A line counts as on screen when it has height and its bottom, in window coordinates,
            // lies within the root view's height.
            assertTrue(view.getResources().getResourceEntryName(line), view.getHeight() > 0 && TestHost.windowRect(view).bottom <= view.getRootView().getHeight());
        }
        assertEquals(activity.getString(R.string.checkout_label_cart), ((TextView) shown(R.id.shoppingCart)).getText().toString());
    }

    /** A status observer finds the loaded rule when the rule's success status arrives. */
    @Test
    public void ruleLoaded_isThereAtItsSuccessStatus() throws Exception {
        signIn();
        launch();
        CouponViewModel model = ViewModelProviders.of(activity).get(CouponViewModel.class);
        List<CouponRuleDto> seen = new ArrayList<>();
        // The observer is registered before the request so the success status is not missed. It
        // copies the rule LiveData's value at that moment, so a non-null entry shows the rule was
        // set before the status was posted.
        model.getDataStatusLiveData().observe(activity, status -> {
            if (status == DataStatus.DATA_STATUS_GET_COUPON_RULE_SUCCESS) seen.add(model.getCouponRuleLiveData().getValue());
        });
        model.getCouponRuleById("TPL-10");
        waitFor(() -> !seen.isEmpty(), "the rule's success status");
        assertNotNull(seen.get(0));
        assertTrue(seen.get(0).content.contains("One coupon per ticket"));
    }

    /** Scrolls a list to its end until the next page is appended; that last page ends the paging. */
    private void waitForNextPage(int listId, int rows, String request) {
        RecyclerView list = activity.findViewById(listId);
        CouponAdapter adapter = (CouponAdapter) list.getAdapter();
        waitFor(() -> {
            // Each poll scrolls to the last item, which lets the adapter ask for the next page.
            // The poll ends when the adapter's data reaches the expected row count.
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() == rows;
        }, "page 2 of " + request);
        // No load-more view is left, so the appended page ended the paging.
        assertEquals(0, adapter.getLoadMoreViewCount());
        // Exactly one matching request, so the repeated scrolls did not ask for the same page
        // twice.
        assertEquals(1, server.requests().stream().filter(r -> r.contains(request)).count());
    }
}

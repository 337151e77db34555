package edu.dalvotix.oa.plus.ticket.seat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.program.BuyingTestSupport;
import edu.dalvotix.oa.plus.ticket.program.ProgramFragment;
import edu.dalvotix.oa.plus.ticket.program.ProgramFragmentTestAccess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * Seat map jobs. The seat page is JavaScript that Robolectric does not run: the test plays the page's side by
 * calling the registered "test" bridge as the page would, and reads what the app asked the page to evaluate.
 */
@RunWith(RobolectricTestRunner.class)
public class SeatFragmentTest {
    private BuyingTestSupport app;

    @Before
    public void setUp() throws Exception {
        app = BuyingTestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        if (app != null) app.stop();
    }

    private SeatFragment openSeatMap() throws Exception {
        ProgramFragment program = app.openProgram("program-1", false, null);
        app.clickInRow(ProgramFragmentTestAccess.eventList(program), 0, R.id.manualSelect);
        SeatFragment seat = (SeatFragment) app.current();
        WebView page = seat.getView().findViewById(R.id.seatSelector);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        app.wait(1500);
        return seat;
    }

    @Test
    public void mapLoadsAndAChosenSeatGetsAPlan() throws Exception {
        SeatFragment seat = openSeatMap();
        ShadowWebView page = shadowOf((WebView) seat.getView().findViewById(R.id.seatSelector));
        TextView count = seat.getView().findViewById(R.id.confirmSelectCountValue);

        assertTrue(app.requested("GET /service.arts-booking.example/events/event-1/seats"));
        assertTrue(page.getLastEvaluatedJavascript().startsWith("javascript:drawSeatingMap("));
        assertTrue(page.getLastEvaluatedJavascript().contains("section-a"));

        SeatSelectorInterface bridge = (SeatSelectorInterface) page.getJavascriptInterface("test");
        bridge.seatSelected("1-1-1,section-a,false");
        app.idle();
        Dialog plans = ShadowDialog.getLatestDialog();
        assertTrue(plans.isShowing());
        RecyclerView planList = plans.findViewById(R.id.planList);
        assertEquals(2, planList.getAdapter().getItemCount());

        app.clickInRow(planList, 0, 0);
        assertEquals("1", count.getText().toString());

        bridge.seatSelected("1-1-1,section-a,true");
        app.idle();
        assertEquals("0", count.getText().toString());
        assertEquals("javascript:unselectSeat('1-1-1')", page.getLastEvaluatedJavascript());
    }

    @Test
    public void addingSeatsWithoutSignInGoesToSignIn() throws Exception {
        SeatFragment seat = openSeatMap();
        SeatSelectorInterface bridge = (SeatSelectorInterface) shadowOf((WebView) seat.getView().findViewById(R.id.seatSelector)).getJavascriptInterface("test");
        bridge.seatSelected("1-1-2,section-a,false");
        app.idle();
        app.clickInRow(ShadowDialog.getLatestDialog().findViewById(R.id.planList), 0, 0);

        seat.getView().findViewById(R.id.addToCart).performClick();
        app.idle();
        assertEquals(R.id.authFragment, app.destination());
    }
}

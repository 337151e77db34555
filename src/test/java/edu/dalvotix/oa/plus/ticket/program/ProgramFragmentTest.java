package edu.dalvotix.oa.plus.ticket.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.databinding.ProgramFragBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Program detail jobs, each starting from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProgramFragmentTest {
    private BuyingTestSupport app;

    @Before
    public void setUp() throws Exception {
        app = BuyingTestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        if (app != null) app.stop();
    }

    @Test
    public void detailLoadsHeaderSectionsVenueAndShares() throws Exception {
        ProgramFragment fragment = app.openProgram("program-1", false, null);
        ProgramFragBinding binding = ProgramFragment.getBinding(fragment);

        assertTrue(app.requested("GET /service.arts-booking.example/programs/program-1"));
        assertEquals("Spring Concert", binding.expandProgramTitle.getText().toString());
        assertTrue(shadowOf(binding.introContent).getLastLoadDataWithBaseURL().data.contains("spring music"));
        assertTrue(binding.venueAddress.getText().toString().contains("21 Zhongshan S. Rd."));
        assertEquals(2, binding.eventList.getAdapter().getItemCount());

        binding.share.performClick();
        app.idle();
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/programs/program-1"));
    }

    @Test
    public void seatedEventOpensSeatMapAndOtherEventOpensTicketSheet() throws Exception {
        ProgramFragment fragment = app.openProgram("program-1", false, null);
        ProgramFragBinding binding = ProgramFragment.getBinding(fragment);

        app.clickInRow(binding.eventList, 1, R.id.manualSelect);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet != null && sheet.isShowing());
        sheet.dismiss();

        app.clickInRow(binding.eventList, 0, R.id.manualSelect);
        assertEquals(R.id.seatFragment, app.destination());
    }

    @Test
    public void autoSelectOpensAutoSelectPage() throws Exception {
        ProgramFragment fragment = app.openProgram("program-1", false, null);
        app.clickInRow(ProgramFragment.getBinding(fragment).eventList, 0, R.id.autoSelect);
        assertEquals(R.id.autoSelectFragment, app.destination());
    }

    @Test
    public void previewLoadsThePreviewOfTheProgram() throws Exception {
        app.openProgram("program-1", true, "preview-1");
        assertTrue(app.requested("GET /service.arts-booking.example/programs/program-1/preview"));
    }
}

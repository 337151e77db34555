package edu.dalvotix.oa.plus.ticket.program;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.lifecycle.ViewModelProviders;

import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;

import edu.dalvotix.oa.plus.ticket.stub.server.StubServer;

/** Steps shared by the buying tests, on top of the common TestHost (stand-in server + MainActivity). */
public final class BuyingTestSupport {
    public final TestHost host;
    public final StubServer server;
    public final MainActivity activity;

    private BuyingTestSupport(TestHost host) {
        this.host = host;
        this.server = host.server;
        this.activity = host.activity;
    }

    public static BuyingTestSupport start() throws Exception {
        return new BuyingTestSupport(TestHost.launch());
    }

    public void stop() throws Exception {
        host.stop();
    }

    public void idle() throws InterruptedException {
        host.idle(800);
    }

    /** Runs the main looper until the condition holds (answers come from the io threads). */
    public void waitFor(java.util.function.BooleanSupplier condition, String what) {
        if (!TestHost.idleUntil(condition, TestHost.WAIT_MILLIS, org.robolectric.shadows.ShadowLooper::idleMainLooper)) {
            throw new AssertionError("timed out waiting for " + what + "; texts " + TestHost.visibleTexts() + "; requests " + server.requests());
        }
    }

    public NavController nav() {
        return host.nav();
    }

    /**
     * Opens a program the way the explore page does: the program view model loads it, and the explore page's own
     * observer navigates to the program page once it arrives.
     */
    public ProgramFragment openProgram(String id, boolean preview, String previewId) throws InterruptedException {
        ProgramViewModel programs = ViewModelProviders.of(activity).get(ProgramViewModel.class);
        if (preview) {
            CoreSharedHelper.getInstance().setOpenPreviewProgramAppLinks(android.net.Uri.parse("https://www.tickets.example/preview/" + id));
            programs.getPreviewById(id, previewId, ProgramViewModel.ProgramStackItem.ProgramType.EXPLORE, true);
        } else {
            programs.getProgramById(id, ProgramViewModel.ProgramStackItem.ProgramType.EXPLORE, false);
        }
        // The venue tags are filled last, 500 ms after the page is shown.
        waitFor(() -> current() instanceof ProgramFragment && ProgramFragment.getBinding((ProgramFragment) current()).venueList.getChildCount() > 0, "program page");
        return (ProgramFragment) current();
    }

    public Fragment current() {
        return TestHost.shownFragment(activity);
    }

    public int destination() {
        return TestHost.destination(activity);
    }

    /** Clicks one row of a RecyclerView (childId 0) or a child view of it. */
    public void clickInRow(RecyclerView list, int position, int childId) throws InterruptedException {
        View row = row(list, position);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        idle();
    }

    /** The view of one row of a RecyclerView, laying the list out first. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the page draw its next frames (the clock moves on), so views just shown are laid out for a finger. */
    public void settle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
    }

    /** Closes the start's cover ad by finger once it shows over Explore, so that taps reach the pages under it. */
    public void closeAd() throws InterruptedException {
        TestHost.closeCoverAd(activity, this::waitFor);
        idle();
    }

    /** The row of a RecyclerView as its page laid it out (for a finger's tap), once the list holds it. */
    public View shownRow(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, "row " + position);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The bottom sheet shown last (ticket or plan sheet). */
    public static BottomSheetDialog sheet() {
        for (Dialog dialog : TestHost.showingDialogs()) {
            if (dialog instanceof BottomSheetDialog) return (BottomSheetDialog) dialog;
        }
        return null;
    }

    /** Signs in the stand-in's default user, as the sign-in page would. */
    public void signIn() throws InterruptedException {
        TestHost.signIn(this::waitFor);
    }

    public boolean requested(String methodAndPath) {
        for (String r : server.requests()) if (r.startsWith(methodAndPath)) return true;
        return false;
    }
}

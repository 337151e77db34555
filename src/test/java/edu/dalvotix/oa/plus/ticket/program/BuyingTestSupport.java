package edu.dalvotix.oa.plus.ticket.program;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.lifecycle.ViewModelProviders;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;

import edu.dalvotix.oa.plus.ticket.stub.server.Responses;
import edu.dalvotix.oa.plus.ticket.stub.server.StubServer;

import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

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
        return shownRow(list, position, this::waitFor);
    }

    /** As {@link #shownRow(RecyclerView, int)}, with the test's own wait. */
    public static View shownRow(RecyclerView list, int position, BiConsumer<BooleanSupplier, String> waitFor) {
        waitFor.accept(() -> list.findViewHolderForAdapterPosition(position) != null, "row " + position);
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

    /**
     * The stand-in answers the program (its data file) with its first event made a multi-section one: each section a
     * parent section of its own (a numbered group and parent chart, whose seat map is the event's).
     */
    public static void serveMultiSectionEvent(StubServer server, String programId) {
        server.addHandler((request, s) -> {
            if (!request.is("GET", "service.arts-booking.example", "/programs/" + programId)) return null;
            JsonObject program = programData(s.url(), programId);
            JsonObject event = program.getAsJsonObject("result").getAsJsonArray("eventVenues").get(0).getAsJsonObject().getAsJsonArray("events").get(0).getAsJsonObject();
            JsonArray sections = event.getAsJsonObject("groupSections").getAsJsonArray("default");
            JsonObject groups = new JsonObject(), charts = new JsonObject();
            for (int i = 1; i <= sections.size(); i++) {
                JsonObject section = sections.get(i - 1).getAsJsonObject(), chart = new JsonObject();
                section.addProperty("parentSeatingChartId", i);
                JsonArray group = new JsonArray();
                group.add(section);
                groups.add(String.valueOf(i), group);
                chart.add("seatSvgUrl", event.get("seatSvgUrl"));
                charts.add(String.valueOf(i), chart);
            }
            event.addProperty("isMultipleParentSeatingChart", true);
            event.add("groupSections", groups);
            event.add("parentSeatingChartUrls", charts);
            return Responses.json(200, program.toString());
        });
    }

    /** A program's data file of the stand-in, as it answers it from the server at the given address. */
    public static JsonObject programData(String server, String programId) throws java.io.IOException {
        return JsonParser.parseString(new String(BuyingTestSupport.class.getResourceAsStream("/server/service.arts-booking.example/programs/" + programId + ".json")
                .readAllBytes(), StandardCharsets.UTF_8).replace("{{server}}", server)).getAsJsonObject();
    }

    /** Plays the seat page's side as it loads (Robolectric runs no JavaScript): the page has finished, and the app draws the map in it. */
    public static WebView drawnSeatMap(View page, BiConsumer<BooleanSupplier, String> waitFor) {
        WebView map = page.findViewById(R.id.seatSelector);
        shadowOf(map).getWebViewClient().onPageFinished(map, shadowOf(map).getLastLoadedUrl());
        waitFor.accept(() -> String.valueOf(shadowOf(map).getLastEvaluatedJavascript()).startsWith("javascript:drawSeatingMap("), "seat map drawn");
        return map;
    }

    /**
     * A finger on the middle of the seat page's map, once the floating map copy shows its picture: where the copy lay when
     * it took the picture's size. True when the map took the touch. Robolectric's WebView takes no frame from a layout (its
     * stand-in provider drops setFrame), so the map first takes the place its constraints gave it (its measured size, above
     * the purchase bar), as on a device.
     */
    public static boolean fingerReachesSeatMap(View page, BiConsumer<BooleanSupplier, String> waitFor) {
        ImageView copy = page.findViewById(R.id.viewMapImage);
        waitFor.accept(() -> copy.getDrawable() != null && !copy.isLayoutRequested(), "the map copy's picture");
        WebView map = page.findViewById(R.id.seatSelector);
        map.setBottom(page.findViewById(R.id.purchaseLayout).getTop());
        map.setTop(map.getBottom() - map.getMeasuredHeight());
        map.setRight(map.getMeasuredWidth());
        boolean[] reached = {false};
        map.setOnTouchListener((v, event) -> {
            reached[0] = true;
            return false;
        });
        TestHost.tap(map);
        return reached[0];
    }
}

/*
 * Robolectric tests for the program page and the ticket sheet it opens. Each test launches
 * MainActivity with a StubServer through BuyingTestSupport and opens a program the way the explore
 * page would. They cover the header, section tabs and scroll sync, the share and map intents,
 * collecting, filtering by venue and calendar day, plan counting, coupon, member and disability
 * checks, sign-in before adding to the cart, and navigation to the auto-select, cart, tag and
 * explore pages. Several tests register a handler that serves a rewritten program-1 body, built by
 * the private helpers from the data file. Tests that collect RxJava errors always reset the global
 * handler in finally.
 */
package edu.dalvotix.oa.plus.ticket.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.CalendarContract;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.content.Intent;
import android.os.Looper;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.databinding.ProgramFragBinding;
import edu.dalvotix.oa.plus.ticket.stub.server.Responses;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Program detail jobs, each starting from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProgramFragmentTest {
    /**
     * Set fresh in setUp and stopped in tearDown, so no page, sign-in state or server handler
     * carries over from one test to the next.
     */
    private BuyingTestSupport app;

    @Before
    public void setUp() throws Exception {
        app = BuyingTestSupport.start();
    }

    @After
    public void tearDown() throws Exception {
        // Null when start() threw; skipping stop() then keeps a second exception from hiding the
        // first one.
        if (app != null) app.stop();
    }

    @Test
    public void detailLoadsHeaderSectionsVenueAndActs() throws Exception {
        // The program has a second organizer type besides the main organizer.
        app.server.addHandler((request, server) -> request.is("GET", "service.arts-booking.example", "/programs/program-1")
                ? Responses.json(200, withSecondOrganizerType(server.url())) : null);
        // Signing in first lets the collect tap further down send its POST.
        app.signIn();
        app.closeAd();
        ProgramFragment fragment = app.openProgram("program-1", false, null);
        ProgramFragBinding binding = ProgramFragment.getBinding(fragment);

        assertTrue(app.requested("GET /service.arts-booking.example/programs/program-1"));
        assertEquals("Spring Concert", binding.expandProgramTitle.getText().toString());
        // The intro HTML is loaded into the WebView through loadDataWithBaseURL after the program
        // data arrives, so the test waits until the shadow has recorded that call.
        app.waitFor(() -> shadowOf(binding.introContent).getLastLoadDataWithBaseURL() != null, "intro");
        assertTrue(shadowOf(binding.introContent).getLastLoadDataWithBaseURL().data.contains("spring music"));
        // The organizer type added by withSecondOrganizerType shows its member's name only once
        // the related-units section has bound it.
        app.waitFor(() -> TestHost.visibleTexts().contains("Harbour Players"), "related units");
        // The expanded header sits above the section tabs and the scroll view, which holds the first section.
        assertTrue(binding.expandLayout.isShown() && !binding.toolbar.isShown());
        assertTrue(binding.scrollView.getHeight() > 0 && binding.ticketConfigSection.isShown() && binding.ticketConfigSection.getHeight() > 0);
        // A section tab collapses the header into the toolbar and scrolls the page to its section (computeScroll
        // plays the frame that moves the scroll); scrolling on into another section selects that section's tab.
        tab(binding, R.string.program_price_plan_title).select();
        // Runs the looper for a second, so the tab's collapse of the header and the start of its
        // scroll take place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(binding.toolbar.isShown() && !binding.expandLayout.isShown());
        // Plays the scroller's pending frame; without it scrollY would still be at its old value
        // and the next assertions would fail.
        binding.scrollView.computeScroll();
        assertTrue(binding.pricePlanSection.getTop() > 0);
        assertEquals(binding.pricePlanSection.getTop(), binding.scrollView.getScrollY());
        // One pixel past the notice section's top puts the scroll inside that section, which must
        // make its tab the selected one.
        binding.scrollView.scrollTo(0, binding.noticeSection.getTop() + 1);
        assertEquals(tab(binding, R.string.program_tab_important_notice), binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition()));
        assertTrue(binding.venueAddress.getText().toString().contains("21 Zhongshan S. Rd."));
        assertEquals(2, binding.eventList.getAdapter().getItemCount());

        binding.share.performClick();
        // The share goes through a chooser, so the test peeks until the next started activity is
        // an ACTION_CHOOSER, then consumes it with getNextStartedActivity.
        app.waitFor(() -> shadowOf(app.activity).peekNextStartedActivity() != null
                && Intent.ACTION_CHOOSER.equals(shadowOf(app.activity).peekNextStartedActivity().getAction()), "share sheet");
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        // The chooser carries the actual share intent in EXTRA_INTENT; its text must contain the
        // program's path.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("/programs/program-1"));

        binding.venueAddressLayout.performClick();
        // The address tap starts an activity whose data string holds the venue address;
        // getNextStartedActivity takes it off the queue.
        assertTrue(shadowOf(app.activity).getNextStartedActivity().getDataString().contains("Zhongshan"));

        // Scrolled back to the top, the expanded header's collect control takes a finger.
        binding.scrollView.scrollTo(0, 0);
        // Expanding without animation shows the collect control at once, so the finger tap that
        // follows lands on it.
        binding.appbarLayout.setExpanded(true, false);
        app.idle();
        TestHost.tap(binding.collect);
        app.waitFor(() -> app.requested("POST /service.arts-booking.example/collections/designate"), "collect request");
        assertTrue(app.requested("POST /service.arts-booking.example/collections/designate"));

        // The first tag's click navigates to the tag page.
        binding.tagGroup.getTagAt(0).performClick();
        app.idle();
        assertEquals(R.id.tagFragment, app.destination());
    }

    /** A product page shows no venue address; its collect, website, join and share controls show their words. */
    @Test
    public void productPageShowsNoVenueAddressAndNamesItsControls() throws Exception {
        // The string replacements set departmentId from 0 to 1 and give organizerMemberUrl a
        // value; this test expects the page then to show no venue address and to show the join
        // control.
        app.server.addHandler((request, server) -> request.is("GET", "service.arts-booking.example", "/programs/program-1") ? Responses.json(200, withSecondOrganizerType(server.url())
                .replace("\"departmentId\":0", "\"departmentId\":1").replace("\"organizerMemberUrl\":null", "\"organizerMemberUrl\":\"https://members.example/join\"")) : null);
        ProgramFragBinding binding = ProgramFragment.getBinding(app.openProgram("program-1", false, null));
        assertTrue(!binding.venueAddress.isShown());
        // Each of these four control labels has to appear among the texts visible on screen.
        for (int s : new int[]{R.string.collect_title, R.string.program_official_website, R.string.program_add_member, R.string.common_share}) {
            assertTrue(TestHost.visibleTexts().contains(app.activity.getString(s)));
        }
    }

    @Test
    public void ticketsWithoutSeatsNeedSignInAndAreThenAddedToTheCart() throws Exception {
        // Signed out here, so the add-to-cart press further down has to lead to the sign-in page
        // first.
        ProgramFragment fragment = app.openProgram("program-1", false, null);
        // Event row 1 is the event without seats; its manual-select control opens the ticket
        // sheet.
        app.clickInRow(ProgramFragment.getBinding(fragment).eventList, 1, R.id.manualSelect);
        BottomSheetDialog sheet = BuyingTestSupport.sheet();
        RecyclerView sections = sheet.findViewById(R.id.sectionList);
        assertEquals(1, sections.getAdapter().getItemCount());
        // Selecting the only section fills the plan list below it in the same sheet.
        app.clickInRow(sections, 0, 0);
        RecyclerView plans = sheet.findViewById(R.id.planList);
        assertEquals(4, plans.getAdapter().getItemCount());
        // Two presses on plan 0's plus bring the ticket count to 2.
        app.clickInRow(plans, 0, R.id.plusButton);
        app.clickInRow(plans, 0, R.id.plusButton);
        assertEquals("2", ((TextView) sheet.findViewById(R.id.ticketCountValue)).getText().toString());
        assertEquals(app.activity.getString(R.string.ticket_config_dialog_add_to_cart), ((TextView) sheet.findViewById(R.id.addToCart)).getText().toString());

        sheet.findViewById(R.id.addToCart).performClick();
        // Signed out, add-to-cart navigates to the auth page instead of posting.
        app.waitFor(() -> app.destination() == R.id.authFragment, "sign-in page");
        assertEquals(R.id.authFragment, app.destination());

        app.signIn();
        // Popping the auth page after sign-in returns to the sheet, and the held cart request is
        // then sent.
        app.nav().popBackStack();
        app.waitFor(() -> app.requested("POST /service.arts-booking.example/cart/items"), "cart request");
        assertTrue(app.requested("POST /service.arts-booking.example/cart/items"));
    }

    @Test
    public void couponPlanIsUsableOnceItsCodeIsChecked() throws Exception {
        ProgramFragment fragment = app.openProgram("program-1", false, null);
        app.clickInRow(ProgramFragment.getBinding(fragment).eventList, 1, R.id.manualSelect);
        BottomSheetDialog sheet = BuyingTestSupport.sheet();
        app.clickInRow(sheet.findViewById(R.id.sectionList), 0, 0);
        RecyclerView plans = sheet.findViewById(R.id.planList);
        // Plan 1 is a coupon plan: its plus first fetches the coupon and then opens the code
        // inputs in that row.
        app.clickInRow(plans, 1, R.id.plusButton);
        app.waitFor(() -> app.requested("GET /service.arts-booking.example/coupons/coupon-1")
                && BuyingTestSupport.row(plans, 1).findViewById(R.id.verifyLayout).isShown(), "coupon inputs");
        assertTrue(app.requested("GET /service.arts-booking.example/coupons/coupon-1"));

        // The row is fetched again after the wait, since the layout in row() may have rebound the
        // list.
        View row = BuyingTestSupport.row(plans, 1);
        ((EditText) row.findViewById(R.id.input1)).setText("SPRING-2030");
        // Sends the entered code to verifyCode; the banner below shows the message from the
        // server's answer.
        row.findViewById(R.id.verifyButton).performClick();
        TextView banner = sheet.findViewById(R.id.successMessage);
        app.waitFor(() -> banner.getText().toString().equals("Coupon verify success message"), "coupon verified");
        assertTrue(app.requested("POST /service.arts-booking.example/coupons/coupon-1/verifyCode"));
    }

    @Test
    public void memberPriceNeedsAMembershipStillValid() throws Exception {
        app.signIn();
        ProgramFragment fragment = app.openProgram("program-1", false, null);
        app.clickInRow(ProgramFragment.getBinding(fragment).eventList, 1, R.id.manualSelect);
        BottomSheetDialog sheet = BuyingTestSupport.sheet();
        app.clickInRow(sheet.findViewById(R.id.sectionList), 0, 0);
        // Plan 2 is a member-price plan: its plus asks the server about the membership, and the
        // shown message reports it as not valid.
        app.clickInRow(sheet.findViewById(R.id.planList), 2, R.id.plusButton);
        app.waitFor(() -> TestHost.visibleTexts().toString().contains("Member binding not valid member 1534"), "member check");
        assertTrue(app.requested("GET /service.arts-booking.example/memberbindings/memberships/membership-1/member"));
        assertTrue(TestHost.visibleTexts().toString().contains("Member binding not valid member 1534"));
    }

    @Test
    public void disabilityPlanIsLookedUpAfterSignInThenVerified() throws Exception {
        ProgramFragment fragment = app.openProgram("program-1", false, null);
        app.clickInRow(ProgramFragment.getBinding(fragment).eventList, 1, R.id.manualSelect);
        app.clickInRow(BuyingTestSupport.sheet().findViewById(R.id.sectionList), 0, 0);
        // Plan 3 is a disability plan: signed out, its plus leads to the sign-in page before any
        // lookup.
        app.clickInRow(BuyingTestSupport.sheet().findViewById(R.id.planList), 3, R.id.plusButton);
        app.waitFor(() -> app.destination() == R.id.authFragment, "sign-in page");

        app.signIn();
        app.nav().popBackStack();
        // After sign-in and the pop back, the disability lookup runs and a sheet is shown again.
        // That sheet is looked up fresh below rather than reused.
        app.waitFor(() -> app.requested("GET /service.arts-booking.example/verifications/disability/consumer/info")
                && BuyingTestSupport.sheet() != null, "disability lookup");
        RecyclerView plans = BuyingTestSupport.sheet().findViewById(R.id.planList);
        app.waitFor(() -> BuyingTestSupport.row(plans, 3).findViewById(R.id.verifyLayout).isShown(), "verify inputs");
        View row = BuyingTestSupport.row(plans, 3);
        TextView policy = row.findViewById(R.id.policyMessage);
        ((Spanned) policy.getText()).getSpans(0, policy.length(), ClickableSpan.class)[0].onClick(policy);
        app.waitFor(() -> TestHost.visibleTexts().contains("Common agree"), "policy dialog");
        TestHost.showingDialogs().get(0).findViewById(R.id.confirmButton).performClick();
        assertTrue(((CheckBox) row.findViewById(R.id.policyCheck)).isChecked());

        ((EditText) row.findViewById(R.id.idInput)).setText("A123456789");
        ((EditText) row.findViewById(R.id.expiredDateInput)).setText("150/12/31");
        // With the policy ticked and both inputs filled, the verify button must be enabled.
        assertTrue(row.findViewById(R.id.verifyButton).isEnabled());
        row.findViewById(R.id.verifyButton).performClick();
        // The binding POST is followed by the count of plan 3's ticket showing 1, so both are
        // waited for.
        app.waitFor(() -> app.requested("POST /service.arts-booking.example/verifications/disability/binding")
                && "1".equals(((TextView) BuyingTestSupport.sheet().findViewById(R.id.ticketCountValue)).getText().toString()), "verified ticket");
    }

    @Test
    public void venueAndCalendarDayChooseTheEventsShown() throws Exception {
        ProgramFragment fragment = app.openProgram("program-7", false, null);
        ProgramFragBinding binding = ProgramFragment.getBinding(fragment);
        // program-7 is shown in calendar mode, and the first month tab's label is checked against
        // a fixed text.
        assertEquals("2030/1/", binding.calendarTabLayout.getTabAt(0).getText().toString());

        // eventDay maps a day's text to its adapter position; day 5 holds exactly one event.
        app.clickInRow(binding.eventCalendar, eventDay(binding, "5"), R.id.day);
        assertEquals(1, binding.calendarEventList.getAdapter().getItemCount());

        // The second venue tag switches the venue, which changes the address and filters the event
        // list down to one event.
        binding.venueList.getTagAt(1).performClick();
        app.idle();
        assertTrue(binding.venueAddress.getText().toString().contains("8 River Rd."));
        assertEquals(1, binding.eventList.getAdapter().getItemCount());

        // That venue's event is not on sale yet: its day lists it with add-to-calendar, which asks a calendar app.
        ResolveInfo calendar = new ResolveInfo();
        calendar.activityInfo = new ActivityInfo();
        calendar.activityInfo.packageName = "com.example.calendar";
        calendar.activityInfo.name = "com.example.calendar.Edit";
        shadowOf(app.activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI), calendar);
        app.clickInRow(binding.eventCalendar, eventDay(binding, "31"), R.id.day);
        // Switching the day reloads the list, so the test waits for a single row whose
        // add-to-calendar control is visible.
        app.waitFor(() -> binding.calendarEventList.getAdapter().getItemCount() == 1
                && BuyingTestSupport.row(binding.calendarEventList, 0).findViewById(R.id.addToCalendar).getVisibility() == View.VISIBLE, "presale event of the day");
        app.clickInRow(binding.calendarEventList, 0, R.id.addToCalendar);
        Intent insert = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        assertTrue(insert.getStringExtra(CalendarContract.Events.TITLE).contains("Autumn Festival"));
        // The begin time is read as a long with a default of 0, so a missing extra fails this
        // check.
        assertEquals(1924000000000L, insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
    }

    @Test
    public void calendarViewsShowOnlyInCalendarMode() throws Exception {
        ProgramFragBinding list = ProgramFragment.getBinding(app.openProgram("program-1", false, null));
        // program-1 is in list mode: none of the calendar-mode views may be shown.
        for (View v : new View[]{list.selectDate, list.calendarTabLayout, list.eventCalendar, list.selectEvent, list.electronicProvided, list.calendarEventList}) {
            assertTrue(!v.isShown());
        }
        // Pops program-1's page first; otherwise the openProgram call below could be satisfied by
        // the old ProgramFragment while it is still current.
        app.nav().popBackStack();
        app.idle();
        ProgramFragBinding calendar = ProgramFragment.getBinding(app.openProgram("program-7", false, null));
        // In calendar mode the date picker and calendar are shown and the plain event list is
        // hidden.
        assertTrue(calendar.selectDate.isShown() && calendar.eventCalendar.isShown() && !calendar.eventList.isShown());
        assertEquals(app.activity.getString(R.string.program_select_date), calendar.selectDate.getText().toString());
    }

    @Test
    public void dayRowsShowTheSelectButtonsOnlyForSeatedEvents() throws Exception {
        ProgramFragBinding binding = ProgramFragment.getBinding(app.openProgram("program-7", false, null));
        // Day 1's first event has seats, so both select buttons show, with their labels.
        app.clickInRow(binding.eventCalendar, eventDay(binding, "1"), R.id.day);
        View seated = BuyingTestSupport.row(binding.calendarEventList, 0);
        TextView auto = seated.findViewById(R.id.autoSelect), manual = seated.findViewById(R.id.manualSelect);
        assertTrue(auto.isShown() && manual.isShown());
        assertEquals(app.activity.getString(R.string.program_select_auto), auto.getText().toString());
        assertEquals(app.activity.getString(R.string.program_select_manual), manual.getText().toString());

        // Day 5's event has no seats, so neither select button shows on its row.
        app.clickInRow(binding.eventCalendar, eventDay(binding, "5"), R.id.day);
        View unseated = BuyingTestSupport.row(binding.calendarEventList, 0);
        assertTrue(!unseated.findViewById(R.id.autoSelect).isShown() && !unseated.findViewById(R.id.manualSelect).isShown());
    }

    /** The stand-in's program-1 with a second organizer type besides the main organizer. */
    private static String withSecondOrganizerType(String server) throws java.io.IOException {
        // Starts from program-1's data file, with the server address substituted, and appends one
        // organizer entry to programOrganizers.
        JsonObject program = programOne(server);
        program.getAsJsonObject("result").getAsJsonArray("programOrganizers").add(JsonParser.parseString(
                "{\"type\":\"協辦單位\",\"info\":[{\"name\":\"Harbour Players\",\"logoUrl\":null,\"websiteUrl\":null,\"telephoneNumber\":null}]}"));
        return program.toString();
    }

    /** The stand-in's program-1 whose event without seats offers 30 more plans, more than its ticket sheet shows at once. */
    private static String withManyPlans(String server) throws java.io.IOException {
        JsonObject program = programOne(server);
        // Follows the path to the first section of event 1 (the event without seats) and its price
        // plans.
        JsonArray plans = program.getAsJsonObject("result").getAsJsonArray("eventVenues").get(0).getAsJsonObject().getAsJsonArray("events").get(1)
                .getAsJsonObject().getAsJsonObject("groupSections").getAsJsonArray("default").get(0).getAsJsonObject().getAsJsonArray("pricePlans");
        for (int i = 0; i < 30; i++) {
            // Each added plan is a deep copy of plan 0 with its own id, so the 30 added entries
            // are separate objects, unlike adding the same instance again.
            JsonObject plan = plans.get(0).getAsJsonObject().deepCopy();
            plan.addProperty("id", "plan-many-" + i);
            plans.add(plan);
        }
        return program.toString();
    }

    /** The stand-in's program-1 whose event without seats has a second section, Balcony, which the stand-in's cart doesn't know. */
    private static String withSecondSection(String server) throws java.io.IOException {
        JsonObject program = programOne(server);
        // Follows the path to the section array of event 1 (the event without seats).
        JsonArray sections = program.getAsJsonObject("result").getAsJsonArray("eventVenues").get(0).getAsJsonObject().getAsJsonArray("events").get(1)
                .getAsJsonObject().getAsJsonObject("groupSections").getAsJsonArray("default");
        // The deep copy of the first section gets a new id, a new name and a new id for its first
        // plan, so nothing in it matches the original section's ids.
        JsonObject balcony = sections.get(0).getAsJsonObject().deepCopy();
        balcony.addProperty("id", "section-balcony");
        balcony.addProperty("name", "Balcony");
        balcony.getAsJsonArray("pricePlans").get(0).getAsJsonObject().addProperty("id", "plan-balcony");
        sections.add(balcony);
        return program.toString();
    }

    private static JsonObject programOne(String server) throws java.io.IOException {
        // Reads the program-1 data file with the given server address substituted, giving a new
        // JsonObject that each caller can modify.
        return BuyingTestSupport.programData(server, "program-1");
    }

    /** The section tab with the title. */
    private TabLayout.Tab tab(ProgramFragBinding binding, int title) {
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            // getText returns a CharSequence, so the check uses contentEquals rather than equals.
            if (app.activity.getString(title).contentEquals(binding.tabLayout.getTabAt(i).getText())) return binding.tabLayout.getTabAt(i);
        }
        // Fails with the missing title rather than returning null to the caller.
        throw new AssertionError("no tab " + app.activity.getString(title));
    }

    /** The position of the day with events that shows the text. */
    private static int eventDay(ProgramFragBinding binding, String text) {
        EventCalendarAdapter days = (EventCalendarAdapter) binding.eventCalendar.getAdapter();
        for (int i = 0; i < days.getData().size(); i++) {
            // A day matches only if its item type is 2 (a day with events) and its text equals the
            // given text, so a day without events that shows the same number is skipped.
            if (days.getData().get(i).getItemType() == 2 && text.equals(days.getData().get(i).text)) return i;
        }
        // Fails the test when no day with events shows the text, instead of returning an invalid
        // position.
        throw new AssertionError("no event on day " + text);
    }

    @Test
    public void autoSelectOpensAutoSelectPage() throws Exception {
        ProgramFragment fragment = app.openProgram("program-1", false, null);
        // clickInRow calls performClick, with no real touch, so no cover ad has to be closed
        // first.
        app.clickInRow(ProgramFragment.getBinding(fragment).eventList, 0, R.id.autoSelect);
        assertEquals(R.id.autoSelectFragment, app.destination());
    }

    @Test
    public void previewLoadsThePreviewOfTheProgram() throws Exception {
        // With preview set, openProgram records the preview app link and loads through
        // getPreviewById, which must request the preview endpoint.
        app.openProgram("program-1", true, "preview-1");
        assertTrue(app.requested("GET /service.arts-booking.example/programs/program-1/preview"));
    }

    /** The calendar's e-ticket toggle shows its words, not OFF, and a finger on it opens the e-ticket sheet. */
    @Test
    public void electronicTicketToggleShowsItsWordsAndOpensItsSheet() throws Exception {
        // TestHost.tap sends a real touch, so the cover ad over Explore is closed first.
        app.closeAd();
        ProgramFragBinding binding = ProgramFragment.getBinding(app.openProgram("program-7", false, null));
        TestHost.tap(app.shownRow(binding.eventCalendar, eventDay(binding, "1")).findViewById(R.id.day));
        app.idle();
        // The toggle has to show its label string rather than a default OFF text.
        assertEquals(app.activity.getString(R.string.provide_electronic_ticket), binding.electronicProvided.getText().toString());
        TestHost.tap(binding.electronicProvided);
        app.idle();
        // The e-ticket sheet counts as open when its subtitle is shown in the last bottom sheet.
        assertTrue(BuyingTestSupport.sheet().findViewById(R.id.subTitle).isShown());
    }

    /** A plan row's plus and minus carry words and count by finger; a coupon row's form shows its words and closes. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h2000dp")
    public void planRowButtonsShowWordsAndCountByFinger() throws Exception {
        app.closeAd();
        ProgramFragment fragment = app.openProgram("program-1", false, null);
        TestHost.tap(app.shownRow(ProgramFragment.getBinding(fragment).eventList, 1).findViewById(R.id.manualSelect));
        app.idle();
        BottomSheetDialog sheet = BuyingTestSupport.sheet();
        app.settle();
        TestHost.tap(app.shownRow(sheet.findViewById(R.id.sectionList), 0));
        RecyclerView plans = sheet.findViewById(R.id.planList);
        // Plus, plus, minus on plan 0 leaves a count of 1, which the assertion below checks.
        for (int plan : new int[] {R.id.plusButton, R.id.plusButton, R.id.minusButton}) {
            // Settles before each tap so the row just rebound is laid out where the finger lands.
            app.settle();
            TestHost.tap(app.shownRow(plans, 0).findViewById(plan));
        }
        assertEquals("1", ((TextView) sheet.findViewById(R.id.ticketCountValue)).getText().toString());
        app.settle();
        TestHost.tap(app.shownRow(plans, 1).findViewById(R.id.plusButton));
        // Plan 1's plus opens the coupon form only after the coupon lookup, so the test waits for
        // it.
        app.waitFor(() -> app.shownRow(plans, 1).findViewById(R.id.verifyLayout).isShown(), "coupon form");
        app.settle();
        View coupon = app.shownRow(plans, 1);
        assertTrue(TestHost.visibleTexts(coupon).contains(app.activity.getString(R.string.ticket_config_dialog_coupon_confirm)));
        // The close button must hide the coupon form again.
        TestHost.tap(coupon.findViewById(R.id.closeButton));
        assertFalse(coupon.findViewById(R.id.verifyLayout).isShown());
    }

    /** A section tab tapped by finger brings its section, whose title carries its words. */
    @Test
    public void sectionTitlesShowTheirWords() throws Exception {
        app.closeAd();
        ProgramFragBinding binding = ProgramFragment.getBinding(app.openProgram("program-1", false, null));
        // Taps the tab's own view, so the tab is chosen by a touch rather than by select().
        TestHost.tap(tab(binding, R.string.program_price_plan_title).view);
        // Gives the tab's scroll a second of clock so the price-plan section comes into view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(binding.pricePlanTitle.isShown());
        assertEquals(app.activity.getString(R.string.program_price_plan_title), binding.pricePlanTitle.getText().toString());
        assertEquals(app.activity.getString(R.string.program_relate_unit), binding.relateTitle.getText().toString());
    }

    /** At phone size the purchase notice takes the page, so a finger reads and confirms it, and the page then takes the finger again. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void purchaseNoticeIsReadAndConfirmedByFinger() throws Exception {
        app.closeAd();
        ProgramFragBinding binding = ProgramFragment.getBinding(app.openProgram("program-1", false, null));
        TestHost.tap(binding.purchaseNotice);
        app.idle();
        // The purchase notice popup is shown inside this placeholder; assertOnScreen requires its
        // title, scroll view and confirm button to be on screen at this window size.
        View popup = binding.purchaseNoticePlaceHolder;
        TestHost.assertOnScreen(popup, R.id.noticeTitle, R.id.scrollView, R.id.confirmButton);
        TestHost.tap(popup.findViewById(R.id.confirmButton));
        assertFalse(popup.findViewById(R.id.confirmButton).isShown());
        // After the confirm, a touch on the first event's auto-select control must reach it and
        // open the auto-select page.
        TestHost.tap(app.shownRow(binding.eventList, 0).findViewById(R.id.autoSelect));
        app.waitFor(() -> app.destination() == R.id.autoSelectFragment, "auto-select page");
    }

    /** With more plans than the ticket sheet holds, its add-to-cart stays on screen and a finger adds the tickets to the cart. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void ticketSheetWithManyPlansAddsToTheCartByFinger() throws Exception {
        // Serves program-1 with 30 more plans on its event without seats, so the plan list is
        // longer than the sheet can show at once.
        app.server.addHandler((request, server) -> request.is("GET", "service.arts-booking.example", "/programs/program-1") ? Responses.json(200, withManyPlans(server.url())) : null);
        app.signIn();
        app.closeAd();
        ProgramFragBinding binding = ProgramFragment.getBinding(app.openProgram("program-1", false, null));
        TestHost.tap(app.shownRow(binding.eventList, 1).findViewById(R.id.manualSelect));
        app.idle();
        BottomSheetDialog sheet = BuyingTestSupport.sheet();
        app.settle();
        TestHost.tap(app.shownRow(sheet.findViewById(R.id.sectionList), 0));
        app.settle();
        TestHost.tap(app.shownRow(sheet.findViewById(R.id.planList), 0).findViewById(R.id.plusButton));
        app.settle();
        // add-to-cart has to stay tappable even though the plan list overflows the sheet.
        TestHost.tap(sheet.findViewById(R.id.addToCart));
        // The expanded header's cart count turning to 1 shows that the cart took the ticket.
        app.waitFor(() -> "1".equals(binding.itemCountExpand.getText().toString()), "the ticket in the cart count");
    }

    /** Tickets chosen in two sections of the ticket sheet go to the cart, and the app goes on without a crash. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void ticketsOfTwoSectionsGoToTheCartWithoutACrash() throws Exception {
        app.server.addHandler((request, server) -> request.is("GET", "service.arts-booking.example", "/programs/program-1") ? Responses.json(200, withSecondSection(server.url())) : null);
        // A thread-safe list, since RxJava may report errors from io threads while the main thread
        // reads the list.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Sends otherwise undelivered RxJava errors into the list instead of the default handling,
        // so the test can assert that none occurred.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            app.signIn();
            app.closeAd();
            ProgramFragBinding binding = ProgramFragment.getBinding(app.openProgram("program-1", false, null));
            addATicketOfEachOfTwoSections(binding);
            // Only one ticket is counted, because the server's cart does not know the Balcony
            // section's ticket.
            app.waitFor(() -> "1".equals(binding.itemCountExpand.getText().toString()), "the ticket the stand-in takes in the cart count");
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            // The handler is global to RxJava, so it is reset even when the test fails; otherwise
            // later tests would keep collecting into this list.
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    /** On the event without seats, a finger picks one ticket in each of the first two sections and adds them to the cart. */
    private void addATicketOfEachOfTwoSections(ProgramFragBinding binding) throws Exception {
        TestHost.tap(app.shownRow(binding.eventList, 1).findViewById(R.id.manualSelect));
        app.idle();
        BottomSheetDialog sheet = BuyingTestSupport.sheet();
        // For sections 0 and 1, selects the section and adds one ticket from its first plan.
        for (int section = 0; section < 2; section++) {
            app.settle();
            TestHost.tap(app.shownRow(sheet.findViewById(R.id.sectionList), section));
            app.settle();
            TestHost.tap(app.shownRow(sheet.findViewById(R.id.planList), 0).findViewById(R.id.plusButton));
        }
        // Settles before the add-to-cart tap so the sheet's layout has caught up with the last
        // count change.
        app.settle();
        TestHost.tap(sheet.findViewById(R.id.addToCart));
    }

    /** Signed out, tickets chosen in two sections of the ticket sheet are sent to the cart after sign-in without a crash. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void signedOutTicketsOfTwoSectionsGoToTheCartAfterSignInWithoutACrash() throws Exception {
        app.server.addHandler((request, server) -> request.is("GET", "service.arts-booking.example", "/programs/program-1") ? Responses.json(200, withSecondSection(server.url())) : null);
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            app.closeAd();
            ProgramFragBinding binding = ProgramFragment.getBinding(app.openProgram("program-1", false, null));
            addATicketOfEachOfTwoSections(binding);
            // Signed out, add-to-cart leads to the sign-in page first.
            app.waitFor(() -> app.destination() == R.id.authFragment, "sign-in page");
            app.signIn();
            app.nav().popBackStack();
            // Waits for either an error or the add-to-cart failure dialog, so an error ends the
            // wait at once instead of running into the timeout.
            app.waitFor(() -> !crashes.isEmpty() || TestHost.visibleTexts().contains(app.activity.getString(R.string.programm_add_cart_fail_dialog_title)), "the Balcony ticket the stand-in refuses listed");
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    /** The cart toggles, whose words the cart update clears, keep their icon; a finger on one opens the cart. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void cartTogglesShowTheirIconWithNoCountdown() throws Exception {
        app.signIn();
        app.closeAd();
        ProgramFragBinding binding = ProgramFragment.getBinding(app.openProgram("program-1", false, null));
        // The cart update leaves the toggle's text empty, but its start compound drawable (index 0
        // in relative order) must still be set.
        assertEquals("", binding.cartExpand.getText().toString());
        assertNotNull(binding.cartExpand.getCompoundDrawablesRelative()[0]);
        TestHost.tap(app.shownRow(binding.eventList, 0).findViewById(R.id.autoSelect));
        app.waitFor(() -> app.current() instanceof AutoSelectFragment && app.current().getView() != null, "auto-select page");
        app.idle();
        // The auto-select page's cart toggle must likewise show no text but keep its icon, and a
        // tap on it opens the cart.
        TextView cart = app.current().getView().findViewById(R.id.cart);
        assertEquals("", cart.getText().toString());
        assertNotNull(cart.getCompoundDrawablesRelative()[0]);
        TestHost.tap(cart);
        app.waitFor(() -> app.destination() == R.id.cartFragment, "cart page");
    }

    /** Signed out, the cart toggle's sign-in page left by its back arrow opens the cart, whose back returns to the program page; the program page's own back then leads to Explore, not to the sign-in page. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void signedOutCartToggleSignInBackOpensTheCartWhoseBackReturnsToTheProgram() throws Exception {
        app.closeAd();
        // Signed out, the cart toggle first leads to the sign-in page.
        TestHost.tap(ProgramFragment.getBinding(app.openProgram("program-1", false, null)).cartExpand);
        // Presses the back arrow on the auth page and then on the cart page. The auth page's back
        // leads on to the cart, and the cart's back returns to the program page.
        for (int page : new int[] {R.id.authFragment, R.id.cartFragment}) {
            // Waits for the destination, its view and no busy mask, so the back tap is not
            // swallowed by a loading overlay.
            app.waitFor(() -> app.destination() == page && app.current().getView() != null && !TestHost.busyMaskShown(), "page " + page);
            app.settle();
            TestHost.tap(app.current().getView().findViewById(R.id.backButton));
        }
        app.waitFor(() -> app.current() instanceof ProgramFragment && TestHost.visibleTexts().contains("Spring Concert") && !TestHost.busyMaskShown(), "the program page again");
        // The program page's own back must skip the sign-in page and land on Explore.
        TestHost.tap(ProgramFragment.getBinding((ProgramFragment) app.current()).expandBackButton);
        app.waitFor(() -> app.destination() == R.id.exploreFragment, "explore");
    }

    /** An event whose data holds no quantity still loads its program page, listed for sale. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void anEventWithoutQuantityStillLoadsItsProgram() throws Exception {
        app.server.addHandler((request, server) -> {
            if (!request.is("GET", "service.arts-booking.example", "/programs/program-1")) return null;
            JsonObject program = BuyingTestSupport.programData(server.url(), "program-1");
            // Removes the quantity object from event 0 of the first venue, so the page must load
            // with that field missing.
            program.getAsJsonObject("result").getAsJsonArray("eventVenues").get(0).getAsJsonObject().getAsJsonArray("events").get(0).getAsJsonObject().remove("quantity");
            return Responses.json(200, program.toString());
        });
        app.closeAd();
        ProgramFragment fragment = app.openProgram("program-1", false, null);
        RecyclerView events = ProgramFragment.getBinding(fragment).eventList;
        assertEquals(2, events.getAdapter().getItemCount());
        // The event without quantity still offers auto-select, and a tap on it reaches
        // AutoSelectFragment.
        TestHost.tap(app.shownRow(events, 0).findViewById(R.id.autoSelect));
        app.waitFor(() -> app.current() instanceof AutoSelectFragment, "auto-select page");
    }

    /** A section whose price is not set yet leaves its event listed with the other prices. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aSectionWithoutPriceLeavesTheEventListed() throws Exception {
        app.server.addHandler((request, server) -> {
            if (!request.is("GET", "service.arts-booking.example", "/programs/program-1")) return null;
            JsonObject program = BuyingTestSupport.programData(server.url(), "program-1");
            // Removes the price from the second section of event 0, so the event row has to be
            // built with one price missing.
            program.getAsJsonObject("result").getAsJsonArray("eventVenues").get(0).getAsJsonObject().getAsJsonArray("events").get(0).getAsJsonObject()
                    .getAsJsonObject("groupSections").getAsJsonArray("default").get(1).getAsJsonObject().remove("price");
            return Responses.json(200, program.toString());
        });
        app.closeAd();
        ProgramFragment fragment = app.openProgram("program-1", false, null);
        View row = app.shownRow(ProgramFragment.getBinding(fragment).eventList, 0);
        // The visible texts are the assertion message; the row must still show the other section's
        // price, 1,200.
        assertTrue(TestHost.visibleTexts(row).toString(), TestHost.visibleTexts(row).toString().contains("1,200"));
    }
}

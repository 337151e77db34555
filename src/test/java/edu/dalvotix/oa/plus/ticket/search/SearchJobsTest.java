package edu.dalvotix.oa.plus.ticket.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.explore.DiscoveryTestSupport;
import edu.dalvotix.oa.plus.ticket.stub.server.Responses;

/** Search, flagships, subscribe search and collection, each started from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest extends DiscoveryTestSupport {

    /**
     * Types the keyword and searches once its suggestions show: the suggestions asked for while typing, answered after the
     * search, would take the page back to the suggestion list.
     */
    private void search(String keyword) {
        activity.<EditText>findViewById(R.id.searchInput).setText(keyword);
        waitFor(() -> activity.findViewById(R.id.suggestList).isShown(), "suggestions");
        TestHost.pressKeyboardKey(activity.findViewById(R.id.searchInput));
    }

    /** Opens the organizer page by its app link, then its search. */
    private void openFlagshipSearch() {
        launch("https://www.tickets.example/o/org-page-1");
        waitForText("City Hall Orchestra");
        closeCoverAd();
        TestHost.tap(activity.findViewById(R.id.searchView));
        waitForDestination(R.id.flagshipSearchFragment);
    }

    /** From Explore, by finger: the organizer tile, then the organizer's row once its logo has come (which moves the row's name). */
    private void openOrganizerByFinger() {
        closeCoverAd();
        fingerTap(activity.getString(R.string.explore_category_flagship));
        waitFor(() -> activity.findViewById(R.id.logo) != null && activity.<android.widget.ImageView>findViewById(R.id.logo).getDrawable() != null, "the organizer's logo");
        fingerTap("City Hall Orchestra");
        waitForText(activity.getString(R.string.flagship_about));
    }

    /** True when the image view shows a picture (not only a coloured square). */
    private boolean showsImage(int id) {
        android.graphics.drawable.Drawable image = activity.<android.widget.ImageView>findViewById(id).getDrawable();
        return image != null && image.getIntrinsicWidth() > 0;
    }

    @Test
    public void keywordSearchFromExploreListsPrograms() {
        launch((String) null);
        waitForText("This weekend");
        activity.findViewById(R.id.searchIcon).performClick();
        waitForDestination(R.id.searchFragment);
        search("Spring");
        // The result list (not the suggestions) shows the program found.
        waitFor(() -> TestHost.visibleTexts(activity.findViewById(R.id.searchList)).toString().contains("Spring Concert"), "program result");
        assertTrue(server.requests().toString(), server.requests().toString().contains("search/all"));
        // only the program that holds the keyword
        assertFalse(TestHost.visibleTexts(activity.findViewById(R.id.searchList)).toString().contains("Dance Night"));
        // the result-type tabs sit side by side, so the package tab can be reached; it shows the package's sale period
        tapText(activity.getString(R.string.search_type_package));
        waitForText("Harbour Arts Pass");
        assertTrue(TestHost.visibleTexts(activity.findViewById(R.id.searchList)).toString().contains("2025/12/17"));
        // the city, category and date filters are for programs only
        assertFalse(activity.findViewById(R.id.location).isShown());
        // a keyword that only an organizer holds lists it under the organizer tab
        search("Orchestra");
        waitForText(activity.getString(R.string.search_type_organizer));
        tapText(activity.getString(R.string.search_type_organizer));
        waitForText("City Hall Orchestra");
    }

    /** The hot words and the search record sit in the recommend section, which results replace; no record hides its clear button. */
    @Test
    public void resultsReplaceHotWordsAndRecord() {
        launch((String) null);
        waitForText("This weekend");
        activity.findViewById(R.id.searchIcon).performClick();
        waitForDestination(R.id.searchFragment);
        assertFalse(activity.findViewById(R.id.clearSearchRecord).isShown());
        search("Spring");
        waitFor(() -> TestHost.visibleTexts(activity.findViewById(R.id.searchList)).toString().contains("Spring Concert"), "program result");
        assertFalse(activity.findViewById(R.id.hotSearchTagGroup).isShown());
    }

    /** Ten hot words that fill the first row but for its last spacing: the last one wraps and is still tapped and searched. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void lastHotWordOfAFullRowCanBeTapped() {
        String words = "\"Jazz Night\",\"Opera Gala\",\"Folk Dance\",\"Piano Solo\",\"Harp Recital\",\"Ballet\",\"Comedy Show\",\"Magic Show\",\"Film Score\",\"Choir Festival\"";
        server.addHandler((r, s) -> r.is("GET", "search.artsticket.example", "/search/keyword") ? Responses.json(200,
                "{\"result\":{\"keywords\":[" + words.replaceAll("(\"[^\"]+\")", "{\"name\":$1}") + "]}}") : null);
        launch((String) null);
        closeCoverAd();
        TestHost.tap(activity.findViewById(R.id.searchIcon));
        waitForDestination(R.id.searchFragment);
        fingerTap("Choir Festival");
        assertEquals("Choir Festival", activity.<EditText>findViewById(R.id.searchInput).getText().toString());
    }

    /** The count and the order tabs sit in the result area, which shows only once a search is made. */
    @Test
    public void resultCountAndOrderShowOnlyAfterASearch() {
        launch((String) null);
        waitForText("This weekend");
        activity.findViewById(R.id.searchIcon).performClick();
        waitForDestination(R.id.searchFragment);
        assertFalse(activity.findViewById(R.id.searchCount).isShown() || activity.findViewById(R.id.orderTabLayout).isShown());
        search("Spring");
        waitFor(() -> TestHost.visibleTexts(activity.findViewById(R.id.searchList)).toString().contains("Spring Concert"), "program result");
        assertTrue(activity.findViewById(R.id.searchCount).isShown() && activity.findViewById(R.id.orderTabLayout).isShown());
        waitForText(activity.getString(R.string.search_count, "1"));
    }

    @Test
    public void cityAndCategoryFiltersApplyToSearch() {
        launch((String) null);
        waitForText("This weekend");
        activity.findViewById(R.id.searchIcon).performClick();
        waitForDestination(R.id.searchFragment);
        android.view.View filters = activity.findViewById(R.id.vfilter);
        TextView location = activity.findViewById(R.id.location), category = activity.findViewById(R.id.category);
        location.performClick();
        tapOption(filters, "Taipei");
        filters.findViewById(R.id.confirmButton).performClick();
        waitFor(() -> location.getText().toString().equals("Taipei"), "city applied");
        category.performClick();
        tapOption(filters, "Concert");
        filters.findViewById(R.id.confirmButton).performClick();
        waitFor(() -> category.getText().toString().equals("Concert"), "category applied");
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h800dp")
    public void cityFilterShowsItsRowsOverFiveResults() {
        answerPrograms(java.util.Collections.nCopies(5, "{\"score\":1,\"source\":{\"id\":\"program-1\",\"title\":\"Spring Concert\",\"type\":\"program\",\"eventVenues\":[],\"startDateTime\":1893456000000,\"endDateTime\":1893463200000}}"));
        launch((String) null);
        waitForText("This weekend");
        activity.findViewById(R.id.searchIcon).performClick();
        waitForDestination(R.id.searchFragment);
        search("Spring");
        waitForText(activity.getString(R.string.search_count, "5"));
        activity.findViewById(R.id.location).performClick();
        // on a phone-sized page the five results fill the column; the panel lies over them, so its city rows are laid out
        tapOption(activity.findViewById(R.id.vfilter), "Taichung");
    }

    /**
     * At phone size the results take the room below the search bar: scrolled by finger to its end, the list shows
     * its last row's venue and price and its end line.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void lastSearchResultShowsItsVenueAndPriceAtPhoneSize() {
        String doc = "{\"score\":1,\"source\":{\"id\":\"program-%1$d\",\"title\":\"Spring Recital %1$d\",\"type\":\"program\",\"places\":[\"Harbour Hall %1$d\"],\"minPrice\":%1$d00,\"maxPrice\":%1$d00,\"eventVenues\":[],\"startDateTime\":1893456000000,\"endDateTime\":1893463200000}}";
        answerPrograms(java.util.Arrays.asList(String.format(doc, 1), String.format(doc, 2), String.format(doc, 3)));
        launch((String) null);
        closeCoverAd();
        TestHost.tap(activity.findViewById(R.id.searchIcon));
        waitForDestination(R.id.searchFragment);
        search("Spring");
        waitForText(activity.getString(R.string.search_count, "3"));
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.searchList);
        for (int i = 0; i < 10 && list.canScrollVertically(1); i++) swipeUp(list);
        android.graphics.Rect shown = new android.graphics.Rect(), window = TestHost.windowRect(activity.getWindow().getDecorView());
        assertTrue(list.getGlobalVisibleRect(shown));
        for (String text : new String[]{"Harbour Hall 3", "$300", activity.getString(R.string.load_more_end)}) {
            android.graphics.Rect at = TestHost.windowRect(find(text));
            assertTrue(text + " at " + at + ", list shows " + shown, window.contains(at) && shown.contains(at));
        }
    }

    /** The search host answers each search of all kinds with these programs only. */
    private void answerPrograms(java.util.List<String> programs) {
        String list = "{\"found\":[%s],\"hitsCount\":%d,\"suggest\":[]}", none = String.format(list, "", 0),
                found = String.format(list, String.join(",", programs), programs.size());
        server.addHandler((r, s) -> r.is("POST", "search.artsticket.example", "/search/all") ? Responses.json(200,
                "{\"result\":{\"programs\":" + found + ",\"ticketPackage\":" + none + ",\"organizers\":" + none + "}}") : null);
    }

    /** A finger's swipe up the part of the view that shows, over half its height. */
    private void swipeUp(android.view.View view) {
        android.graphics.Rect at = new android.graphics.Rect();
        view.getGlobalVisibleRect(at);
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(down, down + 20L * i, action, at.exactCenterX(), at.bottom - at.height() / 4f - i * at.height() / 20f, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /** Taps the option of the open filter panel that shows exactly the text. */
    private void tapOption(android.view.View panel, String text) {
        java.util.function.Supplier<android.view.View> option = () -> edu.dalvotix.oa.plus.ticket.TestHost.findView(panel,
                v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text));
        waitFor(() -> option.get() != null, "option " + text);
        option.get().performClick();
    }

    @Test
    public void flagshipTileOpensListThenFlagshipPage() {
        launch((String) null);
        waitForText("This weekend");
        tapText(activity.getString(R.string.explore_category_flagship));
        waitForDestination(R.id.flagshipListFragment);
        waitForText("City Hall Orchestra");
        tapText("City Hall Orchestra");
        waitForDestination(R.id.flagshipFragment);
        waitForText("Season highlights");
        waitForText("Spring Concert");
        waitForText(activity.getString(R.string.flagship_program_list_title));
    }

    /** The first tap on an organizer page's program opens that program. */
    @Test
    public void firstProgramTapOnFlagshipOpensIt() {
        launch("https://www.tickets.example/o/org-page-1");
        waitForText("Spring Concert");
        tapText("Spring Concert");
        waitForDestination(R.id.programFragment);
        waitFor(() -> "Spring Concert".equals(((TextView) activity.findViewById(R.id.expandProgramTitle)).getText().toString()), "program-1's page");
    }

    @Test
    public void flagshipSubscribeWhenSignedIn() {
        signIn();
        launch("https://www.tickets.example/o/org-page-1");
        waitForText("City Hall Orchestra");
        closeCoverAd();
        TestHost.tap(activity.findViewById(R.id.subscribeButton));
        waitFor(() -> server.requests().toString().contains("POST /service.arts-booking.example/subscriptions/organizers/org-1"), "subscribe request");
        waitForText(activity.getString(R.string.subscribe_state_subscribed));
    }

    /** The organizer page shows no share words, which nothing serves. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void flagshipPageShowsNoShareWords() {
        launch((String) null);
        openOrganizerByFinger();
        assertFalse(shows(activity.getString(R.string.common_share)));
    }

    /** The organizer page's back arrow and subscribe icon, a favourite program's heart and the tag page's back arrow show their images. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void flagshipFavouriteAndTagIconsShowTheirImages() {
        signIn();
        server.state().collections.computeIfAbsent("+886_912345678", k -> new java.util.concurrent.ConcurrentHashMap<>())
                .computeIfAbsent("program", k -> new java.util.LinkedHashSet<>()).add("program-1");
        launch((String) null);
        openOrganizerByFinger();
        // not subscribed to this organizer, so the code leaves the subscribe icon as the layout gives it
        assertTrue(showsImage(R.id.backButton) && showsImage(R.id.subscribeIcon));
        TestHost.tap(activity.findViewById(R.id.backButton));
        waitForDestination(R.id.flagshipListFragment);
        TestHost.tap(activity.findViewById(R.id.backButton));
        TestHost.tap(activity.findViewById(R.id.memberFragment));
        fingerTap("Collections");
        waitForText("Spring Concert");
        assertTrue(showsImage(R.id.collect));
        TestHost.tap(activity.findViewById(R.id.collect));
        waitFor(() -> server.requests().toString().contains("DELETE /service.arts-booking.example/collections/program-1/designate"), "uncollect request");
        fingerTap(activity.getString(R.string.collect_and_subscribe_tab_subscribe));
        fingerTap(activity.getString(R.string.collect_and_subscribe_sub_category_tag));
        fingerTap(activity.getString(R.string.colloect_and_subscribe_add_new_tag));
        fingerTap("Jazz");
        waitForDestination(R.id.tagFragment);
        assertTrue(showsImage(R.id.backButton));
        TestHost.tap(activity.findViewById(R.id.backButton));
        waitForDestination(R.id.subscribeSearchFragment);
    }

    /** The header's join, about and more-topics controls show their words. */
    @Test
    public void flagshipHeaderControlsShowTheirWords() {
        server.addHandler((r, s) -> r.is("GET", "service.arts-booking.example", "/organizers/org-1") ? Responses.json(200,
                "{\"result\":{\"id\":\"org-1\",\"name\":\"City Hall Orchestra\",\"pageId\":\"org-page-1\",\"memberUrl\":\"https://members.example/join\",\"isPresentOnConsumer\":true}}")
                : r.is("GET", "service.arts-booking.example", "/organizers/org-1/topics") ? Responses.json(200, "{\"result\":{\"nextPage\":2,\"data\":[]}}") : null);
        launch("https://www.tickets.example/o/org-page-1");
        for (int s : new int[]{R.string.flagship_add_member, R.string.flagship_about, R.string.explore_more_topics}) waitForText(activity.getString(s));
    }

    @Test
    public void flagshipAppLinkResolvesPageId() {
        launch("https://www.tickets.example/o/org-page-1");
        waitForDestination(R.id.flagshipFragment);
        waitForText("City Hall Orchestra");
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h800dp")
    public void searchWithinFlagship() {
        openFlagshipSearch();
        EditText input = activity.findViewById(R.id.searchInput);
        input.setText("Spring");
        TestHost.pressKeyboardKey(input);
        waitForText("Spring Concert");
        // on a phone-sized page the city filter lies over the results, so its rows are laid out
        activity.findViewById(R.id.location).performClick();
        tapOption(activity.findViewById(R.id.vfilter), "Taichung");
    }

    /** A hot word searched under a date filter lists its results once, not after the filter's own results. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void hotWordUnderADateFilterListsItsResultsOnce() {
        server.addHandler((r, s) -> r.is("POST", "search.artsticket.example", "/search") ? Responses.json(200, "{\"result\":{\"found\":[{\"score\":1,\"source\":"
                + "{\"id\":\"program-1\",\"title\":\"Spring Concert\",\"type\":\"program\",\"eventVenues\":[],\"startDateTime\":1893456000000,\"endDateTime\":1893463200000}}],\"hitsCount\":1,\"suggest\":[]}}") : null);
        launch((String) null);
        waitForText("This weekend");
        closeCoverAd();
        TestHost.tap(activity.findViewById(R.id.searchIcon));
        waitForDestination(R.id.searchFragment);
        TestHost.tap(activity.findViewById(R.id.date));
        fingerTap(activity.getString(R.string.search_date_picker_range_30_days));
        waitFor(() -> TestHost.visibleTexts(activity.findViewById(R.id.searchList)).toString().contains("Spring Concert"), "filtered result");
        EditText input = activity.findViewById(R.id.searchInput);
        input.setText("x");
        input.setText("");
        fingerTap("Jazz");
        waitFor(() -> java.util.Collections.frequency(server.requests(), "POST /search.artsticket.example/search") == 2, "hot word search");
        waitFor(() -> TestHost.visibleTexts(activity.findViewById(R.id.searchList)).contains("Spring Concert"), "hot word result");
        assertEquals(1, java.util.Collections.frequency(TestHost.visibleTexts(activity.findViewById(R.id.searchList)), "Spring Concert"));
    }

    /** An organizer page's search (its organizer's id as pageFilter) lists that organizer's programs only. */
    @Test
    public void searchWithinFlagshipListsOnlyItsOrganizersPrograms() {
        openFlagshipSearch();
        EditText input = activity.findViewById(R.id.searchInput);
        input.setText("Hall");
        TestHost.pressKeyboardKey(input);
        waitFor(() -> TestHost.visibleTexts(activity.findViewById(R.id.searchList)).toString().contains("Spring Concert"), "program result");
        // another organizer's program holds "Hall" too (its venue's name)
        assertFalse(TestHost.visibleTexts(activity.findViewById(R.id.searchList)).toString().contains("Dance Night"));
    }

    /** The flagship page shows its maintenance notice only while the organizer is under maintenance. */
    @Test
    public void flagshipWithoutMaintenanceShowsNoNotice() {
        launch("https://www.tickets.example/o/org-page-1");
        waitForText("City Hall Orchestra");
        assertFalse(activity.findViewById(R.id.maintainMessage).isShown());
    }

    /** Within a flagship too, results replace the hot words. */
    @Test
    public void flagshipResultsReplaceHotWords() {
        openFlagshipSearch();
        assertFalse(activity.findViewById(R.id.orderTabLayout).isShown());
        EditText input = activity.findViewById(R.id.searchInput);
        input.setText("Spring");
        TestHost.pressKeyboardKey(input);
        waitForText("Spring Concert");
        assertFalse(activity.findViewById(R.id.hotSearchTagGroup).isShown());
    }

    @Test
    public void flagshipSearchScopeListOpensAndCloses() {
        openFlagshipSearch();
        android.view.View flagship = activity.findViewById(R.id.flagshipOptionName), all = activity.findViewById(R.id.searchOption);
        assertFalse(flagship.isShown() || all.isShown());
        TestHost.tap(activity.findViewById(R.id.flagshipSearchOptionLayout));
        assertTrue(flagship.isShown() && all.isShown());
        TestHost.tap(all);
        assertFalse(flagship.isShown() || all.isShown());
    }

    @Test
    public void collectionListsAndUncollectsPrograms() {
        signIn();
        server.state().collections.computeIfAbsent("+886_912345678", k -> new java.util.concurrent.ConcurrentHashMap<>())
                .computeIfAbsent("program", k -> new java.util.LinkedHashSet<>()).add("program-1");
        launch((String) null);
        waitForText("This weekend");
        activity.findViewById(R.id.memberFragment).performClick();
        waitForDestination(R.id.memberFragment);
        // the member screen's own action (the option row's tap goes through the member part's profile check)
        nav().navigate(R.id.action_memberFragment_to_collectFragment);
        waitForDestination(R.id.collectFragment);
        waitForText("Spring Concert");

        androidx.recyclerview.widget.RecyclerView programs = activity.findViewById(R.id.programList);
        programs.getChildAt(0).findViewById(R.id.collect).performClick();
        waitFor(() -> server.requests().toString().contains("DELETE /service.arts-booking.example/collections/program-1/designate"), "uncollect request");
        waitFor(() -> find("Spring Concert") == null || !server.state().collections.get("+886_912345678").get("program").contains("program-1"), "uncollected");
    }

    /** The collection's search toggle shows its word (not OFF), and a finger's tap on it opens the subscription search. */
    @Test
    public void collectionSearchToggleByFingerOpensSubscribeSearch() {
        signIn();
        launch((String) null);
        closeCoverAd();
        TestHost.tap(activity.findViewById(R.id.memberFragment));
        waitForDestination(R.id.memberFragment);
        nav().navigate(R.id.action_memberFragment_to_collectFragment);
        waitForDestination(R.id.collectFragment);
        activity.<com.google.android.material.tabs.TabLayout>findViewById(R.id.categoryTabList).getTabAt(1).select();
        idle();
        fingerTap(activity.getString(R.string.explore_search));
        waitForDestination(R.id.subscribeSearchFragment);
    }

    @Test
    public void subscribeSearchAddsPopularFlagship() {
        signIn();
        launch((String) null);
        waitForText("This weekend");
        activity.findViewById(R.id.memberFragment).performClick();
        waitForDestination(R.id.memberFragment);
        nav().navigate(R.id.action_memberFragment_to_collectFragment);
        waitForDestination(R.id.collectFragment);
        activity.<com.google.android.material.tabs.TabLayout>findViewById(R.id.categoryTabList).getTabAt(1).select();
        idle();
        activity.findViewById(R.id.addNewSubscribe).performClick();
        waitForDestination(R.id.subscribeSearchFragment);
        waitForText("City Hall Orchestra");
        androidx.recyclerview.widget.RecyclerView popular = activity.findViewById(R.id.hotSearchList);
        popular.getChildAt(0).findViewById(R.id.subscribeButton).performClick();
        waitFor(() -> server.requests().toString().contains("POST /service.arts-booking.example/subscriptions/organizers/org-1"), "subscribe request");
        waitForText(activity.getString(R.string.subscribe_state_subscribed));
        // A search's results replace the popular list and its title.
        activity.<TextView>findViewById(R.id.searchInput).setText("Orchestra");
        activity.findViewById(R.id.searchIcon).performClick();
        idle();
        assertFalse(activity.findViewById(R.id.hotType).isShown() || activity.findViewById(R.id.hotSearchList).isShown());
    }

    /** A program page's flattened result keeps the page's previous offset, apart from its next one. */
    @Test
    public void programResultKeepsThePreviousOffset() {
        edu.dalvotix.oa.plus.ticket.model.SearchAllTypeResultDto all = new com.google.gson.Gson().fromJson(
                "{\"programs\":{\"found\":[],\"suggest\":[],\"hitsCount\":30,\"nextOffset\":20,\"previousOffset\":0}}",
                edu.dalvotix.oa.plus.ticket.model.SearchAllTypeResultDto.class);
        assertEquals(Integer.valueOf(0), all.getProgramSearchResult().previousOffset);
        assertEquals(Integer.valueOf(20), all.getProgramSearchResult().nextOffset);
    }
}

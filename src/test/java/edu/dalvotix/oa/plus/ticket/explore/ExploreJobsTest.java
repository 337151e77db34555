package edu.dalvotix.oa.plus.ticket.explore;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;

/** Explore home, its links into topics, articles, tags and the art festival, and the app links that Explore handles. */
@RunWith(RobolectricTestRunner.class)
public class ExploreJobsTest extends DiscoveryTestSupport {

    @Test
    public void homeShowsTopicsSuggestionsAndBulletin() {
        launch((String) null);
        waitForDestination(R.id.exploreFragment);
        waitForText("This weekend");
        waitForText("Spring Concert");
        waitForText("Box office hours change next week");
        // The cover ad shown at the start opens its program.
        waitFor(() -> activity.findViewById(R.id.coverAd).getVisibility() == android.view.View.VISIBLE, "cover ad");
        activity.findViewById(R.id.coverImage).performClick();
        waitForDestination(R.id.programFragment);
        waitFor(() -> "Dance Night".equals(((android.widget.TextView) activity.findViewById(R.id.expandProgramTitle)).getText().toString()), "program-2's page");
    }

    /** A suggestions page that arrives while the organizer list is shown reaches Explore's next view without a crash. */
    @Test
    public void suggestionPageArrivingWhileAwayIsTakenOnReturn() {
        // The first page says a second follows; the stand-in answers the second only once Explore has been left.
        java.util.concurrent.CountDownLatch left = new java.util.concurrent.CountDownLatch(1);
        server.addHandler((r, s) -> {
            if (!r.is("GET", "service.arts-booking.example", "/programs")) return null;
            boolean second = "2".equals(r.query.get("page"));
            if (second) left.await(10, java.util.concurrent.TimeUnit.SECONDS);
            String page = new String(getClass().getResourceAsStream("/server/service.arts-booking.example/programs.json").readAllBytes(),
                    java.nio.charset.StandardCharsets.UTF_8).replace("{{server}}", s.url());
            return edu.dalvotix.oa.plus.ticket.stub.server.Responses.json(200, second ? page : page.replace("\"nextPage\": null", "\"nextPage\": 2"));
        });
        launch((String) null);
        waitForText("This weekend");
        waitFor(() -> server.requests().toString().contains("programs?{page=2}"), "the second suggestions page asked");
        tapText(activity.getString(R.string.explore_category_flagship));
        waitForDestination(R.id.flagshipListFragment);
        left.countDown();
        ExploreViewModel explore = androidx.lifecycle.ViewModelProviders.of(activity).get(ExploreViewModel.class);
        waitFor(() -> explore.getSuggestProgramListLiveData().getValue() != null, "the second suggestions page");
        nav().popBackStack();
        waitForDestination(R.id.exploreFragment);
        waitForText("Spring Concert");
    }

    /** Explore's content answered before the explore page that a finger brings back from the member tab resumes (before its list header exists) leaves the page whole. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void contentAnsweredBeforeReturningExploreResumesFillsIt() {
        launch((String) null);
        waitForText("This weekend");
        closeCoverAd();
        TestHost.tap(activity.findViewById(R.id.memberFragment));
        waitForDestination(R.id.memberFragment);
        ExploreViewModel explore = androidx.lifecycle.ViewModelProviders.of(activity).get(ExploreViewModel.class);
        waitFor(() -> explore.getExploreContentLiveData().getValue() == null, "the explore tab's view to go");
        // the returning page, started, sent its content request: the answer comes in before it may resume
        current().getParentFragmentManager().registerFragmentLifecycleCallbacks(new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment f) {
                if (!(f instanceof ExploreFragment)) return;
                fm.unregisterFragmentLifecycleCallbacks(this);
                waitFor(() -> explore.getExploreContentLiveData().getValue() != null, "the content answer");
            }
        }, false);
        TestHost.tap(activity.findViewById(R.id.exploreFragment));
        waitForText("This weekend");
        waitForText(activity.getString(R.string.explore_category_flagship));
        assertTrue(activity.findViewById(R.id.banner).isShown());
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.contentList);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitForText("Dance Night");
    }

    /** A finger's tap on the row's open-topic words opens the topic. */
    @Test
    public void topicRowOpensTopicWithItsContents() {
        launch((String) null);
        waitForText("This weekend");
        closeCoverAd();
        fingerTap(activity.getString(R.string.explore_open_topic));
        waitForDestination(R.id.topicFragment);
        waitForText("Picks for the coming days");
        waitForText("Spring Concert");
    }

    @Test
    public void articleAppLinkOpensArticle() {
        launch("https://www.tickets.example/article/article-1");
        waitForDestination(R.id.articleFragment);
        waitForText("Festival guide");
        // Sharing it passes on the article's own link.
        activity.findViewById(R.id.share).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                && android.content.Intent.ACTION_CHOOSER.equals(shadowOf(activity).peekNextStartedActivity().getAction()), "share sheet");
        android.content.Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(android.content.Intent.EXTRA_TEXT).endsWith("https://www.tickets.example/article/article-1"));
    }

    @Test
    public void tagAppLinkOpensTagPrograms() {
        launch("https://www.tickets.example/tag/tag-1");
        waitForDestination(R.id.tagFragment);
        waitForText("Jazz");
        waitForText("Spring Concert");
        // the list's title shows above the programs
        waitForText(activity.getString(R.string.tag_program_list_title));
    }

    /** A tag whose answer holds no program list opens with its name and the empty-list message, without a crash. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void tagWithoutProgramsOpens() {
        server.addHandler((r, s) -> r.is("GET", "service.arts-booking.example", "/programtags/tag-new/infoAndPrograms")
                ? edu.dalvotix.oa.plus.ticket.stub.server.Responses.json(200, "{\"result\": {\"programTag\": {\"id\": \"tag-new\", \"text\": \"Harp\"}, \"programs\": null}}")
                : null);
        launch("https://www.tickets.example/tag/tag-new");
        waitForDestination(R.id.tagFragment);
        waitForText("Harp");
        waitForText(activity.getString(R.string.tag_program_empty));
    }

    /** From Explore a finger opens the organizer list by its tile, and the page's back button takes it back. */
    @Test
    public void backButtonTappedByFingerGoesBack() {
        launch((String) null);
        closeCoverAd();
        fingerTap(activity.getString(R.string.explore_category_flagship));
        waitForDestination(R.id.flagshipListFragment);
        waitForText("City Hall Orchestra");
        // The button shows its image (the OpentixImageView's imgSrc), not an empty ripple.
        android.widget.ImageView image = activity.findViewById(R.id.backButton).findViewById(R.id.opentixImageView);
        assertTrue(image.getDrawable().getIntrinsicWidth() > 0);
        edu.dalvotix.oa.plus.ticket.TestHost.tap(activity.findViewById(R.id.backButton));
        waitForDestination(R.id.exploreFragment);
    }

    /** A signed-in user collects an article and shares it by finger, on the controls that show their words. */
    @Test
    public void articleCollectAndShareByFinger() {
        signIn();
        launch("https://www.tickets.example/article/article-1");
        waitForText("Festival guide");
        closeCoverAd();
        fingerTap(activity.getString(R.string.collect_title));
        waitFor(() -> server.requests().toString().contains("POST /service.arts-booking.example/collections/designate"), "collect request");
        fingerTap(activity.getString(R.string.common_share));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null
                && android.content.Intent.ACTION_CHOOSER.equals(shadowOf(activity).peekNextStartedActivity().getAction()), "share sheet");
    }

    @Test
    public void artFestivalAppLinkListsTopicsThatOpen() {
        launch("https://www.tickets.example/art_festivals");
        waitForDestination(R.id.artFestivalFragment);
        waitForText("This weekend");
        // each page's bar shows its title
        waitForText(activity.getString(R.string.art_festival_title));
        tapText("This weekend");
        waitForDestination(R.id.topicFragment);
        waitForText(activity.getString(R.string.topic_title));
    }

    @Test
    public void bulletinBarOpensBulletin() {
        launch((String) null);
        waitForText("Box office hours change next week");
        tapText("Box office hours change next week");
        waitForDestination(R.id.bulletinFragment);
        assertTrue(screenText().toString(), screenText().contains("Box office hours change next week"));
    }

    @Test
    public void articleCollectNeedsSignInThenCollects() {
        launch("https://www.tickets.example/article/article-1");
        waitForText("Festival guide");
        activity.findViewById(R.id.collect).performClick();
        waitForDestination(R.id.authFragment);

        signIn();
        nav().popBackStack();
        waitForDestination(R.id.articleFragment);
        activity.findViewById(R.id.collect).performClick();
        waitFor(() -> server.requests().toString().contains("POST /service.arts-booking.example/collections/designate"), "collect request");
    }

    @Test
    public void tagSubscribeTurnsOnSubscription() {
        signIn();
        launch("https://www.tickets.example/tag/tag-1");
        waitForText("Jazz");
        activity.findViewById(R.id.subscribeButton).performClick();
        waitForText(activity.getString(R.string.subscribe_state_subscribed));
        assertTrue(server.requests().toString(), server.requests().toString().contains("POST /service.arts-booking.example/subscriptions/programtags/tag-1"));
    }

    @Test
    public void pushAnnouncementOpensBulletin() {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), edu.dalvotix.oa.plus.ticket.main.MainActivity.class);
        intent.putExtra("type", "0");
        intent.putExtra("announcementId", "bulletin-1");
        launch(intent);
        waitForDestination(R.id.bulletinFragment);
        waitForText("Box office hours change next week");
    }

    @Test
    public void cartAsksForSignInWhenSignedOut() {
        launch((String) null);
        waitForText("This weekend");
        activity.findViewById(R.id.cart).performClick();
        waitForDestination(R.id.authFragment);
    }

    @Test
    public void topicLinkItemOpensWebPage() {
        launch("https://www.tickets.example/topic/topic-1");
        waitForDestination(R.id.topicFragment);
        waitForText("Festival guide");
        scrollToLinkItem();
        tapText("Venue map");
        waitForDestination(R.id.webFragment);
    }

    /**
     * A topic pulled down by finger shows only its new items, an article without a date shows none (its row
     * once showed a dated one), and so it stays after the screen pauses and resumes.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void refreshedTopicKeepsItsNewItemsAfterResume() throws Exception {
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        server.addHandler((r, s) -> !r.is("GET", "service.arts-booking.example", "/topics/topic-1") ? null
                : edu.dalvotix.oa.plus.ticket.stub.server.Responses.json(200, "{\"result\": {\"id\": \"topic-1\", \"name\": \"This weekend\", \"contentData\": [{\"id\": \"article-1\", \"type\": 1, "
                        + (asked.incrementAndGet() == 1 ? "\"name\": \"Old guide\", \"startDateTime\": 1893456000" : "\"name\": \"New guide\"") + "}]}}"));
        launch("https://www.tickets.example/topic/topic-1");
        closeCoverAd();
        waitForText("Old guide");
        assertTrue(((android.view.View) find("Old guide").getParent()).findViewById(R.id.duration).isShown());
        Thread.sleep(1100); // past the app's one-second HTTP cache, so the pull asks the server again
        android.view.View list = activity.findViewById(R.id.itemList);
        android.graphics.Rect at = TestHost.windowRect(list);
        // a finger's pull down from the list's top
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE,
                    at.centerX(), at.top + 10 + i * 60, 0);
            list.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefreshLayout);
        assertTrue(swipe.isRefreshing());
        // Robolectric draws no frame, so the spinner's animation never ends to call the page's listener: called as that end does
        java.lang.reflect.Field listener = swipe.getClass().getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitForText("New guide");
        assertFalse(((android.view.View) find("New guide").getParent()).findViewById(R.id.duration).isShown());
        controller.pause().resume();
        idle();
        assertTrue(find("New guide") != null && find("Old guide") == null);
    }

    /** Scrolls the topic's item list to its end, where the "Venue map" link item lies. */
    private void scrollToLinkItem() {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.itemList);
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return find("Venue map") != null;
        }, "link item");
    }

    /**
     * At phone size Explore's loading picture leaves its bar free, the topic's header shows its title above its
     * description, and the web page of its link item goes back by finger.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void topicHeaderReadsInOrderAndWebPageGoesBackByFinger() {
        java.util.concurrent.CountDownLatch loading = new java.util.concurrent.CountDownLatch(1);
        server.addHandler((r, s) -> {
            if (r.is("GET", "service.arts-booking.example", "/topics")) loading.await(10, java.util.concurrent.TimeUnit.SECONDS);
            return null;
        });
        launch((String) null);
        assertTrue(activity.findViewById(R.id.loadingView).isShown());
        assertFalse(android.graphics.Rect.intersects(TestHost.windowRect(activity.findViewById(R.id.loadingView)), TestHost.windowRect(activity.findViewById(R.id.searchIcon))));
        loading.countDown();
        closeCoverAd();
        fingerTap(activity.getString(R.string.explore_open_topic));
        waitForText("Picks for the coming days");
        assertTrue(TestHost.windowRect(activity.findViewById(R.id.topic)).bottom <= TestHost.windowRect(activity.findViewById(R.id.topicDescription)).top);
        scrollToLinkItem();
        fingerTap("Venue map");
        waitForDestination(R.id.webFragment);
        // the page takes the room below the back button, which stays free for the finger (Robolectric gives a WebView no frame: its measure is read)
        android.view.View back = activity.findViewById(R.id.backButton), content = activity.findViewById(R.id.content);
        int room = ((android.view.View) content.getParent()).getHeight() - back.getBottom();
        assertTrue(content.getMeasuredHeight() > 0 && content.getMeasuredHeight() <= room);
        TestHost.tap(back);
        waitForDestination(R.id.topicFragment);
    }

    @Test
    public void movieFestivalLinkOpensCouponPageWhenSignedIn() {
        signIn();
        launch("https://www.tickets.example/ticketpackage/coupon");
        waitForDestination(R.id.movieFestivalFragment);
    }

    /** Signed out, the link's sign-in (by finger) opens the festival page, whose back arrow leads on without showing the sign-in page again. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void movieFestivalBackAfterSigningInSkipsTheSignInPage() {
        launch("https://www.tickets.example/ticketpackage/coupon");
        waitForDestination(R.id.authFragment);
        closeCoverAd();
        ((android.widget.TextView) activity.findViewById(R.id.phoneInput)).setText(TestHost.PHONE);
        ((android.widget.TextView) activity.findViewById(R.id.passwordInput)).setText(TestHost.PASSWORD);
        TestHost.tap(activity.findViewById(R.id.policyConfirm));
        TestHost.tap(activity.findViewById(R.id.signInButton));
        // the biometric offer comes first: declined
        waitFor(() -> !TestHost.showingDialogs().isEmpty() && TestHost.showingDialogs().get(0).findViewById(R.id.cancelButton) != null, "the biometric offer");
        TestHost.tap(TestHost.showingDialogs().get(0).findViewById(R.id.cancelButton));
        waitForDestination(R.id.movieFestivalFragment);
        // the sign-in page's full-screen busy mask closes 2 s after its dismiss, over the new page until then
        waitFor(() -> !TestHost.busyMaskShown(), "the busy mask to go");
        java.util.List<Integer> shown = new java.util.ArrayList<>();
        nav().addOnDestinationChangedListener((c, d, a) -> shown.add(d.getId()));
        TestHost.tap(current().requireView().findViewById(R.id.backButton));
        waitForDestination(R.id.exploreFragment);
        assertFalse("the sign-in page showed again after back", shown.contains(R.id.authFragment));
    }

    /** The festival page's script calls back() on the WebView's bridge thread (not the main thread); the page goes back without a crash. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void movieFestivalScriptBackGoesBack() throws Exception {
        signIn();
        launch("https://www.tickets.example/ticketpackage/coupon");
        waitForDestination(R.id.movieFestivalFragment);
        edu.dalvotix.oa.plus.ticket.HtmlInterface bridge = (edu.dalvotix.oa.plus.ticket.HtmlInterface)
                shadowOf((android.webkit.WebView) current().requireView().findViewById(R.id.content)).getJavascriptInterface("$Mobile");
        java.util.concurrent.atomic.AtomicReference<Throwable> failed = new java.util.concurrent.atomic.AtomicReference<>();
        Thread page = new Thread(() -> {
            try { bridge.back(); } catch (Throwable t) { failed.set(t); }
        }, "JavaBridge");
        page.start();
        page.join();
        org.junit.Assert.assertNull("the bridge call threw", failed.get());
        waitForDestination(R.id.exploreFragment);
    }

    @Test
    public void categoryTileOpensSearchWithThatCategoryAndItsAds() {
        launch((String) null);
        waitForText("This weekend");
        tapText(activity.getString(R.string.explore_category_exhibition));
        waitForDestination(R.id.searchFragment);
        waitFor(() -> server.requests().toString().contains("advertisements?{type=9"), "exhibition ads request");
    }

    /** A search link without a keyword (path "/search" only) opens search, in the musical category it names. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void searchLinkWithoutKeywordOpensSearchInItsCategory() {
        launch("https://www.tickets.example/search?category=" + android.net.Uri.encode("音樂劇"));
        waitForDestination(R.id.searchFragment);
        edu.dalvotix.oa.plus.ticket.search.SearchFragmentArgs args = edu.dalvotix.oa.plus.ticket.search.SearchFragmentArgs.fromBundle(current().getArguments());
        org.junit.Assert.assertEquals(ExploreFragment.CATEGORY_OPERA, args.getCategoryType());
        org.junit.Assert.assertEquals("", args.getKey());
    }

    @Test
    public void missingTopicShowsNotFoundAndGoesBack() {
        launch("https://www.tickets.example/topic/topic-gone");
        waitForDestination(R.id.topicFragment);
        String notFound = activity.getString(R.string.common_error_item_not_found);
        waitFor(() -> shownMaterialDialog(notFound) != null, "not-found dialog");
        com.afollestad.materialdialogs.MaterialDialog dialog = shownMaterialDialog(notFound);
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        waitForDestination(R.id.exploreFragment);
    }

    /** A topic passed through a Parcel (as in a navigation argument) keeps its id. */
    @Test
    public void topicKeepsItsIdThroughAParcel() {
        edu.dalvotix.oa.plus.ticket.model.TopicDto topic = new com.google.gson.Gson().fromJson(
                "{\"id\":\"topic-1\",\"name\":\"This weekend\",\"contentNextPage\":2}", edu.dalvotix.oa.plus.ticket.model.TopicDto.class);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        topic.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        edu.dalvotix.oa.plus.ticket.model.TopicDto back = edu.dalvotix.oa.plus.ticket.model.TopicDto.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        org.junit.Assert.assertEquals("topic-1", back.id);
        org.junit.Assert.assertEquals(Integer.valueOf(2), back.contentNextPage);
    }

    /** The showing MaterialDialog whose message contains the text. */
    private static com.afollestad.materialdialogs.MaterialDialog shownMaterialDialog(String text) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof com.afollestad.materialdialogs.MaterialDialog && d.isShowing()
                    && ((com.afollestad.materialdialogs.MaterialDialog) d).getContentView() != null
                    && ((com.afollestad.materialdialogs.MaterialDialog) d).getContentView().getText().toString().contains(text)) return (com.afollestad.materialdialogs.MaterialDialog) d;
        }
        return null;
    }
}

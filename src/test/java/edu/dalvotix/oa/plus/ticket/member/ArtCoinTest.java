/*
 * Robolectric tests, with the looper paused, of the art-coin pages reached from the member tab.
 * openArtCoins signs in, opens the member tab, clicks the "Art coins" row and waits for the first
 * mission, so each test starts from a loaded list. redeem types a code into the input dialog and
 * confirms it. Outcomes are read from visible texts, the server's request log and its account
 * state.
 */
package edu.dalvotix.oa.plus.ticket.member;

import static edu.dalvotix.oa.plus.ticket.TestHost.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import edu.dalvotix.oa.plus.ticket.R;

/** Art coins from the member tab — balance, mission list with paging, redeeming a code, the history. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ArtCoinTest extends AccountTestSupport {

    /**
     * Each step waits on the one before, so later clicks act on the loaded page.
     */
    private void openArtCoins() {
        signIn();
        openMemberTab();
        clickText("Art coins");
        waitForDestination(R.id.artCoinFragment);
        waitForText("Mission 1");
    }

    /** Types a code in the input dialog and confirms it. */
    private void redeem(String code) {
        // Clicking inputCode opens the input dialog, taken as the latest dialog. Its own inputCode
        // field then receives the code.
        click(R.id.inputCode);
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.inputCode)).setText(code);
        input.findViewById(R.id.positiveButton).performClick();
        // Idling lets the redeem request and its result dialog be posted.
        idle();
    }

    @Test
    public void missionsPageAndACodeAddsCoins() {
        openArtCoins();
        // Answers are cached online for one second; the balance asked again after redeeming must come from the back end.
        idleFor(1200);
        redeem("ART100");
        waitForText("Welcome mission: 100 coins");
        // Coins are keyed by "+886_" plus PHONE, and redeeming ART100 must leave exactly 100
        // there.
        assertEquals(Float.valueOf(100f), server.state().account.coins.get("+886_" + PHONE));
        // The balance in the list header is asked for again.
        waitForText("100");

        RecyclerView list = (RecyclerView) view(R.id.contentList);
        // Scrolling to the last row must ask for page 2. A row count above 25 then shows the
        // second page's rows were added.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> server.requests().contains("GET /service.arts-booking.example/culturecoins?{page=2}"), "second page");
        waitFor(() -> list.getAdapter().getItemCount() > 25, "second page rows");
    }

    /** The redeemed code's dialog shows its title, message and a worded confirm button, and nothing of other dialogs. */
    @Test
    public void theCodeResultDialogShowsOnlyItsWordsAndConfirm() {
        openArtCoins();
        redeem("ART100");
        waitForText("Welcome mission: 100 coins");
        Dialog result = edu.dalvotix.oa.plus.ticket.TestHost.showingDialogs().stream()
                .filter(d -> edu.dalvotix.oa.plus.ticket.TestHost.visibleTexts(d.getWindow().getDecorView()).contains("Code redeemed")).findFirst().get();
        // The exact ordered list proves no other dialog's words show in this one.
        assertEquals(java.util.Arrays.asList("Code redeemed", "Welcome mission: 100 coins", activity.getString(R.string.common_confirm)),
                edu.dalvotix.oa.plus.ticket.TestHost.visibleTexts(result.getWindow().getDecorView()));
    }

    @Test
    public void aMissionOpensItsOwnDetail() {
        openArtCoins();
        clickText("Mission 2");
        waitForDestination(R.id.artCoinMissionFragment);
        waitForText("Do task 2");
    }

    @Test
    public void aLockedCodeShowsItsReason() {
        openArtCoins();
        redeem("LOCKED1");
        waitForText(activity.getString(R.string.art_coin_code_error_lock));
        // An empty coins map shows the locked code added nothing.
        assertTrue(server.state().account.coins.isEmpty());
    }

    @Test
    public void discountAndRefundRowsAreNotMarkedNotValidYet() {
        openArtCoins();
        click(R.id.track);
        waitForDestination(R.id.artCoinTrackFragment);
        waitFor(() -> screenText().contains("Order discount order-1"), "history rows");
        // With the history rows loaded, no row may carry the "Not valid yet" label.
        assertFalse(screenText().contains("Not valid yet"));
    }

    @Test
    public void historyListsRecordsByType() {
        openArtCoins();
        click(R.id.track);
        waitForDestination(R.id.artCoinTrackFragment);
        waitFor(() -> screenText().contains("Order discount order-1"), "history rows");
        assertTrue(screenText().contains("Mission reward"));
        // The first tab asks for page 1 with recordType=0.
        assertTrue(server.requests().contains("GET /service.arts-booking.example/culturecoins/record?{page=1, recordType=0}"));
        // The "used" tab lists only the coins spent.
        ((com.google.android.material.tabs.TabLayout) view(R.id.tabLayout)).getTabAt(2).select();
        // The reward row must go while the discount row stays, so the list was replaced by the
        // used tab's records.
        waitFor(() -> !screenText().contains("Mission reward") && screenText().contains("Order discount order-1"), "the used records");
    }
}

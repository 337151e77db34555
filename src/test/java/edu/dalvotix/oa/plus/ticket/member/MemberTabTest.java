package edu.dalvotix.oa.plus.ticket.member;

import static edu.dalvotix.oa.plus.ticket.TestHost.PHONE;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.stub.cognito.CognitoUserDirectory;

/** The member tab signed out and signed in, its option routing and sign-out. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MemberTabTest extends AccountTestSupport {

    @Test
    public void signedOutTabPromptsSignInAndGatesOptions() {
        openMemberTab();
        waitForText("Sign in to see your tickets");
        assertTrue(screenText().containsAll(java.util.Arrays.asList("Order records", "Favourites", "Memberships", "Help center")));
        assertFalse(view(R.id.signOut).isShown());

        // A signed-in option sends a signed-out member to sign-in first.
        clickText("Order records");
        waitForDestination(R.id.authFragment);
    }

    @Test
    public void signedInTabShowsMaskedNameAndOpensOptions() {
        signIn();
        openMemberTab();
        waitForText("Edit profile");
        assertTrue(screenText().toString(), screenText().stream().anyMatch(t -> t.equals("Hi, L*****i")));

        clickText("Memberships");
        waitForDestination(R.id.bindingFragment);
        backToMemberTab();

        clickText("Help center");
        waitForDestination(R.id.serviceFragment);
        backToMemberTab();

        // The policy row asks the back end for the privacy policy, then shows it.
        clickText("Privacy policy");
        waitForDestination(R.id.policyFragment);
        backToMemberTab();

        clickText("Order records");
        waitForDestination(R.id.orderFragment);
    }

    /** The explore tab's view goes after the profile loaded and keeps it, so the profile-gated options and the ticket tab open. */
    @Test
    public void profileGatedOptionsAndTicketTabOpenAfterExploreHasGone() {
        signIn();
        openMemberTab();
        waitForText("Edit profile");
        clickText("Collections");
        waitForDestination(R.id.collectFragment);
        backToMemberTab();
        clickText("Notifications");
        waitForDestination(R.id.notificationFragment);
        backToMemberTab();
        click(R.id.ticketManageFragment);
        waitForDestination(R.id.ticketManageFragment);
    }

    @Test
    public void memberWithoutANameIsSentToTheProfileForm() throws Exception {
        signIn();
        server.state().profileOf(CognitoUserDirectory.get().find("+886_" + PHONE)).remove("name");
        openMemberTab();
        waitForText("Finish your profile");
        clickText("Order records");
        // The dialog says why, then gives way to the profile form.
        waitFor(() -> dialogText().containsAll(java.util.Arrays.asList(activity.getString(R.string.profile_required_title),
                activity.getString(R.string.profile_required_message))), "the profile-required dialog");
        // Its second on screen and its fade-out pass on the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        waitForDestination(R.id.memberAttributeFragment);
    }

    /** At phone size the sign-out row lies below the option list, and a finger's tap on it signs out. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void signOutReturnsToSignedOutTab() {
        signIn();
        openMemberTab();
        waitForText("Edit profile");
        TestHost.tap(view(R.id.signOut));
        assertTrue(dialogText().contains("Sign out now?"));
        clickText(activity.getString(R.string.common_confirm));
        waitForText("Sign in to see your tickets");
    }

    /** The toolbar's cart toggle keeps its icon once a cart update clears its words, and a finger on it opens the cart. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theCartToggleShowsItsIconAndOpensTheCart() {
        signIn();
        openMemberTab();
        ToggleButton cart = (ToggleButton) view(R.id.cart);
        waitFor(() -> cart.getText().length() == 0, "the cart update");
        assertNotNull(cart.getCompoundDrawablesRelative()[0]);
        TestHost.tap(cart);
        waitForDestination(R.id.cartFragment);
    }
}

package edu.dalvotix.oa.plus.ticket.member;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import edu.dalvotix.oa.plus.ticket.R;

/** Issue 15, job 1 and 2: the member tab signed out and signed in, its option routing and sign-out. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MemberTabTest extends AccountTestSupport {

    @Test
    public void signedOutTabPromptsSignInAndGatesOptions() {
        openMemberTab();
        waitForText("Sign in to see your tickets");
        assertTrue(screenText().containsAll(java.util.Arrays.asList("Order records", "Favourites", "Memberships", "Help center")));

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
        nav().popBackStack();
        waitForDestination(R.id.memberFragment);

        clickText("Help center");
        waitForDestination(R.id.serviceFragment);
        nav().popBackStack();
        waitForDestination(R.id.memberFragment);

        // The policy row asks the back end for the privacy policy, then shows it.
        clickText("Privacy policy");
        waitForDestination(R.id.policyFragment);
        nav().popBackStack();
        waitForDestination(R.id.memberFragment);

        clickText("Order records");
        waitForDestination(R.id.orderFragment);
    }

    @Test
    public void signOutReturnsToSignedOutTab() {
        signIn();
        openMemberTab();
        waitForText("Edit profile");
        click(R.id.signOut);
        assertTrue(dialogText().contains("Sign out now?"));
        clickText(activity.getString(R.string.common_confirm));
        waitForText("Sign in to see your tickets");
    }
}

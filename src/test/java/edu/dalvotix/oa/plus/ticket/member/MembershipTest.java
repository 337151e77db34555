package edu.dalvotix.oa.plus.ticket.member;

import static edu.dalvotix.oa.plus.ticket.TestHost.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;

/** Memberships from the member tab — add one through an agent, see its barcode, remove it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MembershipTest extends AccountTestSupport {

    @Test
    public void addShowAndRemoveAMembership() {
        signIn();
        openMemberTab();
        clickText("Memberships");
        waitForDestination(R.id.bindingFragment);

        // No membership yet: the empty view offers to add one; the agents come from the back end.
        waitForText("Add");
        clickText("Add");
        waitForDestination(R.id.bindingOptionFragment);
        waitForText("City Library");
        clickText("City Library");
        waitForDestination(R.id.bindingInputFragment);
        assertEquals("", ((android.widget.TextView) view(R.id.input1)).getText().toString());
        type(R.id.input1, "A123456");
        click(R.id.confirmButton);
        waitForText(activity.getString(R.string.member_binding_success));
        waitForDestination(R.id.bindingFragment);
        assertEquals(1, server.state().account.bindings.get("+886_" + PHONE).size());

        waitForText("City Library\nLibrary card");
        // The validity line is the label and the dates, not an unformatted string.
        assertFalse(shows("%1$s"));
        clickText("City Library\nLibrary card");
        waitForDestination(R.id.bindingDetailFragment);
        // The member number is shown as a CODE_128 barcode drawn above its text.
        ToggleButton barcode = (ToggleButton) view(R.id.barcode);
        assertEquals("A123456", barcode.getText().toString());
        assertTrue(barcode.getCompoundDrawables()[1] instanceof BitmapDrawable);
        assertNotNull(((BitmapDrawable) barcode.getCompoundDrawables()[1]).getBitmap());

        click(R.id.removeBinding);
        // The dialog's negative action (red) removes.
        clickText(activity.getString(R.string.member_binding_confirm_remove));
        waitForDestination(R.id.bindingFragment);
        assertTrue(server.state().account.bindings.get("+886_" + PHONE).isEmpty());
    }

    /** The agent's privacy policy opens in a dialog of the page and a worded confirm button, nothing of other dialogs. */
    @Test
    public void theAgentsPolicyDialogShowsThePageAndConfirm() {
        signIn();
        openMemberTab();
        clickText("Memberships");
        waitForText("Add");
        clickText("Add");
        waitForText("City Library");
        clickText("City Library");
        waitForDestination(R.id.bindingInputFragment);
        click(R.id.privacyPolicy);
        waitFor(() -> !dialogText().isEmpty(), "the policy dialog");
        assertEquals(java.util.Arrays.asList(activity.getString(R.string.common_confirm)), dialogText());
    }

    /** The detail page's remove row holds its words and a finger's tap on it removes the membership. */
    @Test
    public void aFingerRemovesAMembership() {
        signIn();
        com.google.gson.JsonObject held = com.google.gson.JsonParser.parseString("{\"id\":\"binding-1\",\"agentName\":\"City Library\","
                + "\"membershipName\":\"Library card\",\"memberNumber\":\"A123456\",\"isDisabled\":false,\"startDateTime\":"
                + (System.currentTimeMillis() / 1000 - 86400) + ",\"endDateTime\":" + (System.currentTimeMillis() / 1000 + 86400) + "}").getAsJsonObject();
        server.state().account.bindings.put("+886_" + PHONE, new java.util.concurrent.CopyOnWriteArrayList<>(java.util.Collections.singletonList(held)));
        openMemberTab();
        clickText("Memberships");
        waitForText("City Library\nLibrary card");
        clickText("City Library\nLibrary card");
        waitForDestination(R.id.bindingDetailFragment);
        assertTrue(shows(activity.getString(R.string.member_binding_remove)));
        TestHost.tap(view(R.id.removeBinding));
        clickText(activity.getString(R.string.member_binding_confirm_remove));
        waitForDestination(R.id.bindingFragment);
        assertTrue(server.state().account.bindings.get("+886_" + PHONE).isEmpty());
    }
}

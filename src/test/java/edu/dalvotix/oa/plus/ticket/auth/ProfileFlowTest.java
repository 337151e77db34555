package edu.dalvotix.oa.plus.ticket.auth;

import static edu.dalvotix.oa.plus.ticket.TestHost.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.member.AccountTestSupport;
import edu.dalvotix.oa.plus.ticket.stub.cognito.CognitoUserDirectory;
import edu.dalvotix.oa.plus.ticket.stub.server.Responses;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;

/** The profile screen, disability certification and deleting the account, from the member tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileFlowTest extends AccountTestSupport {

    private String shownText(int id) {
        return view(id).isShown() ? ((TextView) view(id)).getText().toString() : "";
    }

    private void openProfile() {
        signIn();
        openMemberTab();
        waitForText("Edit profile");
        clickText("Edit profile");
        waitForDestination(R.id.memberAttributeFragment);
    }

    @Test
    public void profileIsSavedThroughTheBackEnd() {
        openProfile();
        waitFor(() -> "+886 912***678".equals(((TextView) view(R.id.accountValue)).getText().toString()), "the masked phone");
        // The e-mail is checked with the back end before the form counts as complete.
        waitFor(() -> server.requests().contains("POST /service.arts-booking.example/account/verifyAccountInfo"), "mail check");
        // No error line, gender list or success line before anything is typed or saved.
        for (int id : new int[] {R.id.nameError, R.id.mailError, R.id.birthdayError, R.id.genderList, R.id.successMessage}) assertFalse(view(id).isShown());
        click(R.id.submit_button);
        waitFor(() -> server.requests().contains("PUT /service.arts-booking.example/account/profile"), "profile update");
        // After the success message the screen leaves to the first tab on the back stack (explore).
        waitForDestination(R.id.exploreFragment);
        assertEquals("member@example.com", server.state().profiles.get("+886_" + PHONE).get("email").getAsString());
    }

    @Test
    public void theMailIsRevealedAtItsEndIcon_theChangedMailIsSaved() {
        openProfile();
        waitFor(() -> view(R.id.submit_button).isEnabled(), "the mail check");
        TextView mail = (TextView) view(R.id.mailInput);
        // A tap on the field's end (its reveal icon) shows the plain mail to edit.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            mail.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, mail.getRight() - 1, 1, 0));
        }
        idle();
        assertEquals("member@example.com", mail.getText().toString());
        type(R.id.mailInput, "lin.mei@example.org");
        click(R.id.submit_button);
        waitFor(() -> "lin.mei@example.org".equals(saved("email")), "the profile saved");
    }

    @Test
    public void aMailTypedInTheFocusedField_thenMaskedAgain_isSaved() {
        openProfile();
        waitFor(() -> view(R.id.submit_button).isEnabled(), "the mail check");
        TextView mail = (TextView) view(R.id.mailInput);
        // Focus shows the plain mail to edit; the end icon then masks it again before saving.
        mail.requestFocus();
        type(R.id.mailInput, "lin.mei@example.org");
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            mail.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, mail.getRight() - 1, 1, 0));
        }
        idle();
        click(R.id.submit_button);
        waitFor(() -> "lin.mei@example.org".equals(saved("email")), "the profile saved");
    }

    /** The stand-in's stored profile field (the request is logged before its handler stores it). */
    private String saved(String field) {
        com.google.gson.JsonElement value = server.state().profiles.get("+886_" + PHONE).get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    @Test
    public void aMemberWithoutANameSavesTheTypedName() throws Exception {
        signIn();
        server.state().profileOf(CognitoUserDirectory.get().find("+886_" + PHONE)).remove("name");
        openMemberTab();
        waitForText("Finish your profile");
        clickText("Finish your profile");
        waitForDestination(R.id.memberAttributeFragment);
        assertFalse(view(R.id.genderInput).isShown()); // no gender yet: the selector only
        type(R.id.nameInput, "Lin Mei");
        view(R.id.mailInput).requestFocus();
        type(R.id.mailInput, "member@example.com");
        view(R.id.mailInput).clearFocus();
        waitFor(() -> view(R.id.submit_button).isEnabled(), "the mail check");
        click(R.id.submit_button);
        waitFor(() -> "Lin Mei".equals(saved("name")), "the profile saved");
    }

    @Test
    public void disabilityCertificationIsVerified() {
        openProfile();
        click(R.id.disabilityAuthLayout);
        waitForDestination(R.id.disabilityAuthFragment);
        assertFalse(view(R.id.confirmAuth).isShown()); // the entry form opens with the auth button
        click(R.id.auth);
        // A short id and an empty date, each left, show their error lines in words.
        type(R.id.idInput, "A12");
        for (int id : new int[] {R.id.idInput, R.id.expiredDateInput}) { view(id).requestFocus(); view(id).clearFocus(); }
        assertEquals(activity.getString(R.string.disability_auth_id_input_error) + activity.getString(R.string.disability_auth_expired_date_input_error),
                shownText(R.id.idError) + shownText(R.id.expiredDateError));
        type(R.id.idInput, "A123456789");
        type(R.id.expiredDateInput, "120/12/31");
        click(R.id.confirmAuth);
        waitForText(activity.getString(R.string.disability_auth_success));
        assertTrue(server.requests().contains("POST /service.arts-booking.example/verifications/disability/binding"));
    }

    /** The delete-account check list and agreement pages carry their titles, message and buttons' words. */
    @Test
    public void deleteAccountPagesNameTheirStepsAndButtons() {
        openProfile();
        click(R.id.deleteAccountLayout);
        waitForDestination(R.id.deleteAccountFragment);
        waitFor(() -> view(R.id.nextButton).getVisibility() == android.view.View.VISIBLE, "check list passed");
        assertTrue(screenText().containsAll(java.util.Arrays.asList(activity.getString(R.string.delete_account_title),
                activity.getString(R.string.delete_account_message), activity.getString(R.string.common_next_step))));
        click(R.id.nextButton);
        waitForDestination(R.id.deleteAccountAgreementFragment);
        assertTrue(screenText().containsAll(java.util.Arrays.asList(activity.getString(R.string.delete_account_agreement_title),
                activity.getString(R.string.delete_account_confrim))));
    }

    @Test
    public void certifiedMemberSeesTheResultWithoutThePolicy() {
        server.addHandler((r, s) -> r.is("GET", "service.arts-booking.example", "/verifications/disability/consumer/info") ? Responses.json(200,
                "{\"result\":{\"status\":1,\"validDate\":\"2027-03-31\",\"isPlayNeed\":false,\"canUpdate\":false}}") : null);
        openProfile();
        click(R.id.disabilityAuthLayout);
        waitForDestination(R.id.disabilityAuthFragment);
        waitForText(activity.getString(R.string.disability_auth_success));
        assertFalse(view(R.id.policyCheck).isShown());
    }

    @Test
    public void deletingTheAccount_aWrongCodeIsShownInline_theRightCodeEndsTheUser() throws Exception {
        openProfile();
        click(R.id.deleteAccountLayout);
        waitForDestination(R.id.deleteAccountFragment);
        waitFor(() -> view(R.id.nextButton).getVisibility() == android.view.View.VISIBLE, "check list passed");
        click(R.id.nextButton);
        waitForDestination(R.id.deleteAccountAgreementFragment);
        click(R.id.confirmButton);
        waitForDestination(R.id.deleteAccountRequestVerifyCodeFragment);
        assertEquals("+886 912***678", ((TextView) view(R.id.phoneValue)).getText().toString());
        assertTrue(screenText().containsAll(java.util.Arrays.asList(activity.getString(R.string.delete_account_request_verify_code_title),
                activity.getString(R.string.delete_account_request_verify_code_message), activity.getString(R.string.delete_account_request_verify_code_phone),
                activity.getString(R.string.delete_account_request_verify_code_mail), activity.getString(R.string.delete_account_request_verify_code))));
        click(R.id.confirmButton);
        waitForDestination(R.id.deleteAccountVerifyCodeInputFragment);
        assertFalse(view(R.id.errorMessage).isShown());
        assertEquals("", ((TextView) view(R.id.inputVerifyCode)).getText().toString());
        assertTrue(screenText().containsAll(java.util.Arrays.asList(activity.getString(R.string.delete_account_request_verify_code_agreement),
                activity.getString(R.string.delete_account_request_verify_code_help))));

        // A mistyped code gets the screen's own wrong-code message; the account stays, signed in.
        String code = server.state().account.deleteCodes.get("+886_" + PHONE);
        type(R.id.inputVerifyCode, code.equals("000000") ? "111111" : "000000");
        ((android.widget.CheckBox) view(R.id.check)).setChecked(true);
        click(R.id.confirmButton);
        waitFor(() -> view(R.id.errorMessage).isShown(), "the wrong-code message");
        assertTrue(server.state().account.deleted.isEmpty());
        assertNotNull(CoreSharedHelper.getInstance().getAccessToken());
        type(R.id.inputVerifyCode, code);
        click(R.id.confirmButton);
        waitForDestination(R.id.deleteAccountSuccessFragment);
        assertTrue(server.state().account.deleted.contains("+886_" + PHONE));
        assertEquals("DELETED", CognitoUserDirectory.get().find("+886_" + PHONE).status);
        assertTrue(screenText().containsAll(java.util.Arrays.asList(activity.getString(R.string.delete_account_success),
                activity.getString(R.string.delete_account_success_notice))));

        click(R.id.goExplore);
        waitForDestination(R.id.exploreFragment);
    }

    /** At phone size a finger takes the deletion past its check list's Next and its agreement, whose back asks to cancel and whose confirm waits for every box. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aFingerTakesTheDeletionPastItsCheckListAndAgreement() {
        openProfile();
        TestHost.tap(view(R.id.deleteAccountLayout));
        waitForDestination(R.id.deleteAccountFragment);
        waitFor(() -> view(R.id.nextButton).isShown(), "check list passed");
        TestHost.tap(view(R.id.nextButton));
        waitForDestination(R.id.deleteAccountAgreementFragment);
        TestHost.tap(view(R.id.backButton));
        assertTrue(dialogText().contains(activity.getString(R.string.delete_account_cancel_title)));
        tapText(activity.getString(R.string.common_cancel));
        TestHost.tap(view(R.id.confirmButton));
        assertEquals(R.id.deleteAccountAgreementFragment, destination());
        ViewGroup rows = (ViewGroup) view(R.id.agreementContent);
        for (int i = 0; i < rows.getChildCount(); i++) TestHost.tap(rows.getChildAt(i).findViewById(R.id.check));
        TestHost.tap(view(R.id.confirmButton));
        waitForDestination(R.id.deleteAccountRequestVerifyCodeFragment);
    }

    /** The disability check's button waits for its box: a finger's tap opens the form only once the box is ticked. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theDisabilityCheckWaitsForItsBox() {
        openProfile();
        TestHost.tap(view(R.id.disabilityAuthLayout));
        waitForDestination(R.id.disabilityAuthFragment);
        TestHost.tap(view(R.id.auth));
        assertFalse(view(R.id.authLayout).isShown());
        TestHost.tap(view(R.id.policyCheck));
        TestHost.tap(view(R.id.auth));
        assertTrue(view(R.id.authLayout).isShown());
    }

    /** A mail the back end refuses shows the error's words, not OFF. */
    @Test
    public void aRefusedMailShowsItsMessage() {
        openProfile();
        waitFor(() -> view(R.id.submit_button).isEnabled(), "the mail check");
        TestHost.tap(view(R.id.mailInput));
        type(R.id.mailInput, "lin.mei@");
        view(R.id.mailInput).clearFocus();
        waitFor(() -> view(R.id.mailError).isShown(), "the mail refused");
        assertEquals(activity.getString(R.string.auth_fill_attribute_mail_incorrect_format), shownText(R.id.mailError));
    }

    /** The profile's title and rows read their words; a finger on the disability row opens its titled page. */
    @Test
    public void theProfileRowsReadTheirTitlesAndOpenByFinger() {
        openProfile();
        assertTrue(screenText().containsAll(java.util.Arrays.asList(activity.getString(R.string.auth_member_attribute_title),
                activity.getString(R.string.auth_disability_auth_title), activity.getString(R.string.member_change_password))));
        TestHost.tap(view(R.id.disabilityAuthLayout));
        waitForDestination(R.id.disabilityAuthFragment);
        waitFor(() -> screenText().contains(activity.getString(R.string.disability_auth_subtitle)), "the disability page's subtitle");
    }

    /** Signs in as a member whose profile has no name and opens the page that asks for it. */
    private void openProfileOfAMemberWithoutName() throws Exception {
        signIn();
        server.state().profileOf(CognitoUserDirectory.get().find("+886_" + PHONE)).remove("name");
        openMemberTab();
        waitForText("Finish your profile");
        tapText("Finish your profile");
        waitForDestination(R.id.memberAttributeFragment);
    }

    /** A name typed by a member who has none is still there after a visit to the address page (it came back as the masked empty name). */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aTypedNameSurvivesAVisitToTheAddressPage() throws Exception {
        openProfileOfAMemberWithoutName();
        type(R.id.nameInput, "Lin Mei");
        TestHost.tap(view(R.id.addressEmptyLayout)); // no address yet: its empty row
        waitForDestination(R.id.contactAddressFragment);
        TestHost.tap(view(R.id.backButton));
        waitForDestination(R.id.memberAttributeFragment);
        assertEquals("Lin Mei", ((TextView) view(R.id.nameInput)).getText().toString());
    }

    /** A typed name with a digit, shown as an error, is not saved (submit sent it to the back end). */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aNameWithADigitIsNotSaved() throws Exception {
        openProfileOfAMemberWithoutName();
        view(R.id.nameInput).requestFocus();
        type(R.id.nameInput, "Lin Mei 2");
        view(R.id.mailInput).requestFocus();
        type(R.id.mailInput, "member@example.com");
        view(R.id.mailInput).clearFocus();
        waitFor(() -> view(R.id.nameError).isShown() && view(R.id.submit_button).isEnabled(), "the name refused, the mail checked");
        TestHost.tap(view(R.id.submit_button));
        String put = "PUT /service.arts-booking.example/account/profile";
        waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null || server.requests().contains(put), "a toast or the update");
        assertFalse(server.requests().contains(put));
    }
}

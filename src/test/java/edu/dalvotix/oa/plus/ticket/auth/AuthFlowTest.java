package edu.dalvotix.oa.plus.ticket.auth;

import static edu.dalvotix.oa.plus.ticket.TestHost.PASSWORD;
import static edu.dalvotix.oa.plus.ticket.TestHost.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.member.AccountTestSupport;
import edu.dalvotix.oa.plus.ticket.stub.cognito.CognitoUserDirectory;
import edu.dalvotix.oa.plus.ticket.stub.keystore.AndroidKeyStoreStandIn;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;

/** Sign-in, country code, sign-up and forgot password, each from the member tab of a fresh start. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AuthFlowTest extends AccountTestSupport {

    /** Member tab (signed out) → tap the sign-in prompt → the sign-in screen. */
    private void openSignIn() {
        openMemberTab();
        waitForText("Sign in to see your tickets");
        clickText("Sign in to see your tickets");
        waitForDestination(R.id.authFragment);
    }

    private void enterCredentials(String phone, String password) {
        type(R.id.phoneInput, phone);
        type(R.id.passwordInput, password);
        ((CheckBox) view(R.id.policyConfirm)).setChecked(true);
        idle();
    }

    @Test
    public void signInReturnsToMemberTabSignedIn() throws Exception {
        openSignIn();
        enterCredentials(PHONE, PASSWORD);
        click(R.id.signInButton);
        // Firestore config/bioAuth is enabled and the device can authenticate, so the biometric offer comes first;
        // declining is remembered and the screen leaves to where it was opened from.
        waitForText(activity.getString(R.string.bio_auth_request_permission_title));
        clickText(activity.getString(R.string.common_decline));
        waitForDestination(R.id.memberFragment);
        assertEquals(Boolean.FALSE, CoreSharedHelper.getInstance().getAgreeBioAuth());
        assertTrue(server.state().recaptchaActions.contains("LOGIN"));
        waitFor(() -> !server.state().devices.isEmpty(), "device subscription");
        assertTrue(server.requests().contains("GET /service.arts-booking.example/account/profile"));
    }

    @Test
    public void acceptedOfferLetsALaterSignInGoThroughTheBiometricPrompt() {
        Security.addProvider(new AndroidKeyStoreStandIn()); // the device's keystore
        openSignIn();
        enterCredentials(PHONE, PASSWORD);
        click(R.id.signInButton);
        waitForText(activity.getString(R.string.bio_auth_request_permission_title));
        clickText(activity.getString(R.string.common_allow));
        // The system's side of the prompt: the user's biometric matched.
        waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null, "the biometric prompt");
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitForDestination(R.id.memberFragment);
        assertEquals(Boolean.TRUE, CoreSharedHelper.getInstance().getAgreeBioAuth());
        String stored = activity.getSharedPreferences("mySharedPrefs", Context.MODE_PRIVATE).getString("authData", "");
        assertFalse(stored.isEmpty());
        assertFalse(stored.contains(PASSWORD) || stored.contains(PHONE));

        click(R.id.signOut);
        clickText(activity.getString(R.string.common_confirm));
        waitForText("Sign in to see your tickets");
        assertFalse(CognitoServiceUtil.newInstance().hasAccessToken());

        clickText("Sign in to see your tickets");
        waitForDestination(R.id.authFragment);
        waitFor(() -> view(R.id.biometricButton).hasOnClickListeners(), "the biometric button");
        click(R.id.biometricButton);
        waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null, "the biometric prompt");
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitForDestination(R.id.memberFragment);
        assertTrue(CognitoServiceUtil.newInstance().hasAccessToken());
    }

    /** With the biometric offer accepted, the profile page reads the stored account back; the log shows no account. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theProfilePageReadsTheBiometricAccountWithoutLoggingIt() {
        Security.addProvider(new AndroidKeyStoreStandIn()); // the device's keystore
        openSignIn();
        enterCredentials(PHONE, PASSWORD);
        TestHost.tap(view(R.id.signInButton));
        waitForText(activity.getString(R.string.bio_auth_request_permission_title));
        tapText(activity.getString(R.string.common_allow));
        waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null, "the biometric prompt");
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        waitForDestination(R.id.memberFragment);
        waitFor(() -> !TestHost.busyMaskShown(), "the busy mask to go");
        waitForText("Edit profile");
        tapText("Edit profile");
        waitForDestination(R.id.memberAttributeFragment);
        waitFor(() -> ((android.widget.CompoundButton) view(R.id.bioAuthSwitch)).isChecked(), "the biometric switch on");
        assertFalse(ShadowLog.getLogs().stream().anyMatch(l -> String.valueOf(l.msg).contains(PHONE)));
    }

    /** The sign-in screen's button and its forgot-password link carry their words. */
    @Test
    public void signInScreenNamesItsButtonAndLink() {
        openSignIn();
        assertTrue(screenText().containsAll(java.util.Arrays.asList(activity.getString(R.string.auth_sign_in),
                activity.getString(R.string.auth_forget_password))));
    }

    @Test
    public void wrongPasswordShowsSignInFailure() {
        openSignIn();
        enterCredentials(PHONE, "Wrong-password");
        click(R.id.signInButton);
        waitForText(activity.getString(R.string.auth_sign_in_fail_message));
        assertEquals(R.id.authFragment, destination());
    }

    @Test
    public void tappingACountrySetsTheCode() {
        openSignIn();
        click(R.id.countryCode);
        waitForDestination(R.id.countryCodeFragment);
        waitForText("Japan");
        clickText("Japan");
        waitForDestination(R.id.authFragment);
        assertEquals("+81", ((TextView) view(R.id.countryCode)).getText().toString());
    }

    /** Sign-up of a new phone (911111111): phone, SMS code and password, up to the profile page. */
    private void signUp() {
        openSignIn();
        click(R.id.signUpButton);
        waitForDestination(R.id.textPhoneFragment);
        assertFalse(view(R.id.resetPasswordMessage).isShown());
        type(R.id.phoneInput, "911111111");
        ((CheckBox) view(R.id.policyConfirm)).setChecked(true);
        click(R.id.verifyPhone);
        waitForDestination(R.id.verifyPhoneFragment);
        assertTrue(server.state().recaptchaActions.contains("REGISTER"));

        type(R.id.verifyCodeInput, server.state().codeFor("+886911111111"));
        type(R.id.passwordInput, "Newpass123");
        type(R.id.confirmPasswordInput, "Newpass123");
        click(R.id.authComplete);
        waitForDestination(R.id.memberAttributeSignUpFragment);
    }

    @Test
    public void signUpSetsPasswordThenAsksForProfile() throws Exception {
        signUp();
        // Nothing typed yet: no error line and no success line; the settings rows (address, password, deletion) are hidden.
        for (int id : new int[] {R.id.nameError, R.id.mailError, R.id.birthdayError, R.id.successMessage, R.id.address,
                R.id.resetPasswordTitle, R.id.deleteAccountTitle}) assertFalse(view(id).isShown());

        CognitoUserDirectory.User user = CognitoUserDirectory.get().find("+886_911111111");
        assertEquals(CognitoUserDirectory.CONFIRMED, user.status);
        assertEquals("Newpass123", user.password);
    }

    @Test
    public void signUpProfile_malformedMailIsRefused_goodOneAccepted() {
        signUp();
        // The back end checks each address typed; the page shows its verdict.
        type(R.id.mailInput, "new.member@");
        waitFor(() -> view(R.id.mailError).isShown(), "the mail refused");
        type(R.id.mailInput, "new.member@example.com");
        waitFor(() -> !view(R.id.mailError).isShown() && view(R.id.mailNotice).isShown(), "the mail accepted");
    }

    @Test
    public void signUpWithARegisteredPhoneSaysSo() {
        openSignIn();
        click(R.id.signUpButton);
        waitForDestination(R.id.textPhoneFragment);
        // The privacy popup shows no additional notice where none is given.
        click(R.id.privacyPolicy);
        waitForText(activity.getString(R.string.auth_agree_privacy));
        assertFalse(view(R.id.additionalNoticeTitle).isShown());
        type(R.id.phoneInput, PHONE);
        ((CheckBox) view(R.id.policyConfirm)).setChecked(true);
        click(R.id.verifyPhone);
        waitFor(() -> activity.getString(R.string.common_error_sign_up_phone_existed).equals(ShadowToast.getTextOfLatestToast()), "toast");
        assertEquals(R.id.textPhoneFragment, destination());
    }

    @Test
    public void forgotPasswordSetsNewPasswordAndReturnsToSignIn() throws Exception {
        openSignIn();
        click(R.id.forgetPassword);
        waitForDestination(R.id.textPhoneFragment);
        assertTrue(shows(activity.getString(R.string.auth_reset_password_message)));
        type(R.id.phoneInput, PHONE);
        click(R.id.verifyPhone);
        waitForDestination(R.id.verifyPhoneFragment);
        assertTrue(server.state().recaptchaActions.contains("RESET_PASSWORD"));
        // The page's button, help link and confirm-password notice carry their words.
        assertTrue(screenText().containsAll(java.util.Arrays.asList(activity.getString(R.string.auth_complete),
                activity.getString(R.string.auth_verify_help), activity.getString(R.string.auth_fill_attribute_check_password_notice))));

        type(R.id.verifyCodeInput, server.state().codeFor("+886" + PHONE));
        type(R.id.passwordInput, "Changed123");
        type(R.id.confirmPasswordInput, "Changed123");
        click(R.id.authComplete);
        waitForDestination(R.id.authFragment);
        assertEquals("Changed123", CognitoUserDirectory.get().find("+886_" + PHONE).password);
    }

    /** The sign-in page's policy box reads its words and a finger ticks it; its link opens the policy. */
    @Test
    public void aFingerTicksThePolicyBoxAndOpensItsLink() {
        openSignIn();
        CheckBox box = (CheckBox) view(R.id.policyConfirm);
        assertEquals(activity.getString(R.string.common_agree_agreement), box.getText().toString());
        TestHost.tap(box);
        assertTrue(box.isChecked());
        TestHost.tap(view(R.id.privacyPolicy));
        waitForText(activity.getString(R.string.auth_agree_privacy));
    }

    /** At phone size the policy page's title sits clear of back, which a finger taps; the sign-in page's policy popup holds its text above a confirm that a finger taps. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aFingerGoesBackFromThePolicyPageAndConfirmsThePolicyPopup() {
        openMemberTab();
        waitForText("Sign in to see your tickets");
        tapText("Privacy policy");
        waitForDestination(R.id.policyFragment);
        assertFalse(overlap(view(R.id.backButton), view(R.id.title)));
        TestHost.tap(view(R.id.backButton));
        waitForDestination(R.id.memberFragment);

        waitForText("Sign in to see your tickets");
        tapText("Sign in to see your tickets");
        waitForDestination(R.id.authFragment);
        TestHost.tap(view(R.id.privacyPolicy));
        waitForText(activity.getString(R.string.auth_agree_privacy));
        assertTrue(view(R.id.scrollView).getHeight() > 0 && !overlap(view(R.id.noticeTitle), view(R.id.confirmButton)));
        TestHost.tap(view(R.id.confirmButton));
        assertFalse(view(R.id.confirmButton).isShown());
        assertTrue(((CheckBox) view(R.id.policyConfirm)).isChecked());
    }

    private static boolean overlap(View a, View b) {
        Rect ra = new Rect(), rb = new Rect();
        a.getGlobalVisibleRect(ra);
        b.getGlobalVisibleRect(rb);
        return Rect.intersects(ra, rb);
    }

    /** The sign-up profile's birthday field shows its hint, and a finger puts the cursor there. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void signUpProfile_theBirthdayFieldShowsItsHint() {
        signUp();
        TextView birthday = (TextView) view(R.id.birthdayInput);
        assertEquals(activity.getString(R.string.auth_fill_attribute_birthday_hint), String.valueOf(birthday.getHint()));
        TestHost.tap(birthday);
        assertTrue(birthday.hasFocus());
    }

    /** Signed out, a program page's cart opens sign-in; signed in there by finger, the cart shows, and its back returns to the program page. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void signInFromAProgramsCartOpensTheCartWhoseBackSkipsTheSignInPage() {
        launch();
        closeCoverAd();
        waitForText("Spring Concert");
        tapText("Spring Concert");
        waitForDestination(R.id.programFragment);
        waitFor(() -> view(R.id.cartExpand).isShown() && view(R.id.cartExpand).getWidth() > 0, "the program page's cart");
        TestHost.tap(view(R.id.cartExpand));
        waitForDestination(R.id.authFragment);
        enterCredentials(PHONE, PASSWORD);
        TestHost.tap(view(R.id.signInButton));
        waitForText(activity.getString(R.string.bio_auth_request_permission_title));
        tapText(activity.getString(R.string.common_decline));
        waitForDestination(R.id.cartFragment);
        waitFor(() -> !TestHost.busyMaskShown(), "the sign-in page's busy mask to go");
        // the pages shown from here on (the listener is told the cart first)
        List<Integer> shown = new ArrayList<>();
        nav().addOnDestinationChangedListener((controller, page, arguments) -> shown.add(page.getId()));
        TestHost.tap(view(R.id.backButton));
        waitForDestination(R.id.programFragment);
        assertEquals(Arrays.asList(R.id.cartFragment, R.id.programFragment), shown);
    }

    /** The password starts hidden and a finger on its eye shows it. */
    @Test
    public void aFingerOnThePasswordEyeShowsThePassword() {
        openSignIn();
        type(R.id.passwordInput, PASSWORD);
        TextView input = (TextView) view(R.id.passwordInput);
        assertTrue(input.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        TestHost.tap(view(R.id.passwordVisible));
        assertEquals(null, input.getTransformationMethod());
    }
}

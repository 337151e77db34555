// Stand-in for the Cognito SDK's CognitoUser (not served here; the real one talks to the AWS user pool): only the
// members this app calls, plus authenticate/respondToChallenge that the continuations call. Results are posted to
// the main thread like the SDK's *InBackground calls.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.SharedPreferences;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.NewPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;

import java.util.Map;

import edu.dalvotix.oa.plus.ticket.stub.cognito.CognitoUserDirectory;

public class CognitoUser {
    private final CognitoUserPool pool;
    private String userId;

    CognitoUser(CognitoUserPool pool, String userId) {
        this.pool = pool;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * A valid cached session is returned at once; an expired one is renewed with its refresh token; otherwise the
     * handler is asked for the credentials (getAuthenticationDetails).
     */
    public void getSessionInBackground(final AuthenticationHandler callback) {
        if (userId != null) {
            SharedPreferences prefs = pool.preferences();
            String access = prefs.getString(key("accessToken"), null);
            String id = prefs.getString(key("idToken"), null);
            String refresh = prefs.getString(key("refreshToken"), null);
            if (access != null) {
                final CognitoUserSession cached = new CognitoUserSession(id, new CognitoAccessToken(access), refresh);
                if (cached.isValid()) {
                    pool.post(() -> callback.onSuccess(cached, null));
                    return;
                }
                try {
                    CognitoUserDirectory.User user = CognitoUserDirectory.get().userForRefreshToken(refresh);
                    if (user != null && user.username.equals(userId) && CognitoUserDirectory.CONFIRMED.equals(user.status)) {
                        final CognitoUserSession renewed = startSession(user);
                        pool.post(() -> callback.onSuccess(renewed, null));
                        return;
                    }
                } catch (Exception e) {
                    fail(callback, e);
                    return;
                }
            }
        }
        final AuthenticationContinuation continuation = new AuthenticationContinuation(this, callback);
        pool.post(() -> callback.getAuthenticationDetails(continuation, userId));
    }

    /** Checks the credentials: a session, the NEW_PASSWORD_REQUIRED challenge, or NotAuthorizedException. */
    public void authenticate(AuthenticationDetails details, final AuthenticationHandler callback) {
        if (details == null) {
            pool.post(() -> callback.onFailure(new NotAuthorizedException("Authentication details are required")));
            return;
        }
        if (details.getUserId() != null) {
            userId = details.getUserId();
        }
        try {
            CognitoUserDirectory.User user = CognitoUserDirectory.get().find(userId);
            // This stub compares the password as stored text. The SDK instead proves the password
            // with SRP against the user pool, which decides the outcome.
            if (user == null || details.getPassword() == null || !user.password.equals(details.getPassword())) {
                pool.post(() -> callback.onFailure(new NotAuthorizedException("Incorrect username or password.")));
                return;
            }
            if (CognitoUserDirectory.UNCONFIRMED.equals(user.status)) {
                pool.post(() -> callback.onFailure(new UserNotConfirmedException("User is not confirmed.")));
                return;
            }
            if (CognitoUserDirectory.FORCE_CHANGE_PASSWORD.equals(user.status)) {
                final NewPasswordContinuation continuation = new NewPasswordContinuation(this, callback);
                pool.post(() -> callback.authenticationChallenge(continuation));
                return;
            }
            final CognitoUserSession session = startSession(user);
            pool.post(() -> callback.onSuccess(session, null));
        } catch (Exception e) {
            fail(callback, e);
        }
    }

    /** Answers a challenge; the stand-in's pool only sends NEW_PASSWORD_REQUIRED. */
    public void respondToChallenge(String challengeName, Map<String, String> responses, final AuthenticationHandler callback) {
        try {
            CognitoUserDirectory.User user = CognitoUserDirectory.get().find(userId);
            if (user == null || !"NEW_PASSWORD_REQUIRED".equals(challengeName)
                    || !CognitoUserDirectory.FORCE_CHANGE_PASSWORD.equals(user.status)) {
                pool.post(() -> callback.onFailure(new NotAuthorizedException("Invalid session for the user.")));
                return;
            }
            String newPassword = responses.get(NewPasswordContinuation.NEW_PASSWORD);
            if (newPassword == null || newPassword.isEmpty()) {
                pool.post(() -> callback.onFailure(new InvalidPasswordException("Password does not conform to policy")));
                return;
            }
            user.password = newPassword;
            user.status = CognitoUserDirectory.CONFIRMED;
            final CognitoUserSession session = startSession(user);
            pool.post(() -> callback.onSuccess(session, null));
        } catch (Exception e) {
            fail(callback, e);
        }
    }

    /**
     * forcedAliasCreation is ignored here. The SDK sends it to the service, where it decides
     * whether an alias already held by another user may move to this one.
     */
    public void confirmSignUpInBackground(String confirmationCode, boolean forcedAliasCreation, final GenericHandler callback) {
        try {
            CognitoUserDirectory.User user = CognitoUserDirectory.get().find(userId);
            if (user == null || user.pendingCode == null || !user.pendingCode.equals(confirmationCode)) {
                pool.post(() -> callback.onFailure(new CodeMismatchException("Invalid verification code provided, please try again.")));
                return;
            }
            user.pendingCode = null;
            user.status = CognitoUserDirectory.CONFIRMED;
            pool.post(callback::onSuccess);
        } catch (Exception e) {
            pool.post(() -> callback.onFailure(new CognitoInternalErrorException("Cognito user data unavailable", e)));
        }
    }

    public void resendConfirmationCodeInBackground(final VerificationHandler callback) {
        try {
            CognitoUserDirectory directory = CognitoUserDirectory.get();
            CognitoUserDirectory.User user = directory.find(userId);
            if (user == null || !CognitoUserDirectory.UNCONFIRMED.equals(user.status)) {
                pool.post(() -> callback.onFailure(new NotAuthorizedException("User cannot be confirmed.")));
                return;
            }
            directory.sendCode(user);
            // This stub always reports SMS to phone_number as the delivery. The SDK reports the
            // medium and destination that the service chose, which can be email.
            final CognitoUserCodeDeliveryDetails details = new CognitoUserCodeDeliveryDetails(
                    user.attributes.get("phone_number"), "SMS", "phone_number");
            pool.post(() -> callback.onSuccess(details));
        } catch (Exception e) {
            pool.post(() -> callback.onFailure(new CognitoInternalErrorException("Cognito user data unavailable", e)));
        }
    }

    /** Sends a reset code to the user and asks the handler for it with the new password. */
    public void forgotPasswordInBackground(final ForgotPasswordHandler callback) {
        try {
            CognitoUserDirectory directory = CognitoUserDirectory.get();
            CognitoUserDirectory.User user = directory.find(userId);
            if (user == null) {
                pool.post(() -> callback.onFailure(new NotAuthorizedException("Incorrect username or password.")));
                return;
            }
            directory.sendCode(user);
            final ForgotPasswordContinuation continuation = new ForgotPasswordContinuation(this, callback);
            pool.post(() -> callback.getResetCode(continuation));
        } catch (Exception e) {
            pool.post(() -> callback.onFailure(new CognitoInternalErrorException("Cognito user data unavailable", e)));
        }
    }

    public void confirmPasswordInBackground(String verificationCode, String newPassword, final ForgotPasswordHandler callback) {
        try {
            CognitoUserDirectory.User user = CognitoUserDirectory.get().find(userId);
            if (user == null || user.pendingCode == null || !user.pendingCode.equals(verificationCode)) {
                pool.post(() -> callback.onFailure(new CodeMismatchException("Invalid verification code provided, please try again.")));
                return;
            }
            if (newPassword == null || newPassword.isEmpty()) {
                pool.post(() -> callback.onFailure(new InvalidPasswordException("Password does not conform to policy")));
                return;
            }
            user.pendingCode = null;
            user.password = newPassword;
            user.status = CognitoUserDirectory.CONFIRMED;
            pool.post(callback::onSuccess);
        } catch (Exception e) {
            pool.post(() -> callback.onFailure(new CognitoInternalErrorException("Cognito user data unavailable", e)));
        }
    }

    /** Forgets this user's cached tokens on the device. */
    public void signOut() {
        if (userId == null) return;
        SharedPreferences prefs = pool.preferences();
        SharedPreferences.Editor editor = prefs.edit()
                .remove(key("accessToken")).remove(key("idToken")).remove(key("refreshToken"));
        if (userId.equals(prefs.getString(pool.lastAuthUserKey(), null))) {
            editor.remove(pool.lastAuthUserKey());
        }
        editor.apply();
    }

    private CognitoUserSession startSession(CognitoUserDirectory.User user) throws Exception {
        String[] tokens = CognitoUserDirectory.get().issueTokens(user, pool.issuer(), pool.clientId);
        pool.preferences().edit()
                .putString(key("idToken"), tokens[0])
                .putString(key("accessToken"), tokens[1])
                .putString(key("refreshToken"), tokens[2])
                .putString(pool.lastAuthUserKey(), userId)
                .apply();
        return new CognitoUserSession(tokens[0], new CognitoAccessToken(tokens[1]), tokens[2]);
    }

    private void fail(final AuthenticationHandler callback, Exception e) {
        final Exception error = e instanceof RuntimeException && e.getClass().getName().startsWith("com.amazonaws")
                ? e : new CognitoInternalErrorException("Cognito user data unavailable", e);
        pool.post(() -> callback.onFailure(error));
    }

    private String key(String token) {
        return "CognitoIdentityProvider." + pool.clientId + "." + userId + "." + token;
    }
}

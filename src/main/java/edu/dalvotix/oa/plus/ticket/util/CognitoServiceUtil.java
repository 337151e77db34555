/*
 * Wraps Amazon Cognito user-pool operations for sign-up, confirmation, password reset, sign-in and
 * sign-out. Each operation builds a new CognitoUserPool in a fixed region and hands the SDK's
 * background call either a handler from the caller or one built here. The sign-in paths report
 * through the optional listener. signIn authenticates with a phone-number username and password,
 * while signInByCache and updateAccessToken resume the user the SDK last stored. checkSignInStatus
 * takes the cache path only if CoreSharedHelper already holds an access token. A successful
 * session's access token is written to CoreSharedHelper, and its JWT subject is passed to
 * signInSuccess.
 */
package edu.dalvotix.oa.plus.ticket.util;


import android.content.Context;
import android.util.Log;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.NewPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler;
import com.amazonaws.regions.Regions;
import com.auth0.android.jwt.JWT;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import android.text.TextUtils;

public class CognitoServiceUtil {

    private static final String TAG = "CognitoServiceUtil";
    /**
     * May stay null when the no-argument newInstance is used; every callback checks it first, and
     * results are then dropped.
     */
    public CognitoServiceUtilListener listener;
    /**
     * Replaced by each signIn or signInByCache call; only the latest handler is kept.
     */
    private AuthenticationHandler authenticationHandler;

    public static CognitoServiceUtil newInstance(CognitoServiceUtilListener listener) {
        CognitoServiceUtil util = new CognitoServiceUtil();
        util.listener = listener;
        return util;
    }

    public static CognitoServiceUtil newInstance() {
        return new CognitoServiceUtil();
    }

    /**
     * Every pool construction goes through this, so changing the region here changes it for every
     * operation.
     */
    private Regions getRegion() {
        return Regions.AP_NORTHEAST_1;
    }

    /**
     * Resumes a NEW_PASSWORD_REQUIRED challenge; the outcome arrives on the handler of the sign-in
     * that raised it, so the listener gets signInSuccess or signInFail.
     */
    public void changePasswordChallenge(NewPasswordContinuation continuation, String newPassword) {
        continuation.setPassword(newPassword);
        continuation.continueTask();
    }

    public void checkSignInStatus(Context context) {
        // Without a cached token this fails at once, on the caller's thread, with no network call.
        if (!hasAccessToken()) {
            if (listener != null) {
                listener.signInFail(new UserNotSignInException());
            }
            return;
        }
        signInByCache(context);
    }

    public void confirmSignUp(Context context, String username, String confirmationCode, GenericHandler confirmHandler) {
        CognitoUserPool userPool = new CognitoUserPool(
                context, "YOUR_USER_POOL_ID", "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET", getRegion());
        // true is passed as forcedAliasCreation.
        userPool.getUser(username).confirmSignUpInBackground(confirmationCode, true, confirmHandler);
    }

    public void forgetPassword(Context context, String username, ForgotPasswordHandler forgotPasswordHandler) {
        CognitoUserPool userPool = new CognitoUserPool(
                context, "YOUR_USER_POOL_ID", "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET", getRegion());

        CognitoUser cognitoUser = userPool.getUser(username);
        cognitoUser.forgotPasswordInBackground(forgotPasswordHandler);
    }

    /**
     * Returns false if CoreSharedHelper is not initialized, if the token is null or empty, or if
     * reading it throws.
     */
    public boolean hasAccessToken() {
        boolean flag = false;
        try {
            if (CoreSharedHelper.isInitialized()) {
                flag = !TextUtils.isEmpty(CoreSharedHelper.getInstance().getAccessToken());
            }
        } catch (Exception ignore) {
        }
        return flag;
    }

    public void resendConfirmCode(Context context, String username, VerificationHandler resendConfirmHandler) {
        CognitoUserPool userPool = new CognitoUserPool(
                context, "YOUR_USER_POOL_ID", "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET", getRegion());
        CognitoUser cognitoUser = userPool.getUser(username);
        cognitoUser.resendConfirmationCodeInBackground(resendConfirmHandler);

    }

    public void setNewPassword(Context context, String username, String newPassword, String confirmationCode, ForgotPasswordHandler forgotPasswordHandler) {
        CognitoUserPool userPool = new CognitoUserPool(
                context, "YOUR_USER_POOL_ID", "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET", getRegion());
        CognitoUser cognitoUser = userPool.getUser(username);
        cognitoUser.confirmPasswordInBackground(confirmationCode, newPassword, forgotPasswordHandler);
    }

    public void signIn(Context context, String countryCode, String phoneNumber, String password) {
        try {
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
            // Without a leading "+", the digits are read as a Taiwan number. For example,
            // countryCode "+81" and phoneNumber "312345678" give country code 81 and national
            // number 312345678, so the username is "+81_312345678".
            Phonenumber.PhoneNumber numberProto = phoneNumberUtil.parse(countryCode + phoneNumber, "TW");

            // Builds the username as "+" + country code + "_" + national number of the parsed
            // number. signUp and the other calls receive their username from the caller, so it
            // must match this form.
            String tempUsername = "+" + numberProto.getCountryCode() + "_" + numberProto.getNationalNumber();
            final AuthenticationDetails authenticationDetails = new AuthenticationDetails(tempUsername, password, null);
            // Captures context and the details above, so the SDK can call back into them when the
            // background session call resolves.
            authenticationHandler = new AuthenticationHandler() {
                @Override
                public void authenticationChallenge(ChallengeContinuation continuation) {
                    Log.d(TAG, "authenticationChallenge: " + continuation);
                    // Only NEW_PASSWORD_REQUIRED is forwarded; any other challenge is logged and
                    // the flow goes no further.
                    if ("NEW_PASSWORD_REQUIRED".equals(continuation.getChallengeName())) {
                        if (listener != null) {
                            listener.needChangePassword(continuation);
                        }
                    }
                }

                @Override
                public void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String username) {
                    Log.d(TAG, "getAuthenticationDetails: " + authenticationContinuation);
                    authenticationContinuation.setAuthenticationDetails(authenticationDetails);
                    authenticationContinuation.continueTask();
                }

                @Override
                public void getMFACode(MultiFactorAuthenticationContinuation continuation) {
                    Log.d(TAG, "getMFACode: " + continuation);
                }

                @Override
                public void onFailure(Exception exception) {
                    if (listener != null) {
                        listener.signInFail(exception);
                    }
                }

                @Override
                public void onSuccess(CognitoUserSession userSession, CognitoDevice newDevice) {
                    String accessToken = userSession.getAccessToken().getJWTToken(); // Get Access Token.
                    Log.d(TAG, "onSuccess: Cognito sign in success, is valid = " + userSession.isValid());
                    // The token is cached before the validity check, so the token of an invalid
                    // session also replaces the cached one.
                    CoreSharedHelper.getInstance().setAccessToken(accessToken); // Cache it
                    if (userSession.isValid()) {
                        if (listener != null) {
                            // The sub claim of the access token is what the listener receives as
                            // employeeId.
                            listener.signInSuccess(new JWT(accessToken).getSubject());
                        }
                    } else {
                        // Ends the local session first, so the listener hears signOutSuccess
                        // before signInFail.
                        signOut(context);
                        if (listener != null) {
                            listener.signInFail(new Exception("Sign in Fail"));
                        }
                    }
                }
            };
            CognitoUserPool userPool = new CognitoUserPool(
                    context, "YOUR_USER_POOL_ID", "YOUR_CLIENT_ID",
                    "YOUR_CLIENT_SECRET", getRegion());
            CognitoUser user = userPool.getUser(tempUsername);
            user.getSessionInBackground(authenticationHandler);
        } catch (NumberParseException e) {
            // The phone number could not be parsed
            if (listener != null) {
                // Reports a parse failure as not signed in rather than passing the parse error on.
                listener.signInFail(new UserNotSignInException());
            }
        }
    }

    /**
     * Uses the SDK's cached tokens for the stored user and refreshes them if it can. When the SDK
     * asks for a password instead, getAuthenticationDetails reports signInFail and does not
     * continue the task.
     */
    public void signInByCache(Context context) {
        authenticationHandler = new AuthenticationHandler() {
            @Override
            public void authenticationChallenge(ChallengeContinuation continuation) {
                Log.d(TAG, "authenticationChallenge: " + continuation);
                if ("NEW_PASSWORD_REQUIRED".equals(continuation.getChallengeName())) {
                    if (listener != null)
                        listener.needChangePassword(continuation);
                }
            }

            @Override
            public void getAuthenticationDetails(AuthenticationContinuation authenticationContinuation, String username) {
                Log.d(TAG, "getAuthenticationDetails: " + authenticationContinuation);
                if (listener != null) {
                    listener.signInFail(new UserNotSignInException());
                }
            }

            @Override
            public void getMFACode(MultiFactorAuthenticationContinuation continuation) {
                Log.d(TAG, "getMFACode: " + continuation);
            }

            @Override
            public void onFailure(Exception exception) {
                if (listener != null) {
                    listener.signInFail(exception);
                }
            }

            @Override
            public void onSuccess(CognitoUserSession userSession, CognitoDevice newDevice) {
                String accessToken = userSession.getAccessToken().getJWTToken(); // Get Access Token.
                Log.d(TAG, "onSuccess: Cognito sign in success, is valid = " + userSession.isValid());
                CoreSharedHelper.getInstance().setAccessToken(accessToken); // Cache it
                // Unlike signIn, an invalid session here ends with signOut alone, so the listener
                // gets signOutSuccess but no signInFail. A valid session with no listener is only
                // cached.
                if (userSession.isValid() && listener != null) {
                    listener.signInSuccess(new JWT(accessToken).getSubject());
                } else if (!userSession.isValid()) {
                    // Session is no longer valid
                    signOut(context);
                }
            }
        };

        CognitoUserPool userPool = new CognitoUserPool(
                context, "YOUR_USER_POOL_ID", "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET", getRegion());
        // Targets the user the SDK last stored as signed in, not a username passed in.
        CognitoUser user = userPool.getCurrentUser();
        user.getSessionInBackground(authenticationHandler);
    }

    /**
     * signOutSuccess is reported right after the user's signOut() returns. This class never calls signOutFail.
     */
    public void signOut(Context context) {
        CognitoUserPool userPool = new CognitoUserPool(
                context, "YOUR_USER_POOL_ID", "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET", getRegion());
        // Clears the tokens the SDK keeps for the current user; the token cached in
        // CoreSharedHelper is not touched here.
        userPool.getCurrentUser().signOut();
        if (listener != null) {
            listener.signOutSuccess();
        }
    }

    public void signUp(Context context, String username, String password, SignUpHandler signUpHandler) {
        CognitoUserPool userPool = new CognitoUserPool(
                context, "YOUR_USER_POOL_ID", "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET", getRegion());
        CognitoUserAttributes userAttributes = new CognitoUserAttributes();
        // Signs up with no user attributes and null validation data, using the username exactly as
        // given.
        userPool.signUpInBackground(username, password, userAttributes, null, signUpHandler);
    }

    /**
     * Same as signInByCache; its onSuccess caches the refreshed token.
     */
    public void updateAccessToken(Context context) {
        signInByCache(context);
    }

    public interface CognitoServiceUtilListener {

        /**
         * Cognito sign in succeeded, but a new password is required.
         *
         * @param newPasswordContinuation : continuation of the new password challenge.
         */
        void needChangePassword(ChallengeContinuation newPasswordContinuation);

        /**
         * Cognito sign in fail.
         */
        void signInFail(Exception e);

        /**
         * Cognito sign in success.
         */
        void signInSuccess(String employeeId);

        /**
         * Sign out Cognito fail.
         */
        void signOutFail(Exception e);

        /**
         * Cognito sign out.
         */
        void signOutSuccess();
    }
}

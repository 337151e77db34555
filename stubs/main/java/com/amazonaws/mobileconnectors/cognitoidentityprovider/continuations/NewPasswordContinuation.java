// Stand-in for the Cognito SDK's NewPasswordContinuation (not served here): only the members this app calls.
// Answers the NEW_PASSWORD_REQUIRED challenge: setPassword(..) then continueTask().
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;

public class NewPasswordContinuation extends ChallengeContinuation {
    public static final String NEW_PASSWORD = "NEW_PASSWORD";

    public NewPasswordContinuation(CognitoUser user, AuthenticationHandler callback) {
        super(user, "NEW_PASSWORD_REQUIRED", callback);
    }

    public void setPassword(String userPassword) {
        setChallengeResponse(NEW_PASSWORD, userPassword);
    }
}

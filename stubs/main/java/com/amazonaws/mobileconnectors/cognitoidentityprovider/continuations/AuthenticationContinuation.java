// Stand-in for the Cognito SDK's AuthenticationContinuation (not served here): only the members this app calls.
// The pool asks for the credentials through this; continueTask() checks them against the stand-in's users.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;

public class AuthenticationContinuation implements CognitoIdentityProviderContinuation<String> {
    private final CognitoUser user;
    private final AuthenticationHandler callback;
    private AuthenticationDetails authenticationDetails;

    public AuthenticationContinuation(CognitoUser user, AuthenticationHandler callback) {
        this.user = user;
        this.callback = callback;
    }

    @Override
    public String getParameters() {
        return "PASSWORD_VERIFIER";
    }

    public void setAuthenticationDetails(AuthenticationDetails authenticationDetails) {
        this.authenticationDetails = authenticationDetails;
    }

    @Override
    public void continueTask() {
        user.authenticate(authenticationDetails, callback);
    }
}

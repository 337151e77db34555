// Stand-in for the Cognito SDK's MultiFactorAuthenticationContinuation (not served here): the stand-in's users have no
// MFA, so none is ever given; the type exists for AuthenticationHandler.getMFACode.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public class MultiFactorAuthenticationContinuation {
    private MultiFactorAuthenticationContinuation() {
    }
}

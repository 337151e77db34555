// Stand-in for the Cognito SDK's continuation base interface (not served here).
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

public interface CognitoIdentityProviderContinuation<T> {
    T getParameters();

    void continueTask();
}

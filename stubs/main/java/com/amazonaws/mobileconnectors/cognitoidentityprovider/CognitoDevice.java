// Stand-in for the Cognito SDK's CognitoDevice (not served here): device tracking is off in the stand-in, so none is ever given.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

public class CognitoDevice {
    private CognitoDevice() {
    }
}

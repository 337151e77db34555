// Stand-in for the Cognito SDK's CognitoUserAttributes (not served here): only the members this app calls.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import java.util.HashMap;
import java.util.Map;

public class CognitoUserAttributes {
    private final Map<String, String> userAttributes = new HashMap<>();

    public CognitoUserAttributes() {
    }

    public Map<String, String> getAttributes() {
        return userAttributes;
    }
}

// Stand-in for the Cognito SDK's AuthenticationDetails (not served here): only the members this app calls.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import java.util.Map;

public class AuthenticationDetails {
    private final String userId;
    private final String password;
    private final Map<String, String> validationData;

    public AuthenticationDetails(String userId, String password, Map<String, String> validationData) {
        this.userId = userId;
        this.password = password;
        this.validationData = validationData;
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }
}

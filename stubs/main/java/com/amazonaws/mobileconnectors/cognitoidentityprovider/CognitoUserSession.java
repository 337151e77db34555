// Stand-in for the Cognito SDK's CognitoUserSession (not served here): only the members this app calls.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens.CognitoAccessToken;

import java.util.Date;

public class CognitoUserSession {
    private final String idToken;
    private final CognitoAccessToken accessToken;
    private final String refreshToken;

    public CognitoUserSession(String idToken, CognitoAccessToken accessToken, String refreshToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public CognitoAccessToken getAccessToken() {
        return accessToken;
    }

    /** True while the access token has not expired. */
    public boolean isValid() {
        Date expiration = accessToken == null ? null : accessToken.getExpiration();
        return expiration != null && expiration.getTime() > System.currentTimeMillis();
    }
}

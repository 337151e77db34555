// Stand-in for the Cognito SDK's CognitoAccessToken (not served here): only the members this app calls.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.tokens;

import java.util.Date;
import java.util.Map;

import edu.dalvotix.oa.plus.ticket.stub.cognito.CognitoUserDirectory;

public class CognitoAccessToken {
    private final String token;

    public CognitoAccessToken(String jwtToken) {
        this.token = jwtToken;
    }

    public String getJWTToken() {
        return token;
    }

    /** The token's "exp" claim, or null when the token can't be read. */
    public Date getExpiration() {
        Map<String, Object> claims = token == null ? null : CognitoUserDirectory.decode(token);
        Object exp = claims == null ? null : claims.get("exp");
        return exp instanceof Number ? new Date(((Number) exp).longValue() * 1000L) : null;
    }
}

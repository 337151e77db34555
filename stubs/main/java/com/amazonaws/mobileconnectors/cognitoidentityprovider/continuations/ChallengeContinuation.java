// Stand-in for the Cognito SDK's ChallengeContinuation (not served here): only the members this app calls.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;

import java.util.HashMap;
import java.util.Map;

public class ChallengeContinuation implements CognitoIdentityProviderContinuation<Map<String, String>> {
    protected final CognitoUser user;
    protected final AuthenticationHandler callback;
    private final String challengeName;
    protected final Map<String, String> challengeResponses = new HashMap<>();

    public ChallengeContinuation(CognitoUser user, String challengeName, AuthenticationHandler callback) {
        this.user = user;
        this.challengeName = challengeName;
        this.callback = callback;
    }

    public String getChallengeName() {
        return challengeName;
    }

    @Override
    public Map<String, String> getParameters() {
        // This stub always returns a new empty map, while the SDK returns the parameters the user
        // pool sent with the challenge.
        return new HashMap<>();
    }

    public void setChallengeResponse(String responseKey, String responseValue) {
        challengeResponses.put(responseKey, responseValue);
    }

    @Override
    public void continueTask() {
        user.respondToChallenge(challengeName, challengeResponses, callback);
    }
}

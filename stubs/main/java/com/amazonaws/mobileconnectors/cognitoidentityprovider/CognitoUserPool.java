// Stand-in for the Cognito SDK's CognitoUserPool (not served here; the real one talks to the AWS user pool):
// only the members this app calls. Users and tokens come from CognitoUserDirectory; sessions are cached in the
// app's SharedPreferences as the SDK does, so a later start finds the signed-in user.
package com.amazonaws.mobileconnectors.cognitoidentityprovider;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;

import java.util.Map;

import edu.dalvotix.oa.plus.ticket.stub.cognito.CognitoUserDirectory;

public class CognitoUserPool {
    static final String PREFERENCES = "CognitoIdentityProviderCache";

    final Context context;
    final String userPoolId;
    final String clientId;
    final String clientSecret;
    final Regions region;
    final Handler mainHandler;

    public CognitoUserPool(Context context, String userPoolId, String clientId, String clientSecret, Regions region) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.userPoolId = userPoolId;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.region = region;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public CognitoUser getUser(String userId) {
        return new CognitoUser(this, userId);
    }

    /** The user who signed in last on this device (a user with no id when nobody did). */
    public CognitoUser getCurrentUser() {
        return new CognitoUser(this, preferences().getString(lastAuthUserKey(), null));
    }

    public void signUpInBackground(final String userId, final String password, final CognitoUserAttributes userAttributes,
                                   final Map<String, String> validationData, final SignUpHandler callback) {
        try {
            CognitoUserDirectory directory = CognitoUserDirectory.get();
            final CognitoUserDirectory.User user = directory.addUser(userId, password, CognitoUserDirectory.UNCONFIRMED,
                    userAttributes == null ? null : userAttributes.getAttributes());
            if (user == null) {
                post(() -> callback.onFailure(new UsernameExistsException("User already exists")));
                return;
            }
            directory.sendCode(user);
            final CognitoUserCodeDeliveryDetails details = new CognitoUserCodeDeliveryDetails(
                    user.attributes.get("phone_number"), "SMS", "phone_number");
            post(() -> callback.onSuccess(getUser(userId), false, details));
        } catch (Exception e) {
            post(() -> callback.onFailure(new CognitoInternalErrorException("Cognito user data unavailable", e)));
        }
    }

    SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    String lastAuthUserKey() {
        return "CognitoIdentityProvider." + clientId + ".LastAuthUser";
    }

    String issuer() {
        return "https://cognito-idp." + region.getName() + ".amazonaws.com/" + userPoolId;
    }

    void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}

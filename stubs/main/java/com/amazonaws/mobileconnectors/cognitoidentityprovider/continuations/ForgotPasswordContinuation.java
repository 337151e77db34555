// Stand-in for the Cognito SDK's ForgotPasswordContinuation (not served here): the code "sent" for a password reset is
// checked when continueTask() runs with the new password.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;

public class ForgotPasswordContinuation implements CognitoIdentityProviderContinuation<String> {
    private final CognitoUser user;
    private final ForgotPasswordHandler callback;
    private String password;
    private String verificationCode;

    public ForgotPasswordContinuation(CognitoUser user, ForgotPasswordHandler callback) {
        this.user = user;
        this.callback = callback;
    }

    @Override
    public String getParameters() {
        return "SMS";
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    @Override
    public void continueTask() {
        user.confirmPasswordInBackground(verificationCode, password, callback);
    }
}

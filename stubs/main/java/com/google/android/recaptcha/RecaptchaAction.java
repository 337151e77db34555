// Stand-in for reCAPTCHA's RecaptchaAction (com.google.android.recaptcha, not served by the registry): only the members this app calls.
package com.google.android.recaptcha;

import androidx.annotation.NonNull;

public final class RecaptchaAction {
    private final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    @NonNull
    public static RecaptchaAction custom(@NonNull String customAction) {
        return new RecaptchaAction(customAction);
    }

    @NonNull
    public String getAction() {
        return action;
    }
}

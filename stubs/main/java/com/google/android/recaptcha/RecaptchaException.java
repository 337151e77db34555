// Stand-in for reCAPTCHA's RecaptchaException (com.google.android.recaptcha, not served by the registry): only the members this app calls.
package com.google.android.recaptcha;

import androidx.annotation.NonNull;

public final class RecaptchaException extends Exception {
    private final RecaptchaErrorCode errorCode;

    public RecaptchaException(@NonNull RecaptchaErrorCode errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    @NonNull
    public RecaptchaErrorCode getErrorCode() {
        return errorCode;
    }
}

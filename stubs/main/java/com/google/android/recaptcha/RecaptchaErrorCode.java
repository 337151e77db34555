// Stand-in for reCAPTCHA's RecaptchaErrorCode (com.google.android.recaptcha, not served by the registry): only the members this app calls.
package com.google.android.recaptcha;

public enum RecaptchaErrorCode {
    UNKNOWN_ERROR(0),
    INVALID_SITEKEY(2),
    INVALID_ACTION(5),
    INTERNAL_ERROR(100);

    private final int errorCode;

    RecaptchaErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

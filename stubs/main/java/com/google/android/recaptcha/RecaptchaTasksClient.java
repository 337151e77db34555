// Stand-in for reCAPTCHA's RecaptchaTasksClient (com.google.android.recaptcha, not served by the registry): only the members this app calls.
package com.google.android.recaptcha;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    @NonNull
    Task<String> executeTask(@NonNull RecaptchaAction action);
}

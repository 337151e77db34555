// Stand-in for reCAPTCHA (com.google.android.recaptcha, not served by the registry): only the members this app calls.
// No assessment service can be reached, so the client issues its own token for each action: base64url of the JSON
// {"siteKey","action","packageName","issuedAt","nonce"}. The back-end stand-in decodes it and checks the action.
package com.google.android.recaptcha;

import android.app.Application;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.regex.Pattern;

public final class Recaptcha {
    private static final Pattern ACTION_NAME = Pattern.compile("[A-Za-z0-9/_]+");
    private static final SecureRandom RANDOM = new SecureRandom();

    private Recaptcha() {
    }

    @NonNull
    public static Task<RecaptchaTasksClient> getTasksClient(@NonNull final Application application, @NonNull final String siteKey) {
        TaskCompletionSource<RecaptchaTasksClient> source = new TaskCompletionSource<>();
        if (siteKey == null || siteKey.trim().isEmpty()) {
            source.setException(new RecaptchaException(RecaptchaErrorCode.INVALID_SITEKEY, "Site key is invalid"));
            return source.getTask();
        }
        source.setResult(new RecaptchaTasksClient() {
            @NonNull
            @Override
            public Task<String> executeTask(@NonNull RecaptchaAction action) {
                TaskCompletionSource<String> result = new TaskCompletionSource<>();
                if (action == null || !ACTION_NAME.matcher(action.getAction()).matches()) {
                    result.setException(new RecaptchaException(RecaptchaErrorCode.INVALID_ACTION, "Action is invalid"));
                    return result.getTask();
                }
                try {
                    byte[] nonce = new byte[12];
                    RANDOM.nextBytes(nonce);
                    JSONObject payload = new JSONObject()
                            .put("siteKey", siteKey)
                            .put("action", action.getAction())
                            .put("packageName", application.getPackageName())
                            .put("issuedAt", System.currentTimeMillis() / 1000L)
                            .put("nonce", Base64.encodeToString(nonce, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
                    result.setResult(Base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8),
                            Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));
                } catch (JSONException e) {
                    result.setException(new RecaptchaException(RecaptchaErrorCode.INTERNAL_ERROR, e.getMessage()));
                }
                return result.getTask();
            }
        });
        return source.getTask();
    }
}

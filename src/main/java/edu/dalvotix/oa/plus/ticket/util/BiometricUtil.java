/*
 * Keeps one string encrypted at rest and shows the system biometric prompt. storeData creates an
 * AES/CBC/PKCS7 key in the Android Keystore under a fixed alias, encrypts the string, and saves
 * the ciphertext and IV as Base64 in private shared preferences. retrieveData reads both back and
 * decrypts them with the same key, and retrieveAc derives a value from the decrypted text.
 * clearData removes both preference entries and the key. startBiometric runs apart from the
 * storage calls: it only shows the prompt and reports through the caller's callback.
 */
package edu.dalvotix.oa.plus.ticket.util;


import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.ContextCompat;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import android.text.TextUtils;

public class BiometricUtil {

    private static final String ANDROID_KEYSTORE = "AndroidKeyStore";

    private static final String SHARED_PREFS_NAME = "mySharedPrefs";
    private static final String KEY_ALIAS = "myKeyAlias";
    private static final String AUTH_DATA = "authData";
    private static final String IV = "iv";
    private static final String TAG = "BiometricUtil";

    /**
     * Result of getDeviceBiometricSupportedState; only AVAILABLE means the prompt can authenticate
     * with a biometric.
     */
    public enum BiometricStatus {
        AVAILABLE,
        UNAVAILABLE,
        NOT_ENROLLED,
        NOT_SUPPORTED,
        NOT_ALLOWED,
    }

    /**
     * The preference removals are written asynchronously by apply(), while the key entry is
     * deleted right away; after this, retrieveData fails until storeData runs again.
     */
    public static void clearData(Context context) throws Exception {
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(AUTH_DATA);
        editor.remove(IV);
        editor.apply();

        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
        keyStore.load(null);
        keyStore.deleteEntry(KEY_ALIAS);
    }

    /**
     * Maps canAuthenticate() onto BiometricStatus; a null manager or any result code not listed
     * yields NOT_ALLOWED.
     */
    public static BiometricStatus getDeviceBiometricSupportedState(Context context) {

        BiometricManager biometricManager = (BiometricManager)
            context.getSystemService(Context.BIOMETRIC_SERVICE);

        if (biometricManager != null) {
            switch (biometricManager.canAuthenticate()) {
                case BiometricManager.BIOMETRIC_SUCCESS:
                    return BiometricStatus.AVAILABLE;
                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                    return BiometricStatus.UNAVAILABLE;
                case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                    return BiometricStatus.NOT_ENROLLED;
                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                    return BiometricStatus.NOT_SUPPORTED;
                default:
                    break;
            }
        }
        return BiometricStatus.NOT_ALLOWED;
    }

    public static String retrieveAc(Context context) {
        String ac = null;
        try {
            // Any failure here, including no stored data (decoding a null preference string
            // throws) or a missing key, leaves ac null.
            String authData = retrieveData(context);
            if (!TextUtils.isEmpty(authData)) {
                // Expects exactly three slash-separated parts and joins the first two: "ab/cd/ef"
                // gives "abcd", while "ab/cd" or "a/b/c/d" gives null.
                String[] strings = authData.split("/");
                if (strings.length == 3) {
                    ac = strings[0] + strings[1];
                }
            }
        } catch (Exception ignore) {
        }
        // Logs only whether a value was found, never the value itself.
        Log.d(TAG, "retrieveAc: " + (ac != null));
        return ac;
    }

    public static String retrieveData(Context context) throws Exception {

        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        // The IV saved by storeData is required, because CBC decryption with a different IV yields
        // a wrong first block.
        byte[] authData = Base64.decode(sharedPreferences.getString(AUTH_DATA, null), Base64.DEFAULT);
        byte[] iv = Base64.decode(sharedPreferences.getString(IV, null), Base64.DEFAULT);

        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
        keyStore.load(null);
        // Uses the same alias and AES/CBC/PKCS7 transformation as storeData, so it only works
        // after storeData has created the key.
        SecretKey secretKey = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
        Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                + KeyProperties.BLOCK_MODE_CBC + "/"
                + KeyProperties.ENCRYPTION_PADDING_PKCS7);

        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
        byte[] decryptedData = cipher.doFinal(authData);
        return new String(decryptedData, StandardCharsets.UTF_8);
    }

    public static void startBiometric(Activity activity, BiometricPrompt.AuthenticationCallback authenticationCallback) {
        // setDeviceCredentialAllowed(true) lets the user pass with the device PIN, pattern or
        // password instead of a biometric.
        BiometricPrompt biometricPrompt = new BiometricPrompt.Builder(activity)
                .setTitle(activity.getResources().getString(ResourceIds.string.bio_auth_title))
                .setSubtitle(activity.getResources().getString(ResourceIds.string.bio_auth_subtitle))
                .setDeviceCredentialAllowed(true)
                .build();

        // The signal stays local to this method, so the prompt ends only through the user or the
        // system.
        CancellationSignal cancellationSignal = new CancellationSignal();
        cancellationSignal.setOnCancelListener(() -> {
        });
        // Authentication callbacks run on the main thread.
        Executor executor = ContextCompat.getMainExecutor(activity);
        biometricPrompt.authenticate(cancellationSignal, executor, authenticationCallback);
    }

    public static void storeData(Context context, String plainText) throws Exception {

        // A new key is generated under the fixed alias on every call, so after this runs only the
        // string stored by this call can be decrypted.
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE);
        keyGenerator.init(new KeyGenParameterSpec.Builder(
                KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build());
        keyGenerator.generateKey();

        KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
        keyStore.load(null);
        SecretKey secretKey = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
        Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                + KeyProperties.BLOCK_MODE_CBC + "/"
                + KeyProperties.ENCRYPTION_PADDING_PKCS7);

        // No IV is passed, so the cipher creates a random one; it is read back with getIV() and
        // stored next to the ciphertext.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] plaintextBytes = plainText.getBytes(StandardCharsets.UTF_8);
        byte[] encryptedData = cipher.doFinal(plaintextBytes);
        byte[] iv = cipher.getIV();

        String encryptedDataBase64 = Base64.encodeToString(encryptedData, Base64.DEFAULT);
        String ivBase64 = Base64.encodeToString(iv, Base64.DEFAULT);

        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        // apply() writes to disk asynchronously, but the in-memory preferences change at once, so
        // a following retrieveData in this process sees the new values.
        sharedPreferences.edit()
                .putString(AUTH_DATA, encryptedDataBase64)
                .putString(IV, ivBase64)
                .apply();
    }
}

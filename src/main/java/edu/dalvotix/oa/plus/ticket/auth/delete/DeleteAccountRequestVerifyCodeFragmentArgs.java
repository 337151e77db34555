/*
 * Carries the three navigation arguments of the request-verify-code screen, phone, mail and
 * countryCode, in one map, and converts them to and from a Bundle or SavedStateHandle. fromBundle
 * and fromSavedStateHandle check the keys in that order and throw IllegalArgumentException on the
 * first one that is missing, or null where null is not allowed. The Builder applies the same null
 * checks to phone and countryCode. Every way of obtaining an instance passes through these checks,
 * so each instance holds a non-null phone and countryCode, plus a mail key whose value may be
 * null.
 */
package edu.dalvotix.oa.plus.ticket.auth.delete;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DeleteAccountRequestVerifyCodeFragmentArgs implements NavArgs {
    /**
     * Keyed by the argument names "phone", "mail" and "countryCode"; the same strings serve as the
     * Bundle and SavedStateHandle keys.
     */
    private final HashMap arguments = new HashMap();

    private DeleteAccountRequestVerifyCodeFragmentArgs() {
    }

    /**
     * Used only by Builder.build; putAll copies the entries into this instance's own map, so later
     * setter calls on the builder do not alter the built instance.
     */
    private DeleteAccountRequestVerifyCodeFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    @NonNull
    public static DeleteAccountRequestVerifyCodeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DeleteAccountRequestVerifyCodeFragmentArgs deleteAccountRequestVerifyCodeFragmentArgs = new DeleteAccountRequestVerifyCodeFragmentArgs();
        // The class loader is set before any read so that parcelled values in the bundle unmarshal
        // with this app's classes.
        bundle.setClassLoader(DeleteAccountRequestVerifyCodeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("phone")) {
            String phone = bundle.getString("phone");
            if (phone != null) {
                deleteAccountRequestVerifyCodeFragmentArgs.arguments.put("phone", phone);
                // For mail only the key has to be present, because its value may be null and there
                // is no null check as for phone and countryCode. For example, a bundle with phone
                // "123", mail null and countryCode "1" succeeds, while one with no mail key at all
                // throws.
                if (bundle.containsKey("mail")) {
                    deleteAccountRequestVerifyCodeFragmentArgs.arguments.put("mail", bundle.getString("mail"));
                    if (bundle.containsKey("countryCode")) {
                        String countryCode = bundle.getString("countryCode");
                        if (countryCode != null) {
                            deleteAccountRequestVerifyCodeFragmentArgs.arguments.put("countryCode", countryCode);
                            return deleteAccountRequestVerifyCodeFragmentArgs;
                        }
                        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public static DeleteAccountRequestVerifyCodeFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        DeleteAccountRequestVerifyCodeFragmentArgs deleteAccountRequestVerifyCodeFragmentArgs = new DeleteAccountRequestVerifyCodeFragmentArgs();
        if (savedStateHandle.contains("phone")) {
            String phone = (String) savedStateHandle.get("phone");
            if (phone != null) {
                deleteAccountRequestVerifyCodeFragmentArgs.arguments.put("phone", phone);
                if (savedStateHandle.contains("mail")) {
                    deleteAccountRequestVerifyCodeFragmentArgs.arguments.put("mail", (String) savedStateHandle.get("mail"));
                    if (savedStateHandle.contains("countryCode")) {
                        String countryCode = (String) savedStateHandle.get("countryCode");
                        if (countryCode != null) {
                            deleteAccountRequestVerifyCodeFragmentArgs.arguments.put("countryCode", countryCode);
                            return deleteAccountRequestVerifyCodeFragmentArgs;
                        }
                        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
                    }
                    throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
    }

    /**
     * Two instances are equal only when each key is present in both or in neither and the values
     * under it match, with two null mails counted as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DeleteAccountRequestVerifyCodeFragmentArgs deleteAccountRequestVerifyCodeFragmentArgs = (DeleteAccountRequestVerifyCodeFragmentArgs) obj;
        if (this.arguments.containsKey("phone") != deleteAccountRequestVerifyCodeFragmentArgs.arguments.containsKey("phone")) {
            return false;
        }
        if (getPhone() == null ? deleteAccountRequestVerifyCodeFragmentArgs.getPhone() != null : !getPhone().equals(deleteAccountRequestVerifyCodeFragmentArgs.getPhone())) {
            return false;
        }
        if (this.arguments.containsKey("mail") != deleteAccountRequestVerifyCodeFragmentArgs.arguments.containsKey("mail")) {
            return false;
        }
        if (getMail() == null ? deleteAccountRequestVerifyCodeFragmentArgs.getMail() != null : !getMail().equals(deleteAccountRequestVerifyCodeFragmentArgs.getMail())) {
            return false;
        }
        if (this.arguments.containsKey("countryCode") != deleteAccountRequestVerifyCodeFragmentArgs.arguments.containsKey("countryCode")) {
            return false;
        }
        return getCountryCode() == null ? deleteAccountRequestVerifyCodeFragmentArgs.getCountryCode() == null : getCountryCode().equals(deleteAccountRequestVerifyCodeFragmentArgs.getCountryCode());
    }

    @NonNull
    public String getCountryCode() {
        return (String) this.arguments.get("countryCode");
    }

    @Nullable
    public String getMail() {
        return (String) this.arguments.get("mail");
    }

    @NonNull
    public String getPhone() {
        return (String) this.arguments.get("phone");
    }

    /**
     * Combines the hashes as 31 * (31 * (31 + phone) + mail) + countryCode, with 0 for a null
     * value. Taking a phone hash of 1, a null mail and a countryCode hash of 2: (31 + 1) * 31 =
     * 992, (992 + 0) * 31 = 30752, and 30752 + 2 = 30754. Int overflow simply wraps.
     */
    public int hashCode() {
        int phoneHash;
        int mailHash = 0;
        if (getPhone() != null) {
            phoneHash = getPhone().hashCode();
        } else {
            phoneHash = 0;
        }
        int result = (31 + phoneHash) * 31;
        if (getMail() != null) {
            mailHash = getMail().hashCode();
        }
        result = (result + mailHash) * 31;
        int countryCodeHash = 0;
        if (getCountryCode() != null) {
            countryCodeHash = getCountryCode().hashCode();
        }
        return result + countryCodeHash;
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("phone")) {
            bundle.putString("phone", (String) this.arguments.get("phone"));
        }
        if (this.arguments.containsKey("mail")) {
            bundle.putString("mail", (String) this.arguments.get("mail"));
        }
        if (this.arguments.containsKey("countryCode")) {
            bundle.putString("countryCode", (String) this.arguments.get("countryCode"));
        }
        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("phone")) {
            savedStateHandle.set("phone", (String) this.arguments.get("phone"));
        }
        if (this.arguments.containsKey("mail")) {
            savedStateHandle.set("mail", (String) this.arguments.get("mail"));
        }
        if (this.arguments.containsKey("countryCode")) {
            savedStateHandle.set("countryCode", (String) this.arguments.get("countryCode"));
        }
        return savedStateHandle;
    }

    public String toString() {
        return "DeleteAccountRequestVerifyCodeFragmentArgs{phone=" + getPhone() + ", mail=" + getMail() + ", countryCode=" + getCountryCode() + "}";
    }

    /**
     * Creates or edits a set of arguments before navigating. The builder keeps a map of its own,
     * and build copies it into the new instance.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of an existing instance's map, so setters on this builder never
         * change that instance.
         */
        public Builder(@NonNull DeleteAccountRequestVerifyCodeFragmentArgs deleteAccountRequestVerifyCodeFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(deleteAccountRequestVerifyCodeFragmentArgs.arguments);
        }

        /**
         * Throws IllegalArgumentException for a null phone or countryCode despite the annotations,
         * so unchecked callers fail at construction. mail is stored as given, null included.
         */
        public Builder(@NonNull String phone, @Nullable String mail, @NonNull String countryCode) {
            this.arguments = new HashMap();
            if (phone != null) {
                this.arguments.put("phone", phone);
                this.arguments.put("mail", mail);
                if (countryCode != null) {
                    this.arguments.put("countryCode", countryCode);
                    return;
                }
                throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public DeleteAccountRequestVerifyCodeFragmentArgs build() {
            return new DeleteAccountRequestVerifyCodeFragmentArgs(this.arguments);
        }

        @NonNull
        public String getCountryCode() {
            return (String) this.arguments.get("countryCode");
        }

        @Nullable
        public String getMail() {
            return (String) this.arguments.get("mail");
        }

        @NonNull
        public String getPhone() {
            return (String) this.arguments.get("phone");
        }

        @NonNull
        public Builder setCountryCode(@NonNull String str) {
            if (str != null) {
                this.arguments.put("countryCode", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public Builder setMail(@Nullable String str) {
            this.arguments.put("mail", str);
            return this;
        }

        @NonNull
        public Builder setPhone(@NonNull String str) {
            if (str != null) {
                this.arguments.put("phone", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
        }
    }
}

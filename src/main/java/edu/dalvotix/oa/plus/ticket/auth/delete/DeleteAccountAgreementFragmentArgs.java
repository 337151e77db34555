/*
 * Carries the four arguments of the delete-account agreement screen: an agreement object plus
 * phone, mail and countryCode strings, held in one untyped map. fromBundle and
 * fromSavedStateHandle read every key and reject a missing one. They also reject null for
 * agreement, phone and countryCode, while mail may be null. The getters only cast map entries
 * back. toBundle and toSavedStateHandle write back just the keys present in the map, and the
 * nested Builder fills the same kind of map under the same null rules before copying it into a new
 * instance.
 */
package edu.dalvotix.oa.plus.ticket.auth.delete;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.DeleteAccountAgreementDto;

import java.io.Serializable;
import java.util.HashMap;

public class DeleteAccountAgreementFragmentArgs implements NavArgs {
    /**
     * Keyed by "agreement", "phone", "mail" and "countryCode". A key can hold null (mail only), so
     * containsKey, not a null check, tells whether an argument was supplied.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used by the two reading factories, which fill the map key by key after creating the
     * instance.
     */
    private DeleteAccountAgreementFragmentArgs() {
    }

    /**
     * Used by Builder.build. putAll copies the builder's entries, so later builder changes do not
     * reach an instance already built.
     */
    private DeleteAccountAgreementFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static DeleteAccountAgreementFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DeleteAccountAgreementFragmentArgs __outArgs = new DeleteAccountAgreementFragmentArgs();
        // Set before any read so the Bundle can unmarshal the agreement object, whose class comes
        // from the app rather than the platform.
        bundle.setClassLoader(DeleteAccountAgreementFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("agreement")) {
            // Guards the cast below: agreement is read with the untyped get, which is only
            // accepted if its class can travel in a Bundle as Parcelable or Serializable.
            // Otherwise the whole read fails with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(DeleteAccountAgreementDto.class) || Serializable.class.isAssignableFrom(DeleteAccountAgreementDto.class)) {
                DeleteAccountAgreementDto agreement = (DeleteAccountAgreementDto) bundle.get("agreement");
                if (agreement == null) {
                    throw new IllegalArgumentException("Argument \"agreement\" is marked as non-null but was passed a null value.");
                }
                __outArgs.arguments.put("agreement", agreement);
            } else {
                throw new UnsupportedOperationException(DeleteAccountAgreementDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Every argument is required, so a Bundle without the key throws; none of the four has
            // a default value.
            throw new IllegalArgumentException("Required argument \"agreement\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("phone")) {
            String phone;
            phone = bundle.getString("phone");
            if (phone == null) {
                throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            }
            __outArgs.arguments.put("phone", phone);
        } else {
            throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("mail")) {
            String mail;
            mail = bundle.getString("mail");
            // Unlike the other strings, mail is stored even when the Bundle maps it to null, so
            // the key counts as present while getMail returns null.
            __outArgs.arguments.put("mail", mail);
        } else {
            throw new IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("countryCode")) {
            String countryCode;
            countryCode = bundle.getString("countryCode");
            if (countryCode == null) {
                throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
            }
            __outArgs.arguments.put("countryCode", countryCode);
        } else {
            throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
        }
        // Reaching here means all four keys were present and agreement, phone and countryCode are
        // non-null.
        return __outArgs;
    }

    /**
     * Same checks and messages as fromBundle. SavedStateHandle.get returns the stored object typed
     * by assignment, so no class-loader setup or Parcelable/Serializable test comes before reading
     * agreement.
     */
    @NonNull
    public static DeleteAccountAgreementFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        DeleteAccountAgreementFragmentArgs __outArgs = new DeleteAccountAgreementFragmentArgs();
        if (savedStateHandle.contains("agreement")) {
            DeleteAccountAgreementDto agreement;
            agreement = savedStateHandle.get("agreement");
            if (agreement == null) {
                throw new IllegalArgumentException("Argument \"agreement\" is marked as non-null but was passed a null value.");
            }
            __outArgs.arguments.put("agreement", agreement);
        } else {
            throw new IllegalArgumentException("Required argument \"agreement\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("phone")) {
            String phone;
            phone = savedStateHandle.get("phone");
            if (phone == null) {
                throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            }
            __outArgs.arguments.put("phone", phone);
        } else {
            throw new IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("mail")) {
            String mail;
            mail = savedStateHandle.get("mail");
            __outArgs.arguments.put("mail", mail);
        } else {
            throw new IllegalArgumentException("Required argument \"mail\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("countryCode")) {
            String countryCode;
            countryCode = savedStateHandle.get("countryCode");
            if (countryCode == null) {
                throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
            }
            __outArgs.arguments.put("countryCode", countryCode);
        } else {
            throw new IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue");
        }
        return __outArgs;
    }

    /**
     * The getters cast without checks. Every path that fills the map (both readers, both Builder
     * constructors and the setters) rejects null for agreement, phone and countryCode, so only
     * getMail can yield null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public DeleteAccountAgreementDto getAgreement() {
        return (DeleteAccountAgreementDto) arguments.get("agreement");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhone() {
        return (String) arguments.get("phone");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getMail() {
        return (String) arguments.get("mail");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCountryCode() {
        return (String) arguments.get("countryCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __outBundle = new Bundle();
        // Only keys present in the map are written, so fromBundle followed by toBundle keeps the
        // same set of keys.
        if (arguments.containsKey("agreement")) {
            DeleteAccountAgreementDto agreement = (DeleteAccountAgreementDto) arguments.get("agreement");
            // A null agreement goes through putParcelable, since null needs no concrete type.
            // Otherwise the class decides between the Parcelable and the Serializable writer, the
            // same test fromBundle applies, and a class with neither interface makes the
            // conversion throw.
            if (Parcelable.class.isAssignableFrom(DeleteAccountAgreementDto.class) || agreement == null) {
                __outBundle.putParcelable("agreement", (Parcelable) Parcelable.class.cast(agreement));
            } else if (Serializable.class.isAssignableFrom(DeleteAccountAgreementDto.class)) {
                __outBundle.putSerializable("agreement", (Serializable) Serializable.class.cast(agreement));
            } else {
                throw new UnsupportedOperationException(DeleteAccountAgreementDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("phone")) {
            String phone = (String) arguments.get("phone");
            __outBundle.putString("phone", phone);
        }
        if (arguments.containsKey("mail")) {
            String mail = (String) arguments.get("mail");
            __outBundle.putString("mail", mail);
        }
        if (arguments.containsKey("countryCode")) {
            String countryCode = (String) arguments.get("countryCode");
            __outBundle.putString("countryCode", countryCode);
        }
        return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
        // Same branch order as toBundle: Parcelable (or null) first, then Serializable, else
        // throw. The casts only pick the static type handed to set.
        if (arguments.containsKey("agreement")) {
            DeleteAccountAgreementDto agreement = (DeleteAccountAgreementDto) arguments.get("agreement");
            if (Parcelable.class.isAssignableFrom(DeleteAccountAgreementDto.class) || agreement == null) {
                __outSavedStateHandle.set("agreement", (Parcelable) Parcelable.class.cast(agreement));
            } else if (Serializable.class.isAssignableFrom(DeleteAccountAgreementDto.class)) {
                __outSavedStateHandle.set("agreement", (Serializable) Serializable.class.cast(agreement));
            } else {
                throw new UnsupportedOperationException(DeleteAccountAgreementDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("phone")) {
            String phone = (String) arguments.get("phone");
            __outSavedStateHandle.set("phone", phone);
        }
        if (arguments.containsKey("mail")) {
            String mail = (String) arguments.get("mail");
            __outSavedStateHandle.set("mail", mail);
        }
        if (arguments.containsKey("countryCode")) {
            String countryCode = (String) arguments.get("countryCode");
            __outSavedStateHandle.set("countryCode", countryCode);
        }
        return __outSavedStateHandle;
    }

    /**
     * Equal when the classes match and, argument by argument, both have or both lack the key and
     * hold equal values, with two nulls counting as equal. Presence is compared separately because
     * a missing key and a key mapped to null both read back as null.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DeleteAccountAgreementFragmentArgs that = (DeleteAccountAgreementFragmentArgs) object;
        if (arguments.containsKey("agreement") != that.arguments.containsKey("agreement")) {
            return false;
        }
        if (getAgreement() != null ? !getAgreement().equals(that.getAgreement()) : that.getAgreement() != null) {
            return false;
        }
        if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
            return false;
        }
        if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
            return false;
        }
        if (arguments.containsKey("mail") != that.arguments.containsKey("mail")) {
            return false;
        }
        if (getMail() != null ? !getMail().equals(that.getMail()) : that.getMail() != null) {
            return false;
        }
        if (arguments.containsKey("countryCode") != that.arguments.containsKey("countryCode")) {
            return false;
        }
        return getCountryCode() != null ? getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() == null;
    }

    /**
     * Folds agreement, phone, mail and countryCode in that order with the multiply-by-31 scheme,
     * using 0 for null, so instances that equals accepts hash alike. Example, if each value is
     * null: 1 → 31 → 961 → 29791 → 923521.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getAgreement() != null ? getAgreement().hashCode() : 0);
        result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
        result = 31 * result + (getMail() != null ? getMail().hashCode() : 0);
        result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Reads through the getters, so a null mail prints as "null".
        return "DeleteAccountAgreementFragmentArgs{" +
                "agreement=" + getAgreement() +
                ", phone=" + getPhone() +
                ", mail=" + getMail() +
                ", countryCode=" + getCountryCode() +
                "}";
    }

    /**
     * Mutable counterpart for making or changing an argument set. Start from an existing instance
     * or from all four values, adjust single values with the setters, then call build.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull DeleteAccountAgreementFragmentArgs original) {
            // Copies the entries, so setters on this builder leave original unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull DeleteAccountAgreementDto agreement, @NonNull String phone,
                       @Nullable String mail, @NonNull String countryCode) {
            // Checks run in parameter order, so with several nulls the first one (agreement, then
            // phone, then countryCode) decides the message.
            if (agreement == null) {
                throw new IllegalArgumentException("Argument \"agreement\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("agreement", agreement);
            if (phone == null) {
                throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("phone", phone);
            // Put without a check, so a null mail is kept as an explicit entry.
            this.arguments.put("mail", mail);
            if (countryCode == null) {
                throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("countryCode", countryCode);
        }

        @NonNull
        public DeleteAccountAgreementFragmentArgs build() {
            // The instance copies the map, so this builder can be changed and built again without
            // touching earlier results.
            DeleteAccountAgreementFragmentArgs result = new DeleteAccountAgreementFragmentArgs(arguments);
            return result;
        }

        /**
         * Setters for required arguments reject null; every setter returns this so calls chain.
         */
        @NonNull
        public Builder setAgreement(@NonNull DeleteAccountAgreementDto agreement) {
            if (agreement == null) {
                throw new IllegalArgumentException("Argument \"agreement\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("agreement", agreement);
            return this;
        }

        @NonNull
        public Builder setPhone(@NonNull String phone) {
            if (phone == null) {
                throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("phone", phone);
            return this;
        }

        /**
         * The only setter that accepts null, which is still stored under its key.
         */
        @NonNull
        public Builder setMail(@Nullable String mail) {
            this.arguments.put("mail", mail);
            return this;
        }

        @NonNull
        public Builder setCountryCode(@NonNull String countryCode) {
            if (countryCode == null) {
                throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("countryCode", countryCode);
            return this;
        }

        /**
         * Reads what the builder holds so far, with the same unchecked casts as the outer getters.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public DeleteAccountAgreementDto getAgreement() {
            return (DeleteAccountAgreementDto) arguments.get("agreement");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPhone() {
            return (String) arguments.get("phone");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getMail() {
            return (String) arguments.get("mail");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCountryCode() {
            return (String) arguments.get("countryCode");
        }
    }
}

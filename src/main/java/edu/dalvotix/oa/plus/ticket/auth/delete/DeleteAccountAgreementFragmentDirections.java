/*
 * Describes the navigation step from the delete-account agreement screen to the verification-code
 * screen. The static factory builds an action object holding phone, mail and countryCode, and
 * navigation reads its action id and its argument Bundle. Values sit in an untyped map under the
 * same null rules as the agreement screen's arguments: phone and countryCode must be non-null,
 * while mail may be null. Setters change single values in place and return the same object, so the
 * action can be adjusted before it is handed over.
 */
package edu.dalvotix.oa.plus.ticket.auth.delete;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

import java.util.HashMap;

public class DeleteAccountAgreementFragmentDirections {
    /**
     * The private constructor leaves the static factory as the only entry point.
     */
    private DeleteAccountAgreementFragmentDirections() {
    }

    /**
     * Unlike the agreement screen's own arguments, no agreement object is passed on; only the
     * three contact strings go to the next screen.
     */
    @NonNull
    public static ActionDeleteAccountAgreementFragmentToDeleteAccountRequestVerifyCodeFragment actionDeleteAccountAgreementFragmentToDeleteAccountRequestVerifyCodeFragment(
            @NonNull String phone, @Nullable String mail, @NonNull String countryCode) {
        return new ActionDeleteAccountAgreementFragmentToDeleteAccountRequestVerifyCodeFragment(phone, mail, countryCode);
    }

    public static class ActionDeleteAccountAgreementFragmentToDeleteAccountRequestVerifyCodeFragment implements NavDirections {
        /**
         * Keys are "phone", "mail" and "countryCode". The constructor puts all three or throws, so
         * each key is present on any built action.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionDeleteAccountAgreementFragmentToDeleteAccountRequestVerifyCodeFragment(
                @NonNull String phone, @Nullable String mail, @NonNull String countryCode) {
            // Phone is checked before countryCode, so when both are null the phone message is the
            // one thrown.
            if (phone == null) {
                throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("phone", phone);
            this.arguments.put("mail", mail);
            if (countryCode == null) {
                throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("countryCode", countryCode);
        }

        /**
         * Mutates this action and returns it for chaining. Because equals and hashCode read the
         * map, they change with every setter call.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public ActionDeleteAccountAgreementFragmentToDeleteAccountRequestVerifyCodeFragment setPhone(@NonNull String phone) {
            if (phone == null) {
                throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("phone", phone);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionDeleteAccountAgreementFragmentToDeleteAccountRequestVerifyCodeFragment setMail(@Nullable String mail) {
            this.arguments.put("mail", mail);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionDeleteAccountAgreementFragmentToDeleteAccountRequestVerifyCodeFragment setCountryCode(@NonNull String countryCode) {
            if (countryCode == null) {
                throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("countryCode", countryCode);
            return this;
        }

        /**
         * Builds a fresh Bundle on each call from the keys in the map. A null mail is still
         * written under its key, so the receiver sees the key as present.
         */
        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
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

        /**
         * The returned constant names the graph action that navigation follows. It also takes part
         * in equals and hashCode.
         */
        @Override
        public int getActionId() {
            return ResourceIds.id.action_deleteAccountAgreementFragment_to_deleteAccountRequestVerifyCodeFragment;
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

        /**
         * Equal when the class, each argument's presence and value, and the action id all match.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionDeleteAccountAgreementFragmentToDeleteAccountRequestVerifyCodeFragment that = (ActionDeleteAccountAgreementFragmentToDeleteAccountRequestVerifyCodeFragment) object;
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
            if (getCountryCode() != null ? !getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds phone, mail, countryCode and then the action id with the multiply-by-31 scheme,
         * null counting as 0. Example, all three null and action id 7: 1 → 31 → 961 → 29791 →
         * 923528.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
            result = 31 * result + (getMail() != null ? getMail().hashCode() : 0);
            result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Puts the action id ahead of the three argument values.
            return "ActionDeleteAccountAgreementFragmentToDeleteAccountRequestVerifyCodeFragment(actionId=" + getActionId() + "){" +
                    "phone=" + getPhone() +
                    ", mail=" + getMail() +
                    ", countryCode=" + getCountryCode() +
                    "}";
        }
    }
}

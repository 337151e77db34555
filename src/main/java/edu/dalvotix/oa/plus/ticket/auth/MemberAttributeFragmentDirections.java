/*
 * Builds typed navigation requests for the actions that leave the member attribute screen: one
 * NavDirections class per outgoing action, each made through a static factory on the outer class.
 * Each action object keeps its arguments in a private map keyed by the same names later used in
 * the Bundle. Constructors fill every key, setters overwrite one key and return the same object
 * for chaining, and both reject null for non-null arguments. When navigation runs, getActionId
 * selects the action and getArguments copies the map into a fresh Bundle. equals, hashCode and
 * toString read through the same getters, so two requests with equal arguments compare equal.
 */
package edu.dalvotix.oa.plus.ticket.auth;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.AddCartItem;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holder for the static factories and nested action classes; it keeps no state of its own.
 */
public class MemberAttributeFragmentDirections {
    /**
     * Private so the class is never instantiated; callers only use the static factory methods.
     */
    private MemberAttributeFragmentDirections() {
    }

    /**
     * A null article makes the nested constructor throw IllegalArgumentException before any object
     * is returned.
     */
    @NonNull
    public static ActionMemberAttributeFragmentToArticleFragment actionMemberAttributeFragmentToArticleFragment(@NonNull ArticleDto article, boolean isCollected) {
        return new ActionMemberAttributeFragmentToArticleFragment(article, isCollected);
    }

    /**
     * destination and comeFrom are stored as boxed Integers with no range check, and itemToAdd may
     * be null.
     */
    @NonNull
    public static ActionMemberAttributeFragmentToAuthFragment actionMemberAttributeFragmentToAuthFragment(int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
        return new ActionMemberAttributeFragmentToAuthFragment(destination, comeFrom, itemToAdd);
    }

    @NonNull
    public static ActionMemberAttributeFragmentToContactAddressFragment actionMemberAttributeFragmentToContactAddressFragment(boolean changeDefault) {
        return new ActionMemberAttributeFragmentToContactAddressFragment(changeDefault);
    }

    /**
     * All four parameters are Strings, so swapping phone and mail, or name and countryCode, still
     * compiles; the argument order must match the signature exactly.
     */
    @NonNull
    public static ActionMemberAttributeFragmentToDeleteAccountFragment actionMemberAttributeFragmentToDeleteAccountFragment(@Nullable String name, @NonNull String phone, @Nullable String mail, @NonNull String countryCode) {
        return new ActionMemberAttributeFragmentToDeleteAccountFragment(name, phone, mail, countryCode);
    }

    @NonNull
    public static ActionMemberAttributeFragmentToDisabilityAuthFragment actionMemberAttributeFragmentToDisabilityAuthFragment(@NonNull UserDisabilityInfoDto disabilityInfo) {
        return new ActionMemberAttributeFragmentToDisabilityAuthFragment(disabilityInfo);
    }

    /**
     * mode is passed through unchanged; whatever int the caller gives ends up in the Bundle.
     */
    @NonNull
    public static ActionMemberAttributeFragmentToTextPhoneFragment actionMemberAttributeFragmentToTextPhoneFragment(int mode) {
        return new ActionMemberAttributeFragmentToTextPhoneFragment(mode);
    }

    public static class ActionMemberAttributeFragmentToArticleFragment implements NavDirections {
        /**
         * Raw map whose values are boxed Boolean, Integer or model objects; the getters cast back,
         * so a value of the wrong type would only fail with ClassCastException when read. The keys
         * double as the Bundle keys.
         */
        private final HashMap arguments = new HashMap();

        private ActionMemberAttributeFragmentToArticleFragment(@NonNull ArticleDto article, boolean isCollected) {
            // The check runs before any put, so a rejected call leaves no half-filled object
            // behind.
            if (article == null) {
                throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("article", article);
                // Both keys are filled here, and the map is private and never has keys removed, so
                // the containsKey checks later on always find them.
                this.arguments.put("isCollected", isCollected);
            }
        }

        @NonNull
        public ActionMemberAttributeFragmentToArticleFragment setArticle(@NonNull ArticleDto article) {
            // The setter repeats the constructor's null check, so the map never holds a null
            // article.
            if (article == null) {
                throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("article", article);
                return this;
            }
        }

        @NonNull
        public ActionMemberAttributeFragmentToArticleFragment setIsCollected(boolean isCollected) {
            this.arguments.put("isCollected", isCollected);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call, and the map is only read, so repeated calls
            // give independent Bundles.
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("article")) {
                ArticleDto article = (ArticleDto) this.arguments.get("article");
                // The test looks at the declared class ArticleDto, not the runtime instance. A
                // null value also takes this branch, because Class.cast(null) returns null and
                // putParcelable stores the key with a null value, so null never reaches the
                // Serializable check.
                if (Parcelable.class.isAssignableFrom(ArticleDto.class) || article == null) {
                    __outBundle.putParcelable("article", (Parcelable) Parcelable.class.cast(article));
                } else {
                    // If the type is neither Parcelable nor Serializable, the failure comes here,
                    // at navigation time, not when the action object is built.
                    if (!Serializable.class.isAssignableFrom(ArticleDto.class)) {
                        throw new UnsupportedOperationException(ArticleDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("article", (Serializable) Serializable.class.cast(article));
                }
            }

            if (this.arguments.containsKey("isCollected")) {
                // Unboxing cannot meet null because the constructor and setter only store
                // primitive booleans under this key.
                boolean isCollected = (Boolean) this.arguments.get("isCollected");
                __outBundle.putBoolean("isCollected", isCollected);
            }

            return __outBundle;
        }

        @Override
        public int getActionId() {
            // Resource id of the action; the navigation library uses it with the Bundle from
            // getArguments to find the target destination.
            return ResourceIds.id.action_memberAttributeFragment_to_articleFragment;
        }

        @NonNull
        public ArticleDto getArticle() {
            return (ArticleDto) this.arguments.get("article");
        }

        public boolean getIsCollected() {
            // Unboxes the stored Boolean, which the constructor always sets.
            return (Boolean) this.arguments.get("isCollected");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionMemberAttributeFragmentToArticleFragment that = (ActionMemberAttributeFragmentToArticleFragment) object;
                // Key presence is compared before values, and the value comparison handles a null
                // article on either side.
                if (this.arguments.containsKey("article") != that.arguments.containsKey("article")) {
                    return false;
                } else if (this.getArticle() != null ? !this.getArticle().equals(that.getArticle()) : that.getArticle() != null) {
                    return false;
                } else if (this.arguments.containsKey("isCollected") != that.arguments.containsKey("isCollected")) {
                    return false;
                } else if (this.getIsCollected() != that.getIsCollected()) {
                    return false;
                } else {
                    // Reached only when every argument matches; the action id is compared last.
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A null article adds 0. For example, an article hashing to 5 with isCollected true
            // gives 31*1+5 = 36, then 31*36+1 = 1117, then 31*1117 plus the action id; int
            // overflow simply wraps.
            result = 31 * result + (this.getArticle() != null ? this.getArticle().hashCode() : 0);
            result = 31 * result + (this.getIsCollected() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMemberAttributeFragmentToArticleFragment(actionId=" + this.getActionId() + "){article=" + this.getArticle() + ", isCollected=" + this.getIsCollected() + "}";
        }
    }

    public static class ActionMemberAttributeFragmentToAuthFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * No null check here: a null itemToAdd is still stored, so the key exists with a null
         * value and getArguments still writes it.
         */
        private ActionMemberAttributeFragmentToAuthFragment(int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
            this.arguments.put("destination", destination);
            this.arguments.put("comeFrom", comeFrom);
            this.arguments.put("itemToAdd", itemToAdd);
        }

        @NonNull
        public ActionMemberAttributeFragmentToAuthFragment setDestination(int destination) {
            this.arguments.put("destination", destination);
            return this;
        }

        @NonNull
        public ActionMemberAttributeFragmentToAuthFragment setComeFrom(int comeFrom) {
            this.arguments.put("comeFrom", comeFrom);
            return this;
        }

        @NonNull
        public ActionMemberAttributeFragmentToAuthFragment setItemToAdd(@Nullable AddCartItem itemToAdd) {
            this.arguments.put("itemToAdd", itemToAdd);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("destination")) {
                // Cast to Integer, then auto-unboxed; the constructor always stores an int under
                // this key.
                int destination = (Integer) this.arguments.get("destination");
                __outBundle.putInt("destination", destination);
            }

            if (this.arguments.containsKey("comeFrom")) {
                int comeFrom = (Integer) this.arguments.get("comeFrom");
                __outBundle.putInt("comeFrom", comeFrom);
            }

            if (this.arguments.containsKey("itemToAdd")) {
                AddCartItem itemToAdd = (AddCartItem) this.arguments.get("itemToAdd");
                // A null item or a Parcelable type goes through putParcelable; only a non-null
                // item of a non-Parcelable type falls through to the Serializable path or to the
                // exception.
                if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToAdd == null) {
                    __outBundle.putParcelable("itemToAdd", (Parcelable) Parcelable.class.cast(itemToAdd));
                } else {
                    if (!Serializable.class.isAssignableFrom(AddCartItem.class)) {
                        throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("itemToAdd", (Serializable) Serializable.class.cast(itemToAdd));
                }
            }

            return __outBundle;
        }

        @Override
        public int getActionId() {
            return ResourceIds.id.action_memberAttributeFragment_to_authFragment;
        }

        public int getDestination() {
            return (Integer) this.arguments.get("destination");
        }

        public int getComeFrom() {
            return (Integer) this.arguments.get("comeFrom");
        }

        @Nullable
        public AddCartItem getItemToAdd() {
            // May return null, since both the constructor and the setter accept null.
            return (AddCartItem) this.arguments.get("itemToAdd");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionMemberAttributeFragmentToAuthFragment that = (ActionMemberAttributeFragmentToAuthFragment) object;
                if (this.arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
                    return false;
                } else if (this.getDestination() != that.getDestination()) {
                    return false;
                } else if (this.arguments.containsKey("comeFrom") != that.arguments.containsKey("comeFrom")) {
                    return false;
                } else if (this.getComeFrom() != that.getComeFrom()) {
                    return false;
                } else if (this.arguments.containsKey("itemToAdd") != that.arguments.containsKey("itemToAdd")) {
                    return false;
                } else if (this.getItemToAdd() != null ? !this.getItemToAdd().equals(that.getItemToAdd()) : that.getItemToAdd() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The ints are added raw, so negative values are fine and overflow wraps. With
            // destination 2 and comeFrom 3: 31*1+2 = 33, then 31*33+3 = 1026, before the item and
            // action id are mixed in.
            result = 31 * result + this.getDestination();
            result = 31 * result + this.getComeFrom();
            result = 31 * result + (this.getItemToAdd() != null ? this.getItemToAdd().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMemberAttributeFragmentToAuthFragment(actionId=" + this.getActionId() + "){destination=" + this.getDestination() + ", comeFrom=" + this.getComeFrom() + ", itemToAdd=" + this.getItemToAdd() + "}";
        }
    }

    public static class ActionMemberAttributeFragmentToContactAddressFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionMemberAttributeFragmentToContactAddressFragment(boolean changeDefault) {
            // The flag is boxed to Boolean; the setter below overwrites the same key.
            this.arguments.put("changeDefault", changeDefault);
        }

        @NonNull
        public ActionMemberAttributeFragmentToContactAddressFragment setChangeDefault(boolean changeDefault) {
            this.arguments.put("changeDefault", changeDefault);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("changeDefault")) {
                boolean changeDefault = (Boolean) this.arguments.get("changeDefault");
                // Only one argument, so the Bundle always ends up with exactly this key.
                __outBundle.putBoolean("changeDefault", changeDefault);
            }

            return __outBundle;
        }

        @Override
        public int getActionId() {
            return ResourceIds.id.action_memberAttributeFragment_to_contactAddressFragment;
        }

        public boolean getChangeDefault() {
            return (Boolean) this.arguments.get("changeDefault");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionMemberAttributeFragmentToContactAddressFragment that = (ActionMemberAttributeFragmentToContactAddressFragment) object;
                if (this.arguments.containsKey("changeDefault") != that.arguments.containsKey("changeDefault")) {
                    return false;
                } else if (this.getChangeDefault() != that.getChangeDefault()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With changeDefault true: 31*1+1 = 32, then 31*32 = 992 plus the action id; false
            // gives 31*31 = 961 plus the action id.
            result = 31 * result + (this.getChangeDefault() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMemberAttributeFragmentToContactAddressFragment(actionId=" + this.getActionId() + "){changeDefault=" + this.getChangeDefault() + "}";
        }
    }

    public static class ActionMemberAttributeFragmentToDeleteAccountFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionMemberAttributeFragmentToDeleteAccountFragment(@Nullable String name, @NonNull String phone, @Nullable String mail, @NonNull String countryCode) {
            // name is stored before phone is checked. If a check below throws, the constructor
            // aborts and the partly filled map can never be reached.
            this.arguments.put("name", name);
            if (phone == null) {
                throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("phone", phone);
                this.arguments.put("mail", mail);
                // phone is checked before countryCode, so when both are null the exception names
                // phone.
                if (countryCode == null) {
                    throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("countryCode", countryCode);
                }
            }
        }

        @NonNull
        public ActionMemberAttributeFragmentToDeleteAccountFragment setName(@Nullable String name) {
            this.arguments.put("name", name);
            return this;
        }

        @NonNull
        public ActionMemberAttributeFragmentToDeleteAccountFragment setPhone(@NonNull String phone) {
            // Same rule as the constructor: phone may be replaced but never set to null.
            if (phone == null) {
                throw new IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("phone", phone);
                return this;
            }
        }

        @NonNull
        public ActionMemberAttributeFragmentToDeleteAccountFragment setMail(@Nullable String mail) {
            this.arguments.put("mail", mail);
            return this;
        }

        @NonNull
        public ActionMemberAttributeFragmentToDeleteAccountFragment setCountryCode(@NonNull String countryCode) {
            if (countryCode == null) {
                throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("countryCode", countryCode);
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("name")) {
                String name = (String) this.arguments.get("name");
                // putString accepts null, so a null name or mail still appears in the Bundle as a
                // key with a null value.
                __outBundle.putString("name", name);
            }

            if (this.arguments.containsKey("phone")) {
                String phone = (String) this.arguments.get("phone");
                __outBundle.putString("phone", phone);
            }

            if (this.arguments.containsKey("mail")) {
                String mail = (String) this.arguments.get("mail");
                __outBundle.putString("mail", mail);
            }

            if (this.arguments.containsKey("countryCode")) {
                String countryCode = (String) this.arguments.get("countryCode");
                __outBundle.putString("countryCode", countryCode);
            }

            return __outBundle;
        }

        @Override
        public int getActionId() {
            return ResourceIds.id.action_memberAttributeFragment_to_deleteAccountFragment;
        }

        @Nullable
        public String getName() {
            return (String) this.arguments.get("name");
        }

        @NonNull
        public String getPhone() {
            // Not null in practice, because the constructor and setPhone both reject null.
            return (String) this.arguments.get("phone");
        }

        @Nullable
        public String getMail() {
            return (String) this.arguments.get("mail");
        }

        @NonNull
        public String getCountryCode() {
            return (String) this.arguments.get("countryCode");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionMemberAttributeFragmentToDeleteAccountFragment that = (ActionMemberAttributeFragmentToDeleteAccountFragment) object;
                if (this.arguments.containsKey("name") != that.arguments.containsKey("name")) {
                    return false;
                } else if (this.getName() != null ? !this.getName().equals(that.getName()) : that.getName() != null) {
                    return false;
                } else if (this.arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
                    return false;
                } else if (this.getPhone() != null ? !this.getPhone().equals(that.getPhone()) : that.getPhone() != null) {
                    return false;
                } else if (this.arguments.containsKey("mail") != that.arguments.containsKey("mail")) {
                    return false;
                } else if (this.getMail() != null ? !this.getMail().equals(that.getMail()) : that.getMail() != null) {
                    return false;
                } else if (this.arguments.containsKey("countryCode") != that.arguments.containsKey("countryCode")) {
                    return false;
                } else if (this.getCountryCode() != null ? !this.getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Fields are mixed in the same order as equals checks them, and null fields add 0, so
            // equal objects always give equal hashes.
            result = 31 * result + (this.getName() != null ? this.getName().hashCode() : 0);
            result = 31 * result + (this.getPhone() != null ? this.getPhone().hashCode() : 0);
            result = 31 * result + (this.getMail() != null ? this.getMail().hashCode() : 0);
            result = 31 * result + (this.getCountryCode() != null ? this.getCountryCode().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints all four values as given, including the phone number and mail, with a missing
            // name or mail shown as null.
            return "ActionMemberAttributeFragmentToDeleteAccountFragment(actionId=" + this.getActionId() + "){name=" + this.getName() + ", phone=" + this.getPhone() + ", mail=" + this.getMail() + ", countryCode=" + this.getCountryCode() + "}";
        }
    }

    public static class ActionMemberAttributeFragmentToDisabilityAuthFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionMemberAttributeFragmentToDisabilityAuthFragment(@NonNull UserDisabilityInfoDto disabilityInfo) {
            // disabilityInfo is required, so a null is rejected before anything is stored.
            if (disabilityInfo == null) {
                throw new IllegalArgumentException("Argument \"disabilityInfo\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("disabilityInfo", disabilityInfo);
            }
        }

        @NonNull
        public ActionMemberAttributeFragmentToDisabilityAuthFragment setDisabilityInfo(@NonNull UserDisabilityInfoDto disabilityInfo) {
            if (disabilityInfo == null) {
                throw new IllegalArgumentException("Argument \"disabilityInfo\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("disabilityInfo", disabilityInfo);
                return this;
            }
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("disabilityInfo")) {
                UserDisabilityInfoDto disabilityInfo = (UserDisabilityInfoDto) this.arguments.get("disabilityInfo");
                // Same dispatch as for the other model types: a Parcelable type or a null value
                // goes to putParcelable, otherwise the value must be Serializable.
                if (Parcelable.class.isAssignableFrom(UserDisabilityInfoDto.class) || disabilityInfo == null) {
                    __outBundle.putParcelable("disabilityInfo", (Parcelable) Parcelable.class.cast(disabilityInfo));
                } else {
                    if (!Serializable.class.isAssignableFrom(UserDisabilityInfoDto.class)) {
                        // Thrown from getArguments, so a type of the wrong kind only shows up when
                        // the action is actually used to navigate.
                        throw new UnsupportedOperationException(UserDisabilityInfoDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __outBundle.putSerializable("disabilityInfo", (Serializable) Serializable.class.cast(disabilityInfo));
                }
            }

            return __outBundle;
        }

        @Override
        public int getActionId() {
            return ResourceIds.id.action_memberAttributeFragment_to_disabilityAuthFragment;
        }

        @NonNull
        public UserDisabilityInfoDto getDisabilityInfo() {
            return (UserDisabilityInfoDto) this.arguments.get("disabilityInfo");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionMemberAttributeFragmentToDisabilityAuthFragment that = (ActionMemberAttributeFragmentToDisabilityAuthFragment) object;
                if (this.arguments.containsKey("disabilityInfo") != that.arguments.containsKey("disabilityInfo")) {
                    return false;
                } else if (this.getDisabilityInfo() != null ? !this.getDisabilityInfo().equals(that.getDisabilityInfo()) : that.getDisabilityInfo() != null) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (this.getDisabilityInfo() != null ? this.getDisabilityInfo().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionMemberAttributeFragmentToDisabilityAuthFragment(actionId=" + this.getActionId() + "){disabilityInfo=" + this.getDisabilityInfo() + "}";
        }
    }

    public static class ActionMemberAttributeFragmentToTextPhoneFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionMemberAttributeFragmentToTextPhoneFragment(int mode) {
            // No validation of mode; any int, including negative values, is stored and later
            // written with putInt.
            this.arguments.put("mode", mode);
        }

        @NonNull
        public ActionMemberAttributeFragmentToTextPhoneFragment setMode(int mode) {
            this.arguments.put("mode", mode);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("mode")) {
                int mode = (Integer) this.arguments.get("mode");
                __outBundle.putInt("mode", mode);
            }

            return __outBundle;
        }

        @Override
        public int getActionId() {
            return ResourceIds.id.action_memberAttributeFragment_to_textPhoneFragment;
        }

        public int getMode() {
            // Unboxes the Integer that the constructor always stores, so the key is never missing.
            return (Integer) this.arguments.get("mode");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ActionMemberAttributeFragmentToTextPhoneFragment that = (ActionMemberAttributeFragmentToTextPhoneFragment) object;
                if (this.arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
                    return false;
                } else if (this.getMode() != that.getMode()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With mode 2: 31*1+2 = 33, then 31*33 = 1023 plus the action id.
            result = 31 * result + this.getMode();
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Built from the getters, so it shows the current values after any setter calls.
            return "ActionMemberAttributeFragmentToTextPhoneFragment(actionId=" + this.getActionId() + "){mode=" + this.getMode() + "}";
        }
    }
}

/*
 * Builds the navigation requests that leave the ticket-management screen, one static factory per
 * destination, for use as androidx NavDirections. The download route needs no arguments and gets a
 * plain ActionOnlyNavDirections. Each other route is a nested class that keeps its arguments in a
 * private name-to-value map: the factory fills every key through a private constructor, and
 * optional chained setters overwrite single entries. getActionId and getArguments then supply the
 * action resource id and a Bundle built from that map. equals, hashCode and toString read the same
 * map, plus the action id.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.AddCartItem;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Only holds static factories and nested direction types; nothing here keeps state between calls.
 */
public class TicketManageFragmentDirections {
    /**
     * Private so the holder is never instantiated; callers use the static methods only.
     */
    private TicketManageFragmentDirections() {
    }

    /**
     * Returns a direction with just the download action id and no arguments, so the destination
     * receives no values from this screen.
     */
    @NonNull
    public static NavDirections actionTicketManageFragmentToTicketDownloadFragment() {
        return new ActionOnlyNavDirections(ResourceIds.id.action_ticketManageFragment_to_ticketDownloadFragment);
    }

    /**
     * Wraps the two ints and the optional cart item in a new auth direction; a null itemToAdd is
     * accepted and later written to the Bundle as a null Parcelable.
     */
    @NonNull
    public static ActionTicketManageFragmentToAuthFragment actionTicketManageFragmentToAuthFragment(int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
        return new ActionTicketManageFragmentToAuthFragment(destination, comeFrom, itemToAdd);
    }

    /**
     * Both arguments may be null; each is stored as given and resolved to Parcelable or
     * Serializable only when getArguments runs.
     */
    @NonNull
    public static ActionTicketManageFragmentToCartFragment actionTicketManageFragmentToCartFragment(@Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
        return new ActionTicketManageFragmentToCartFragment(itemToCart, promotion);
    }

    /**
     * A null key is stored as is and later sent as a null String; the two int types are boxed into
     * the map.
     */
    @NonNull
    public static ActionTicketManageFragmentToSearchFragment actionTicketManageFragmentToSearchFragment(@Nullable String key, int categoryType, int searchType) {
        return new ActionTicketManageFragmentToSearchFragment(key, categoryType, searchType);
    }

    /**
     * Unlike the other factories, this one rejects null for any of its three strings with an
     * IllegalArgumentException thrown by the constructor, so no half-built direction is returned.
     */
    @NonNull
    public static ActionTicketManageFragmentToMemberAttributeSignUpFragment actionTicketManageFragmentToMemberAttributeSignUpFragment(@NonNull String code, @NonNull String ac, @NonNull String pd) {
        return new ActionTicketManageFragmentToMemberAttributeSignUpFragment(code, ac, pd);
    }

    /**
     * eventId and ticketId may be null; valid is boxed to a Boolean so it can sit in the shared
     * map.
     */
    @NonNull
    public static ActionTicketManageFragmentToEventTicketInfoFragment actionTicketManageFragmentToEventTicketInfoFragment(@Nullable String eventId, boolean valid, @Nullable String ticketId) {
        return new ActionTicketManageFragmentToEventTicketInfoFragment(eventId, valid, ticketId);
    }

    /**
     * Direction to the auth screen carrying destination, comeFrom and an optional cart item;
     * instances can only be made through the outer factory because the constructor is private.
     */
    public static class ActionTicketManageFragmentToAuthFragment implements NavDirections {
        /**
         * Raw map from argument name to boxed value; the key strings here must match the Bundle
         * keys below and the names the receiving screen reads.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Every key is put here and no code removes one, so each later containsKey check on this
         * map holds for any instance built by the factory.
         */
        private ActionTicketManageFragmentToAuthFragment(int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
            this.arguments.put("destination", destination);
            this.arguments.put("comeFrom", comeFrom);
            this.arguments.put("itemToAdd", itemToAdd);
        }

        /**
         * Setters mutate this instance and return it for chaining; since equals and hashCode read
         * the same map, their results change after any setter call.
         */
        @NonNull
        public ActionTicketManageFragmentToAuthFragment setDestination(int destination) {
            this.arguments.put("destination", destination);
            return this;
        }

        @NonNull
        public ActionTicketManageFragmentToAuthFragment setComeFrom(int comeFrom) {
            this.arguments.put("comeFrom", comeFrom);
            return this;
        }

        @NonNull
        public ActionTicketManageFragmentToAuthFragment setItemToAdd(@Nullable AddCartItem itemToAdd) {
            this.arguments.put("itemToAdd", itemToAdd);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // A new Bundle is created on every call, so edits to a returned Bundle do not reach
            // this map.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("destination")) {
                // Unboxing the stored Integer; it is never null because only the int parameter of
                // the constructor or setter is ever put under this key.
                int destination = (int) this.arguments.get("destination");
                __result.putInt("destination", destination);
            }
            if (this.arguments.containsKey("comeFrom")) {
                int comeFrom = (int) this.arguments.get("comeFrom");
                __result.putInt("comeFrom", comeFrom);
            }
            if (this.arguments.containsKey("itemToAdd")) {
                AddCartItem itemToAdd = (AddCartItem) this.arguments.get("itemToAdd");
                // The choice is made from the declared AddCartItem type, not from the runtime
                // object. If the type is Parcelable, or the value is null, putParcelable is used;
                // casting null through Parcelable.class yields null, so a null item still appears
                // in the Bundle under this key.
                if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToAdd == null) {
                    __result.putParcelable("itemToAdd", (Parcelable) Parcelable.class.cast(itemToAdd));
                } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
                    __result.putSerializable("itemToAdd", (Serializable) Serializable.class.cast(itemToAdd));
                } else {
                    // A non-null item of a type that is neither Parcelable nor Serializable cannot
                    // go into a Bundle, so building the arguments fails here rather than at
                    // navigation time.
                    throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The same constant for every instance of this class, so action id never decides
            // equality between two instances of this type.
            return ResourceIds.id.action_ticketManageFragment_to_authFragment;
        }

        @SuppressWarnings("unchecked")
        public int getDestination() {
            // Same unboxing as in getArguments; safe because the constructor always stores an
            // Integer under this key.
            return (int) arguments.get("destination");
        }

        @SuppressWarnings("unchecked")
        public int getComeFrom() {
            return (int) arguments.get("comeFrom");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public AddCartItem getItemToAdd() {
            return (AddCartItem) arguments.get("itemToAdd");
        }

        /**
         * Two directions are equal only when they are of exactly the same class, hold the same set
         * of keys and have equal values for each, compared in declaration order.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionTicketManageFragmentToAuthFragment that = (ActionTicketManageFragmentToAuthFragment) object;
            // Key presence is compared before the value so that an absent key and a key mapped to
            // a default value would not be treated alike.
            if (arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
                return false;
            }
            if (getDestination() != that.getDestination()) {
                return false;
            }
            if (arguments.containsKey("comeFrom") != that.arguments.containsKey("comeFrom")) {
                return false;
            }
            if (getComeFrom() != that.getComeFrom()) {
                return false;
            }
            if (arguments.containsKey("itemToAdd") != that.arguments.containsKey("itemToAdd")) {
                return false;
            }
            // Null-safe comparison: two null items match, and a null against a non-null item does
            // not; otherwise AddCartItem.equals decides.
            if (getItemToAdd() != null ? !getItemToAdd().equals(that.getItemToAdd()) : that.getItemToAdd() != null) {
                return false;
            }
            // Kept for symmetry with hashCode, which also folds in the action id.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds each value in with the multiplier 31, starting from 1. For destination 2, comeFrom
         * 3 and a null item: 1*31+2=33, 33*31+3=1026, 1026*31+0=31806, then 31806*31=985986 plus
         * the action id. int overflow wraps silently, which still gives a stable hash.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + getDestination();
            result = 31 * result + getComeFrom();
            result = 31 * result + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the action id and every argument through its getter; a null item prints as the
         * text null.
         */
        @Override
        public String toString() {
            return "ActionTicketManageFragmentToAuthFragment(actionId=" + getActionId() + "){"
                + "destination=" + getDestination()
                + ", comeFrom=" + getComeFrom()
                + ", itemToAdd=" + getItemToAdd()
                + "}";
        }
    }

    /**
     * Direction to the cart screen carrying an optional item and optional promotion data, both
     * reference types with no int arguments.
     */
    public static class ActionTicketManageFragmentToCartFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionTicketManageFragmentToCartFragment(@Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
            // Both keys are always stored, even when null, so getArguments always writes both
            // Bundle entries.
            this.arguments.put("itemToCart", itemToCart);
            this.arguments.put("promotion", promotion);
        }

        @NonNull
        public ActionTicketManageFragmentToCartFragment setItemToCart(@Nullable AddCartItem itemToCart) {
            this.arguments.put("itemToCart", itemToCart);
            return this;
        }

        @NonNull
        public ActionTicketManageFragmentToCartFragment setPromotion(@Nullable PromotionLogData promotion) {
            this.arguments.put("promotion", promotion);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("itemToCart")) {
                // The cast cannot fail because only AddCartItem values or null are ever put under
                // this key.
                AddCartItem itemToCart = (AddCartItem) this.arguments.get("itemToCart");
                if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToCart == null) {
                    __result.putParcelable("itemToCart", (Parcelable) Parcelable.class.cast(itemToCart));
                } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
                    __result.putSerializable("itemToCart", (Serializable) Serializable.class.cast(itemToCart));
                } else {
                    throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Same Parcelable-then-Serializable rule as the item above, applied to the declared
            // PromotionLogData type; a null promotion again goes through putParcelable.
            if (this.arguments.containsKey("promotion")) {
                PromotionLogData promotion = (PromotionLogData) this.arguments.get("promotion");
                if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
                    __result.putParcelable("promotion", (Parcelable) Parcelable.class.cast(promotion));
                } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
                    __result.putSerializable("promotion", (Serializable) Serializable.class.cast(promotion));
                } else {
                    // Thrown only when a non-null promotion exists and PromotionLogData implements
                    // neither interface.
                    throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return ResourceIds.id.action_ticketManageFragment_to_cartFragment;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public AddCartItem getItemToCart() {
            return (AddCartItem) arguments.get("itemToCart");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public PromotionLogData getPromotion() {
            return (PromotionLogData) arguments.get("promotion");
        }

        /**
         * Compares itemToCart, then promotion, each by presence and then by null-safe equals, and
         * finally the action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionTicketManageFragmentToCartFragment that = (ActionTicketManageFragmentToCartFragment) object;
            if (arguments.containsKey("itemToCart") != that.arguments.containsKey("itemToCart")) {
                return false;
            }
            if (getItemToCart() != null ? !getItemToCart().equals(that.getItemToCart()) : that.getItemToCart() != null) {
                return false;
            }
            if (arguments.containsKey("promotion") != that.arguments.containsKey("promotion")) {
                return false;
            }
            if (getPromotion() != null ? !getPromotion().equals(that.getPromotion()) : that.getPromotion() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A null value contributes 0, so a null item and a null promotion give 1*31=31,
            // 31*31=961, then 961*31 plus the action id.
            result = 31 * result + (getItemToCart() != null ? getItemToCart().hashCode() : 0);
            result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Values print through their own toString, or as null when absent.
            return "ActionTicketManageFragmentToCartFragment(actionId=" + getActionId() + "){"
                + "itemToCart=" + getItemToCart()
                + ", promotion=" + getPromotion()
                + "}";
        }
    }

    /**
     * Direction to the search screen carrying an optional text key and two int type codes.
     */
    public static class ActionTicketManageFragmentToSearchFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionTicketManageFragmentToSearchFragment(@Nullable String key, int categoryType, int searchType) {
            // The key may be null; it is stored so the Bundle always has a key entry.
            this.arguments.put("key", key);
            this.arguments.put("categoryType", categoryType);
            this.arguments.put("searchType", searchType);
        }

        @NonNull
        public ActionTicketManageFragmentToSearchFragment setKey(@Nullable String key) {
            this.arguments.put("key", key);
            return this;
        }

        @NonNull
        public ActionTicketManageFragmentToSearchFragment setCategoryType(int categoryType) {
            this.arguments.put("categoryType", categoryType);
            return this;
        }

        @NonNull
        public ActionTicketManageFragmentToSearchFragment setSearchType(int searchType) {
            this.arguments.put("searchType", searchType);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("key")) {
                String key = (String) this.arguments.get("key");
                // putString accepts null, so a null search key is sent as an explicit null entry
                // rather than being left out.
                __result.putString("key", key);
            }
            if (this.arguments.containsKey("categoryType")) {
                // Unboxing is safe here because only ints are ever put under categoryType.
                int categoryType = (int) this.arguments.get("categoryType");
                __result.putInt("categoryType", categoryType);
            }
            if (this.arguments.containsKey("searchType")) {
                int searchType = (int) this.arguments.get("searchType");
                __result.putInt("searchType", searchType);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return ResourceIds.id.action_ticketManageFragment_to_searchFragment;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getKey() {
            return (String) arguments.get("key");
        }

        @SuppressWarnings("unchecked")
        public int getCategoryType() {
            // Returns the boxed int stored by the constructor or setCategoryType.
            return (int) arguments.get("categoryType");
        }

        @SuppressWarnings("unchecked")
        public int getSearchType() {
            return (int) arguments.get("searchType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionTicketManageFragmentToSearchFragment that = (ActionTicketManageFragmentToSearchFragment) object;
            // String keys are compared by presence, then by String.equals with nulls matching only
            // each other.
            if (arguments.containsKey("key") != that.arguments.containsKey("key")) {
                return false;
            }
            if (getKey() != null ? !getKey().equals(that.getKey()) : that.getKey() != null) {
                return false;
            }
            if (arguments.containsKey("categoryType") != that.arguments.containsKey("categoryType")) {
                return false;
            }
            // Primitive comparison after unboxing, so equal ints match regardless of which Integer
            // object holds them.
            if (getCategoryType() != that.getCategoryType()) {
                return false;
            }
            if (arguments.containsKey("searchType") != that.arguments.containsKey("searchType")) {
                return false;
            }
            if (getSearchType() != that.getSearchType()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // String.hashCode of the key, or 0 for null, is folded in first, followed by the two
            // int codes and the action id.
            result = 31 * result + (getKey() != null ? getKey().hashCode() : 0);
            result = 31 * result + getCategoryType();
            result = 31 * result + getSearchType();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists key, categoryType and searchType after the action id in the same order as
            // equals and hashCode.
            return "ActionTicketManageFragmentToSearchFragment(actionId=" + getActionId() + "){"
                + "key=" + getKey()
                + ", categoryType=" + getCategoryType()
                + ", searchType=" + getSearchType()
                + "}";
        }
    }

    /**
     * Direction to the member sign-up screen; all three String arguments are required and null is
     * rejected at runtime, not only flagged by the annotations.
     */
    public static class ActionTicketManageFragmentToMemberAttributeSignUpFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Each argument is checked just before it is put; a later null still throws, and since the
         * constructor fails, no partially filled instance is ever returned.
         */
        private ActionTicketManageFragmentToMemberAttributeSignUpFragment(@NonNull String code, @NonNull String ac, @NonNull String pd) {
            if (code == null) {
                throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("code", code);
            if (ac == null) {
                throw new IllegalArgumentException("Argument \"ac\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ac", ac);
            if (pd == null) {
                throw new IllegalArgumentException("Argument \"pd\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("pd", pd);
        }

        /**
         * The check runs before the put, so a rejected null leaves the previous value in place and
         * the instance still usable.
         */
        @NonNull
        public ActionTicketManageFragmentToMemberAttributeSignUpFragment setCode(@NonNull String code) {
            if (code == null) {
                throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("code", code);
            return this;
        }

        @NonNull
        public ActionTicketManageFragmentToMemberAttributeSignUpFragment setAc(@NonNull String ac) {
            if (ac == null) {
                throw new IllegalArgumentException("Argument \"ac\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ac", ac);
            return this;
        }

        @NonNull
        public ActionTicketManageFragmentToMemberAttributeSignUpFragment setPd(@NonNull String pd) {
            if (pd == null) {
                throw new IllegalArgumentException("Argument \"pd\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("pd", pd);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // All three keys are always present and non-null, so each Bundle entry always gets a
            // real string.
            if (this.arguments.containsKey("code")) {
                String code = (String) this.arguments.get("code");
                __result.putString("code", code);
            }
            if (this.arguments.containsKey("ac")) {
                String ac = (String) this.arguments.get("ac");
                __result.putString("ac", ac);
            }
            if (this.arguments.containsKey("pd")) {
                String pd = (String) this.arguments.get("pd");
                __result.putString("pd", pd);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return ResourceIds.id.action_ticketManageFragment_to_memberAttributeSignUpFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCode() {
            return (String) arguments.get("code");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getAc() {
            return (String) arguments.get("ac");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPd() {
            return (String) arguments.get("pd");
        }

        /**
         * The null-handling branches below cannot match for instances built here, since no value
         * can be null; comparison reduces to String.equals on each field.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionTicketManageFragmentToMemberAttributeSignUpFragment that = (ActionTicketManageFragmentToMemberAttributeSignUpFragment) object;
            if (arguments.containsKey("code") != that.arguments.containsKey("code")) {
                return false;
            }
            if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
                return false;
            }
            if (arguments.containsKey("ac") != that.arguments.containsKey("ac")) {
                return false;
            }
            if (getAc() != null ? !getAc().equals(that.getAc()) : that.getAc() != null) {
                return false;
            }
            if (arguments.containsKey("pd") != that.arguments.containsKey("pd")) {
                return false;
            }
            if (getPd() != null ? !getPd().equals(that.getPd()) : that.getPd() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With no nulls possible, each step is 31 times the running result plus that string's
            // hashCode.
            result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
            result = 31 * result + (getAc() != null ? getAc().hashCode() : 0);
            result = 31 * result + (getPd() != null ? getPd().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints all three strings in full next to the action id.
            return "ActionTicketManageFragmentToMemberAttributeSignUpFragment(actionId=" + getActionId() + "){"
                + "code=" + getCode()
                + ", ac=" + getAc()
                + ", pd=" + getPd()
                + "}";
        }
    }

    /**
     * Direction to the event ticket info screen carrying two optional ids and a validity flag.
     */
    public static class ActionTicketManageFragmentToEventTicketInfoFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionTicketManageFragmentToEventTicketInfoFragment(@Nullable String eventId, boolean valid, @Nullable String ticketId) {
            this.arguments.put("eventId", eventId);
            // Autoboxed to Boolean; getValid and getArguments later unbox it, which cannot fail
            // since only booleans are put here.
            this.arguments.put("valid", valid);
            this.arguments.put("ticketId", ticketId);
        }

        @NonNull
        public ActionTicketManageFragmentToEventTicketInfoFragment setEventId(@Nullable String eventId) {
            this.arguments.put("eventId", eventId);
            return this;
        }

        @NonNull
        public ActionTicketManageFragmentToEventTicketInfoFragment setValid(boolean valid) {
            this.arguments.put("valid", valid);
            return this;
        }

        @NonNull
        public ActionTicketManageFragmentToEventTicketInfoFragment setTicketId(@Nullable String ticketId) {
            this.arguments.put("ticketId", ticketId);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("eventId")) {
                String eventId = (String) this.arguments.get("eventId");
                // A null eventId becomes an explicit null String entry in the Bundle.
                __result.putString("eventId", eventId);
            }
            if (this.arguments.containsKey("valid")) {
                // Unboxing the stored Boolean; both the constructor and setValid always put a
                // non-null value.
                boolean valid = (boolean) this.arguments.get("valid");
                __result.putBoolean("valid", valid);
            }
            if (this.arguments.containsKey("ticketId")) {
                String ticketId = (String) this.arguments.get("ticketId");
                __result.putString("ticketId", ticketId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return ResourceIds.id.action_ticketManageFragment_to_eventTicketInfoFragment;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getEventId() {
            return (String) arguments.get("eventId");
        }

        @SuppressWarnings("unchecked")
        public boolean getValid() {
            // Returns the flag as a primitive, so callers never see null for it.
            return (boolean) arguments.get("valid");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getTicketId() {
            return (String) arguments.get("ticketId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionTicketManageFragmentToEventTicketInfoFragment that = (ActionTicketManageFragmentToEventTicketInfoFragment) object;
            if (arguments.containsKey("eventId") != that.arguments.containsKey("eventId")) {
                return false;
            }
            if (getEventId() != null ? !getEventId().equals(that.getEventId()) : that.getEventId() != null) {
                return false;
            }
            if (arguments.containsKey("valid") != that.arguments.containsKey("valid")) {
                return false;
            }
            // Primitive boolean comparison after unboxing.
            if (getValid() != that.getValid()) {
                return false;
            }
            if (arguments.containsKey("ticketId") != that.arguments.containsKey("ticketId")) {
                return false;
            }
            if (getTicketId() != null ? !getTicketId().equals(that.getTicketId()) : that.getTicketId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getEventId() != null ? getEventId().hashCode() : 0);
            // The flag adds 1 when true and 0 when false, so two directions differing only in
            // valid have different hashes.
            result = 31 * result + (getValid() ? 1 : 0);
            result = 31 * result + (getTicketId() != null ? getTicketId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows eventId, valid and ticketId after the action id; null ids print as null.
            return "ActionTicketManageFragmentToEventTicketInfoFragment(actionId=" + getActionId() + "){"
                + "eventId=" + getEventId()
                + ", valid=" + getValid()
                + ", ticketId=" + getTicketId()
                + "}";
        }
    }
}

/*
 * Builds the navigation actions that leave the binding screen, one NavDirections class per target:
 * authentication, binding detail, binding options and cart. A static factory takes each action's
 * arguments, a private HashMap inside the action holds them, and getArguments copies them into a
 * Bundle under the same string keys, picking putInt, putParcelable or putSerializable by declared
 * type. getActionId ties each class to one id from ResourceIds, and equals, hashCode and toString
 * cover the stored arguments plus that id. Setters return the same instance, so a caller can
 * adjust arguments after the factory call and before handing the object on.
 */
package edu.dalvotix.oa.plus.ticket.member.binding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.AddCartItem;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingOptionList;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holder for static factories only; each call returns a new action object, so two calls never
 * share argument state.
 */
public class BindingFragmentDirections {
    /**
     * Private so no instance of the holder can be made; only the nested action classes are
     * instantiated.
     */
    private BindingFragmentDirections() {}

    /**
     * All three arguments are taken positionally; destination and comeFrom are stored boxed, and a
     * null itemToAdd still creates the "itemToAdd" key.
     */
    @NonNull
    public static ActionBindingFragmentToAuthFragment actionBindingFragmentToAuthFragment(
        int destination, int comeFrom, @Nullable AddCartItem itemToAdd
    ) {
        return new ActionBindingFragmentToAuthFragment(destination, comeFrom, itemToAdd);
    }

    /**
     * A null bindingData makes the constructor throw IllegalArgumentException, so every returned
     * action carries a non-null value.
     */
    @NonNull
    public static ActionBindingFragmentToBindingDetailFragment actionBindingFragmentToBindingDetailFragment(
        @NonNull MemberBindingDto bindingData
    ) {
        return new ActionBindingFragmentToBindingDetailFragment(bindingData);
    }

    /**
     * Same null rule as the detail factory: a null memberOptionList is rejected with
     * IllegalArgumentException before any action exists.
     */
    @NonNull
    public static ActionBindingFragmentToBindingOptionFragment actionBindingFragmentToBindingOptionFragment(
        @NonNull MemberBindingOptionList memberOptionList
    ) {
        return new ActionBindingFragmentToBindingOptionFragment(memberOptionList);
    }

    /**
     * Both values may be null; each is still stored, so the resulting Bundle holds both keys even
     * when their values are null.
     */
    @NonNull
    public static ActionBindingFragmentToCartFragment actionBindingFragmentToCartFragment(
        @Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion
    ) {
        return new ActionBindingFragmentToCartFragment(itemToCart, promotion);
    }

    /**
     * Carries destination, comeFrom and itemToAdd to the authentication screen; the two ints are
     * kept as Integer objects and read back with an unboxing cast.
     */
    public static class ActionBindingFragmentToAuthFragment implements NavDirections {
        /**
         * Raw map keyed by argument name; the casts in the getters rely on each setter putting the
         * matching type under its own key.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Puts every key here, so the containsKey checks in getArguments and equals always find
         * all three keys present.
         */
        private ActionBindingFragmentToAuthFragment(
            int destination, int comeFrom, @Nullable AddCartItem itemToAdd
        ) {
            arguments.put("destination", destination);
            arguments.put("comeFrom", comeFrom);
            arguments.put("itemToAdd", itemToAdd);
        }

        /**
         * Overwrites the earlier value under the same key; no range check is made on the int.
         */
        @NonNull
        public ActionBindingFragmentToAuthFragment setDestination(int destination) {
            arguments.put("destination", destination);
            return this;
        }

        @NonNull
        public ActionBindingFragmentToAuthFragment setComeFrom(int comeFrom) {
            arguments.put("comeFrom", comeFrom);
            return this;
        }

        @NonNull
        public ActionBindingFragmentToAuthFragment setItemToAdd(
            @Nullable AddCartItem itemToAdd
        ) {
            arguments.put("itemToAdd", itemToAdd);
            return this;
        }

        /**
         * Builds a fresh Bundle on each call, so values changed through setters after an earlier
         * call show up in the next one.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key test guards the unboxing cast; since the constructor stores both ints, these
            // branches always run.
            if (arguments.containsKey("destination")) {
                int destination = (int) arguments.get("destination");
                __result.putInt("destination", destination);
            }
            if (arguments.containsKey("comeFrom")) {
                int comeFrom = (int) arguments.get("comeFrom");
                __result.putInt("comeFrom", comeFrom);
            }
            if (arguments.containsKey("itemToAdd")) {
                AddCartItem itemToAdd = (AddCartItem) arguments.get("itemToAdd");
                // The test is on the declared class, not the runtime object, so every non-null
                // instance takes the same branch; a null item goes through putParcelable so the
                // Bundle still holds the key with a null value.
                if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToAdd == null) {
                    __result.putParcelable("itemToAdd", (Parcelable) Parcelable.class.cast(itemToAdd));
                } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
                    __result.putSerializable("itemToAdd", (Serializable) Serializable.class.cast(itemToAdd));
                } else {
                    // Reached only for a non-null item when AddCartItem is neither Parcelable nor
                    // Serializable, and it aborts the whole Bundle build.
                    throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Fixed per class; equals and hashCode fold it in alongside the arguments.
         */
        @Override
        public int getActionId() {
            return ResourceIds.id.action_bindingFragment_to_authFragment;
        }

        /**
         * Unboxes the stored Integer; a missing key would throw NullPointerException, which the
         * constructor rules out.
         */
        @SuppressWarnings("unchecked")
        public int getDestination() {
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
         * Two actions are equal only when they share the class, the key set, equal argument values
         * and the action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionBindingFragmentToAuthFragment that = (ActionBindingFragmentToAuthFragment) object;
            // Key presence is compared before values so that an absent key on one side and a
            // stored null on the other are told apart.
            if (arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
                return false;
            }
            // Unboxed ints are compared with != directly.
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
            // Null-aware test: two null items match, a null and a non-null do not, and otherwise
            // AddCartItem.equals decides.
            if (getItemToAdd() != null ? !getItemToAdd().equals(that.getItemToAdd()) : that.getItemToAdd() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        /**
         * Folds the same fields equals compares, in the same order, so equal actions get equal
         * hashes.
         */
        @Override
        public int hashCode() {
            int result = 1;
            // Example with destination 2, comeFrom 3, a null item and action id A: 1 becomes 33,
            // then 1026, then 31806 since null adds 0, then 985986 + A.
            result = 31 * result + getDestination();
            result = 31 * result + getComeFrom();
            result = 31 * result + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Shows the action id and every argument; a null item prints as the text null.
         */
        @Override
        public String toString() {
            return "ActionBindingFragmentToAuthFragment(actionId=" + getActionId() + "){"
                   + "destination=" + getDestination()
                   + ", comeFrom=" + getComeFrom()
                   + ", itemToAdd=" + getItemToAdd()
                   + "}";
        }
    }

    /**
     * Carries one required MemberBindingDto to the binding detail screen.
     */
    public static class ActionBindingFragmentToBindingDetailFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionBindingFragmentToBindingDetailFragment(
            @NonNull MemberBindingDto bindingData
        ) {
            // The annotation does not stop null at runtime, so this check throws before the map is
            // filled.
            if (bindingData == null) {
                throw new IllegalArgumentException("Argument \"bindingData\" is marked as non-null but was passed a null value.");
            }
            arguments.put("bindingData", bindingData);
        }

        /**
         * Repeats the constructor's null guard so the non-null rule also holds after construction.
         */
        @NonNull
        public ActionBindingFragmentToBindingDetailFragment setBindingData(
            @NonNull MemberBindingDto bindingData
        ) {
            if (bindingData == null) {
                throw new IllegalArgumentException("Argument \"bindingData\" is marked as non-null but was passed a null value.");
            }
            arguments.put("bindingData", bindingData);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("bindingData")) {
                MemberBindingDto bindingData = (MemberBindingDto) arguments.get("bindingData");
                // With both guards in place the null branch is never taken here; the Parcelable or
                // Serializable choice rests only on the declared MemberBindingDto type.
                if (Parcelable.class.isAssignableFrom(MemberBindingDto.class) || bindingData == null) {
                    __result.putParcelable("bindingData", (Parcelable) Parcelable.class.cast(bindingData));
                } else if (Serializable.class.isAssignableFrom(MemberBindingDto.class)) {
                    __result.putSerializable("bindingData", (Serializable) Serializable.class.cast(bindingData));
                } else {
                    throw new UnsupportedOperationException(MemberBindingDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return ResourceIds.id.action_bindingFragment_to_bindingDetailFragment;
        }

        /**
         * Returns what the constructor or setter stored, which the guards keep non-null.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public MemberBindingDto getBindingData() {
            return (MemberBindingDto) arguments.get("bindingData");
        }

        /**
         * Same scheme as the authentication action, reduced to a single argument.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionBindingFragmentToBindingDetailFragment that = (ActionBindingFragmentToBindingDetailFragment) object;
            if (arguments.containsKey("bindingData") != that.arguments.containsKey("bindingData")) {
                return false;
            }
            if (getBindingData() != null ? !getBindingData().equals(that.getBindingData()) : that.getBindingData() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        /**
         * Example: a binding hash h and action id A give 31 * (31 + h) + A, with int overflow
         * wrapping silently.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getBindingData() != null ? getBindingData().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionBindingFragmentToBindingDetailFragment(actionId=" + getActionId() + "){"
                   + "bindingData=" + getBindingData()
                   + "}";
        }
    }

    /**
     * Carries one required MemberBindingOptionList to the option screen, with the same null guards
     * as the detail action.
     */
    public static class ActionBindingFragmentToBindingOptionFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionBindingFragmentToBindingOptionFragment(
            @NonNull MemberBindingOptionList memberOptionList
        ) {
            if (memberOptionList == null) {
                throw new IllegalArgumentException("Argument \"memberOptionList\" is marked as non-null but was passed a null value.");
            }
            arguments.put("memberOptionList", memberOptionList);
        }

        /**
         * Rejects null so the getter can stay marked non-null.
         */
        @NonNull
        public ActionBindingFragmentToBindingOptionFragment setMemberOptionList(
            @NonNull MemberBindingOptionList memberOptionList
        ) {
            if (memberOptionList == null) {
                throw new IllegalArgumentException("Argument \"memberOptionList\" is marked as non-null but was passed a null value.");
            }
            arguments.put("memberOptionList", memberOptionList);
            return this;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("memberOptionList")) {
                MemberBindingOptionList memberOptionList = (MemberBindingOptionList) arguments.get("memberOptionList");
                // As in the other actions, the branch depends on the declared
                // MemberBindingOptionList type, and the exception below fires only if that type is
                // neither Parcelable nor Serializable.
                if (Parcelable.class.isAssignableFrom(MemberBindingOptionList.class) || memberOptionList == null) {
                    __result.putParcelable("memberOptionList", (Parcelable) Parcelable.class.cast(memberOptionList));
                } else if (Serializable.class.isAssignableFrom(MemberBindingOptionList.class)) {
                    __result.putSerializable("memberOptionList", (Serializable) Serializable.class.cast(memberOptionList));
                } else {
                    throw new UnsupportedOperationException(MemberBindingOptionList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return ResourceIds.id.action_bindingFragment_to_bindingOptionFragment;
        }

        /**
         * Reads back the stored list; the constructor and setter guards mean it is never null.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public MemberBindingOptionList getMemberOptionList() {
            return (MemberBindingOptionList) arguments.get("memberOptionList");
        }

        /**
         * Compares key presence, then the list by equals, then the action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionBindingFragmentToBindingOptionFragment that = (ActionBindingFragmentToBindingOptionFragment) object;
            if (arguments.containsKey("memberOptionList") != that.arguments.containsKey("memberOptionList")) {
                return false;
            }
            if (getMemberOptionList() != null ? !getMemberOptionList().equals(that.getMemberOptionList()) : that.getMemberOptionList() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        /**
         * Example: a list hash h and action id A give 31 * (31 + h) + A, the same fold as the
         * detail action.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getMemberOptionList() != null ? getMemberOptionList().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionBindingFragmentToBindingOptionFragment(actionId=" + getActionId() + "){"
                   + "memberOptionList=" + getMemberOptionList()
                   + "}";
        }
    }

    /**
     * Carries an optional cart item and an optional promotion to the cart screen; both keys are
     * set even when their values are null.
     */
    public static class ActionBindingFragmentToCartFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * No null check is made for either value, matching the Nullable marks.
         */
        private ActionBindingFragmentToCartFragment(
            @Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion
        ) {
            arguments.put("itemToCart", itemToCart);
            arguments.put("promotion", promotion);
        }

        @NonNull
        public ActionBindingFragmentToCartFragment setItemToCart(
            @Nullable AddCartItem itemToCart
        ) {
            arguments.put("itemToCart", itemToCart);
            return this;
        }

        @NonNull
        public ActionBindingFragmentToCartFragment setPromotion(@Nullable PromotionLogData promotion) {
            arguments.put("promotion", promotion);
            return this;
        }

        /**
         * Handles the two keys one after the other, item first; an unsupported promotion type
         * throws even after the item was added, and the partial Bundle is dropped.
         */
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("itemToCart")) {
                AddCartItem itemToCart = (AddCartItem) arguments.get("itemToCart");
                if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToCart == null) {
                    __result.putParcelable("itemToCart", (Parcelable) Parcelable.class.cast(itemToCart));
                } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
                    __result.putSerializable("itemToCart", (Serializable) Serializable.class.cast(itemToCart));
                } else {
                    throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Same per-key pattern as the item: a null promotion is stored through putParcelable
            // so the key stays present.
            if (arguments.containsKey("promotion")) {
                PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
                if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
                    __result.putParcelable("promotion", (Parcelable) Parcelable.class.cast(promotion));
                } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
                    __result.putSerializable("promotion", (Serializable) Serializable.class.cast(promotion));
                } else {
                    throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return ResourceIds.id.action_bindingFragment_to_cartFragment;
        }

        /**
         * May return null because the factory and setter both accept null.
         */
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
         * Checks item then promotion, each by key presence and null-aware equality, and the action
         * id last.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionBindingFragmentToCartFragment that = (ActionBindingFragmentToCartFragment) object;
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

        /**
         * Example with a null item, promotion hash p and action id A: 1 becomes 31, then 961 + p,
         * then 31 * (961 + p) + A.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getItemToCart() != null ? getItemToCart().hashCode() : 0);
            result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints both arguments after the action id; either may appear as null.
         */
        @Override
        public String toString() {
            return "ActionBindingFragmentToCartFragment(actionId=" + getActionId() + "){"
                   + "itemToCart=" + getItemToCart()
                   + ", promotion=" + getPromotion()
                   + "}";
        }
    }
}

/*
 * Offers one static factory per navigation action leaving the refund-policy screen. Each factory
 * returns a NavDirections object that pairs a fixed action id from ResourceIds with the arguments
 * for the target screen. Each action class keeps its arguments in a raw HashMap filled by its
 * private constructor, lets callers change them through chained setters, and turns them into a
 * Bundle in getArguments. A NavController navigating with one of these objects uses getActionId to
 * pick the action and getArguments for the destination's arguments, so the key strings must match
 * those the target screen reads.
 */
package edu.dalvotix.oa.plus.ticket.order.refund;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.AddCartItem;
import edu.dalvotix.oa.plus.ticket.model.PolicyDto;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;

import java.io.Serializable;
import java.util.HashMap;

public class RefundPolicyFragmentDirections {

    /**
     * Never instantiated; callers use only the static factories.
     */
    private RefundPolicyFragmentDirections() {
    }

    @NonNull
    public static ActionRefundPolicyFragmentToAuthFragment actionRefundPolicyFragmentToAuthFragment(int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
        return new ActionRefundPolicyFragmentToAuthFragment(destination, comeFrom, itemToAdd);
    }

    @NonNull
    public static ActionRefundPolicyFragmentToPolicyFragment actionRefundPolicyFragmentToPolicyFragment(@NonNull String title, @NonNull PolicyDto policy) {
        return new ActionRefundPolicyFragmentToPolicyFragment(title, policy);
    }

    @NonNull
    public static ActionRefundPolicyFragmentToRefundSelectFragment actionRefundPolicyFragmentToRefundSelectFragment(@NonNull String orderId) {
        return new ActionRefundPolicyFragmentToRefundSelectFragment(orderId);
    }

    @NonNull
    public static ActionRefundPolicyFragmentToCartFragment actionRefundPolicyFragmentToCartFragment(@Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
        return new ActionRefundPolicyFragmentToCartFragment(itemToCart, promotion);
    }

    @SuppressWarnings("unused")
    public static class ActionRefundPolicyFragmentToAuthFragment implements NavDirections {
        /**
         * The int arguments sit here as boxed Integer values and are unboxed by the getters' (int)
         * casts. This works because the constructor always puts both keys; an absent key would
         * give a NullPointerException.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        private ActionRefundPolicyFragmentToAuthFragment(int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
            arguments.put("destination", destination);
            arguments.put("comeFrom", comeFrom);
            arguments.put("itemToAdd", itemToAdd);
        }

        @SuppressWarnings("unused")
        @NonNull
        public ActionRefundPolicyFragmentToAuthFragment setDestination(int destination) {
            // Setters change this same instance and return it for chaining. Because equals and
            // hashCode read the map, an instance changed while it serves as a key in a hash-based
            // collection can no longer be found there.
            arguments.put("destination", destination);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public ActionRefundPolicyFragmentToAuthFragment setComeFrom(int comeFrom) {
            arguments.put("comeFrom", comeFrom);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public ActionRefundPolicyFragmentToAuthFragment setItemToAdd(@Nullable AddCartItem itemToAdd) {
            arguments.put("itemToAdd", itemToAdd);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each argument is copied only if its key is present. The constructor puts all three
            // keys, so all three always reach the bundle, with the ints written through putInt.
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
                // A null item takes the Parcelable branch whatever AddCartItem's type, so the key
                // is still written, with a null value. A non-null item goes in as Parcelable when
                // the class implements it, otherwise as Serializable, and otherwise getArguments
                // throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToAdd == null) {
                    __result.putParcelable("itemToAdd", Parcelable.class.cast(itemToAdd));
                } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
                    __result.putSerializable("itemToAdd", Serializable.class.cast(itemToAdd));
                } else {
                    throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // A constant per class, so every instance of this action returns the same id.
            return ResourceIds.id.action_refundPolicyFragment_to_authFragment;
        }

        @SuppressWarnings("unused")
        public int getDestination() {
            return (int) arguments.get("destination");
        }

        @SuppressWarnings("unused")
        public int getComeFrom() {
            return (int) arguments.get("comeFrom");
        }

        @SuppressWarnings("unused")
        @Nullable
        public AddCartItem getItemToAdd() {
            return (AddCartItem) arguments.get("itemToAdd");
        }

        @Override
        public boolean equals(Object object) {;
            if (this == object) {
                 return true; 
            }
            if (object == null || getClass() != object.getClass()) {
                 return false; 
            }
            ActionRefundPolicyFragmentToAuthFragment that = (ActionRefundPolicyFragmentToAuthFragment) object;
            // For each argument, key presence is compared first and then the value. The ints are
            // compared with != and the item with equals, where null matches only null.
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
            if (getItemToAdd() != null ? !getItemToAdd().equals(that.getItemToAdd()) : that.getItemToAdd() != null) {
                 return false; 
            }
            if (getActionId() != that.getActionId()) {
                 return false; 
            }
            return true;
        }

        @Override
        public int hashCode() {;
            int __result = 1;
            // Folds each value in with multiplier 31. With destination 2, comeFrom 3 and a null
            // item, the running value goes 33, then 1026, then 31806, and the result is 31806*31 +
            // actionId = 985986 + actionId, wrapping on int overflow.
            __result = 31 * __result + getDestination();
            __result = 31 * __result + getComeFrom();
            __result = 31 * __result + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0);
            __result = 31 * __result + getActionId();
            return __result;
        }

        @NonNull
        @Override
        public String toString() {;
            // Prints the action id first and then each argument through its own toString, showing
            // "null" for a null item.
            return "ActionRefundPolicyFragmentToAuthFragment(actionId=" + getActionId() + "){"
                + "destination=" + getDestination()
                + ", comeFrom=" + getComeFrom()
                + ", itemToAdd=" + getItemToAdd()
                + "}";
        }
    }

    @SuppressWarnings("unused")
    public static class ActionRefundPolicyFragmentToPolicyFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        private ActionRefundPolicyFragmentToPolicyFragment(@NonNull String title, @NonNull PolicyDto policy) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            if (policy == null) {
                throw new IllegalArgumentException("Argument \"policy\" is marked as non-null but was passed a null value.");
            }
            arguments.put("title", title);
            arguments.put("policy", policy);
        }

        @SuppressWarnings("unused")
        @NonNull
        public ActionRefundPolicyFragmentToPolicyFragment setTitle(@NonNull String title) {
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            arguments.put("title", title);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public ActionRefundPolicyFragmentToPolicyFragment setPolicy(@NonNull PolicyDto policy) {
            if (policy == null) {
                throw new IllegalArgumentException("Argument \"policy\" is marked as non-null but was passed a null value.");
            }
            arguments.put("policy", policy);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("title")) {
                String title = (String) arguments.get("title");
                __result.putString("title", title);
            }
            if (arguments.containsKey("policy")) {
                PolicyDto policy = (PolicyDto) arguments.get("policy");
                // policy is never null through this class's constructor or setters, so the branch
                // depends only on PolicyDto's type. If the class implements neither Parcelable nor
                // Serializable, every getArguments call throws.
                if (Parcelable.class.isAssignableFrom(PolicyDto.class) || policy == null) {
                    __result.putParcelable("policy", Parcelable.class.cast(policy));
                } else if (Serializable.class.isAssignableFrom(PolicyDto.class)) {
                    __result.putSerializable("policy", Serializable.class.cast(policy));
                } else {
                    throw new UnsupportedOperationException(PolicyDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return ResourceIds.id.action_refundPolicyFragment_to_policyFragment;
        }

        @SuppressWarnings("unused")
        @NonNull
        public String getTitle() {
            return (String) arguments.get("title");
        }

        @SuppressWarnings("unused")
        @NonNull
        public PolicyDto getPolicy() {
            return (PolicyDto) arguments.get("policy");
        }

        @Override
        public boolean equals(Object object) {;
            if (this == object) {
                 return true; 
            }
            if (object == null || getClass() != object.getClass()) {
                 return false; 
            }
            ActionRefundPolicyFragmentToPolicyFragment that = (ActionRefundPolicyFragmentToPolicyFragment) object;
            // Two instances are equal only when both hold the same keys, their title strings and
            // policies are equal, and their action ids match.
            if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
                 return false; 
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                 return false; 
            }
            if (arguments.containsKey("policy") != that.arguments.containsKey("policy")) {
                 return false; 
            }
            if (getPolicy() != null ? !getPolicy().equals(that.getPolicy()) : that.getPolicy() != null) {
                 return false; 
            }
            if (getActionId() != that.getActionId()) {
                 return false; 
            }
            return true;
        }

        @Override
        public int hashCode() {;
            int __result = 1;
            // Uses the same 31-based fold as the other actions: the title hash, then the policy
            // hash, then the action id, with the running value multiplied by 31 before each
            // addition.
            __result = 31 * __result + (getTitle() != null ? getTitle().hashCode() : 0);
            __result = 31 * __result + (getPolicy() != null ? getPolicy().hashCode() : 0);
            __result = 31 * __result + getActionId();
            return __result;
        }

        @NonNull
        @Override
        public String toString() {;
            return "ActionRefundPolicyFragmentToPolicyFragment(actionId=" + getActionId() + "){"
                + "title=" + getTitle()
                + ", policy=" + getPolicy()
                + "}";
        }
    }

    @SuppressWarnings("unused")
    public static class ActionRefundPolicyFragmentToRefundSelectFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        private ActionRefundPolicyFragmentToRefundSelectFragment(@NonNull String orderId) {
            if (orderId == null) {
                throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("orderId", orderId);
        }

        @SuppressWarnings("unused")
        @NonNull
        public ActionRefundPolicyFragmentToRefundSelectFragment setOrderId(@NonNull String orderId) {
            if (orderId == null) {
                throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("orderId", orderId);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("orderId")) {
                String orderId = (String) arguments.get("orderId");
                __result.putString("orderId", orderId);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return ResourceIds.id.action_refundPolicyFragment_to_refundSelectFragment;
        }

        @SuppressWarnings("unused")
        @NonNull
        public String getOrderId() {
            return (String) arguments.get("orderId");
        }

        @Override
        public boolean equals(Object object) {;
            if (this == object) {
                 return true; 
            }
            if (object == null || getClass() != object.getClass()) {
                 return false; 
            }
            ActionRefundPolicyFragmentToRefundSelectFragment that = (ActionRefundPolicyFragmentToRefundSelectFragment) object;
            if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
                 return false; 
            }
            if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
                 return false; 
            }
            if (getActionId() != that.getActionId()) {
                 return false; 
            }
            return true;
        }

        @Override
        public int hashCode() {;
            int __result = 1;
            // With an orderId hash of h, the result is (31*1 + h)*31 + actionId = 961 + 31*h +
            // actionId, wrapping on overflow.
            __result = 31 * __result + (getOrderId() != null ? getOrderId().hashCode() : 0);
            __result = 31 * __result + getActionId();
            return __result;
        }

        @NonNull
        @Override
        public String toString() {;
            return "ActionRefundPolicyFragmentToRefundSelectFragment(actionId=" + getActionId() + "){"
                + "orderId=" + getOrderId()
                + "}";
        }
    }

    @SuppressWarnings("unused")
    public static class ActionRefundPolicyFragmentToCartFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unused")
        private ActionRefundPolicyFragmentToCartFragment(@Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
            arguments.put("itemToCart", itemToCart);
            arguments.put("promotion", promotion);
        }

        @SuppressWarnings("unused")
        @NonNull
        public ActionRefundPolicyFragmentToCartFragment setItemToCart(@Nullable AddCartItem itemToCart) {
            arguments.put("itemToCart", itemToCart);
            return this;
        }

        @SuppressWarnings("unused")
        @NonNull
        public ActionRefundPolicyFragmentToCartFragment setPromotion(@Nullable PromotionLogData promotion) {
            arguments.put("promotion", promotion);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("itemToCart")) {
                AddCartItem itemToCart = (AddCartItem) arguments.get("itemToCart");
                // Follows the same rules as itemToAdd in the auth action: null or a Parcelable
                // type goes through putParcelable, a Serializable type through putSerializable,
                // and any other type throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToCart == null) {
                    __result.putParcelable("itemToCart", Parcelable.class.cast(itemToCart));
                } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
                    __result.putSerializable("itemToCart", Serializable.class.cast(itemToCart));
                } else {
                    throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("promotion")) {
                PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
                // PromotionLogData is checked on its own, after itemToCart has already been put,
                // so an unsupported promotion type makes the call throw even when the item was
                // written without trouble.
                if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
                    __result.putParcelable("promotion", Parcelable.class.cast(promotion));
                } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
                    __result.putSerializable("promotion", Serializable.class.cast(promotion));
                } else {
                    throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            return ResourceIds.id.action_refundPolicyFragment_to_cartFragment;
        }

        @SuppressWarnings("unused")
        @Nullable
        public AddCartItem getItemToCart() {
            return (AddCartItem) arguments.get("itemToCart");
        }

        @SuppressWarnings("unused")
        @Nullable
        public PromotionLogData getPromotion() {
            return (PromotionLogData) arguments.get("promotion");
        }

        @Override
        public boolean equals(Object object) {;
            if (this == object) {
                 return true; 
            }
            if (object == null || getClass() != object.getClass()) {
                 return false; 
            }
            ActionRefundPolicyFragmentToCartFragment that = (ActionRefundPolicyFragmentToCartFragment) object;
            // Equal only if each key's presence matches and the item and promotion match by
            // equals, with null matching only null.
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
        public int hashCode() {;
            int __result = 1;
            // Null arguments hash as 0. With both null, the running value goes 31, then 961, and
            // the result is 961*31 + actionId = 29791 + actionId.
            __result = 31 * __result + (getItemToCart() != null ? getItemToCart().hashCode() : 0);
            __result = 31 * __result + (getPromotion() != null ? getPromotion().hashCode() : 0);
            __result = 31 * __result + getActionId();
            return __result;
        }

        @NonNull
        @Override
        public String toString() {;
            return "ActionRefundPolicyFragmentToCartFragment(actionId=" + getActionId() + "){"
                + "itemToCart=" + getItemToCart()
                + ", promotion=" + getPromotion()
                + "}";
        }
    }
}

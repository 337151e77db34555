/*
 * Holds the cart screen's two navigation arguments, itemToCart and promotion, in a map keyed by
 * name and converts them to and from a Bundle or SavedStateHandle. Reading from either source
 * requires both keys to be present, though their values may be null; a missing key throws
 * IllegalArgumentException. Writing back stores only the keys present in the map, as Parcelable or
 * Serializable depending on what each argument class implements. Builder creates new instances,
 * either from scratch with both keys set or as a copy of an existing instance with some values
 * replaced.
 */
package edu.dalvotix.oa.plus.ticket.cart;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.AddCartItem;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * No public method changes the map after construction. Only the static factories and Builder.build
 * fill it.
 */
public class CartFragmentArgs
        implements NavArgs {

    @NonNull
    public static CartFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        CartFragmentArgs __result = new CartFragmentArgs();
        if (!savedStateHandle.contains("itemToCart")) {
            throw new IllegalArgumentException("Required argument \"itemToCart\" is missing and does not have an android:defaultValue");
        }
        AddCartItem itemToCart;
        itemToCart = (AddCartItem) savedStateHandle.get("itemToCart");
        __result.arguments.put("itemToCart", itemToCart);
        if (!savedStateHandle.contains("promotion")) {
            throw new IllegalArgumentException("Required argument \"promotion\" is missing and does not have an android:defaultValue");
        }
        PromotionLogData promotion;
        promotion = (PromotionLogData) savedStateHandle.get("promotion");
        __result.arguments.put("promotion", promotion);
        return __result;
    }
    /**
     * Raw map keyed by argument name. A key mapped to null still counts as present, which equals
     * and the to* methods distinguish from an absent key.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Empty instance that the static factories fill.
     */
    private CartFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private CartFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static CartFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CartFragmentArgs __result = new CartFragmentArgs();
        // Sets the class loader so the bundle can unmarshal the app's AddCartItem and
        // PromotionLogData classes when the values are read.
        bundle.setClassLoader(CartFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("itemToCart")) {
            AddCartItem itemToCart;
            // Runtime check of the declared class. If it is neither Parcelable nor Serializable,
            // this throws UnsupportedOperationException instead of reading the value.
            if (Parcelable.class.isAssignableFrom(AddCartItem.class)
                    || Serializable.class.isAssignableFrom(AddCartItem.class)) {
                itemToCart =
                        (AddCartItem) bundle.get("itemToCart");
            } else {
                throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("itemToCart", itemToCart);
        } else {
            throw new IllegalArgumentException("Required argument \"itemToCart\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("promotion")) {
            PromotionLogData promotion;
            if (Parcelable.class.isAssignableFrom(PromotionLogData.class)
                    || Serializable.class.isAssignableFrom(PromotionLogData.class)) {
                promotion =
                        (PromotionLogData) bundle.get("promotion");
            } else {
                throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("promotion", promotion);
        } else {
            throw new IllegalArgumentException("Required argument \"promotion\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AddCartItem getItemToCart() {
        // Returns null both for a null value and for an absent key; callers cannot tell the two
        // apart from this getter.
        return (AddCartItem) arguments.get("itemToCart");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PromotionLogData getPromotion() {
        return (PromotionLogData) arguments.get("promotion");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("itemToCart")) {
            AddCartItem itemToCart = (AddCartItem) arguments.get("itemToCart");
            // A null value takes the Parcelable branch even for a Serializable class. Casting null
            // succeeds, so the key is still written with a null value and fromBundle sees it as
            // present.
            if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToCart == null) {
                __result.putParcelable("itemToCart", (Parcelable) Parcelable.class.cast(itemToCart));
            } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
                __result.putSerializable("itemToCart", (Serializable) Serializable.class.cast(itemToCart));
            } else {
                throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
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

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("itemToCart")) {
            AddCartItem itemToCart = (AddCartItem) arguments.get("itemToCart");
            if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToCart == null) {
                __result.set("itemToCart", (Parcelable) Parcelable.class.cast(itemToCart));
            } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
                __result.set("itemToCart", (Serializable) Serializable.class.cast(itemToCart));
            } else {
                throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("promotion")) {
            PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
            if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
                __result.set("promotion", (Parcelable) Parcelable.class.cast(promotion));
            } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
                __result.set("promotion", (Serializable) Serializable.class.cast(promotion));
            } else {
                throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CartFragmentArgs that = (CartFragmentArgs) object;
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
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two values as 31 * (31 * 1 + h1) + h2, with null counted as 0, so two null
        // arguments give 961. Key presence is left out, and equal instances still get equal
        // hashes.
        int result = 1;
        result = 31 * result + (getItemToCart() != null ? getItemToCart().hashCode() : 0);
        result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CartFragmentArgs{"
                + "itemToCart=" + getItemToCart()
                + ", promotion=" + getPromotion()
                + "}";
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies all entries from an existing instance, so only the setters called afterwards make
         * the result differ from it.
         */
        public Builder(@NonNull CartFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
            this.arguments.put("itemToCart", itemToCart);
            this.arguments.put("promotion", promotion);
        }

        @NonNull
        public CartFragmentArgs build() {
            CartFragmentArgs result = new CartFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setItemToCart(@Nullable AddCartItem itemToCart) {
            this.arguments.put("itemToCart", itemToCart);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Builder setPromotion(@Nullable PromotionLogData promotion) {
            this.arguments.put("promotion", promotion);
            return this;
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
    }
}

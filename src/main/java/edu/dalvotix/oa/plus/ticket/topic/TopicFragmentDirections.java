/*
 * Builds the navigation requests that leave the topic screen, with one static factory per
 * destination and one action class per route. Each action object keeps its arguments in a private
 * map keyed by argument name and lets callers change them through chained setters. When AndroidX
 * Navigation asks for getArguments, the object turns that map into a Bundle and pairs it with the
 * fixed action id from ResourceIds. Arguments declared non-null are checked in both the
 * constructor and the setter, which throw IllegalArgumentException on null. Nullable arguments are
 * stored even when null, and equality and hashing compare every argument plus the action id.
 */
package edu.dalvotix.oa.plus.ticket.topic;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.AddCartItem;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories and nested action classes; callers get an action from a factory,
 * optionally adjust it with setters, then hand it to a NavController.
 */
public class TopicFragmentDirections {
    /**
     * The private constructor keeps the holder from being instantiated, so the factories below are
     * the only entry point.
     */
    private TopicFragmentDirections() {
    }

    /**
     * Passes its three arguments straight to the private constructor; itemToAdd may be null and is
     * still recorded under its key.
     */
    @NonNull
    public static ActionTopicFragmentToAuthFragment actionTopicFragmentToAuthFragment(int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
        return new ActionTopicFragmentToAuthFragment(destination, comeFrom, itemToAdd);
    }

    /**
     * Both cart arguments are nullable, so this factory never throws, and a call with two nulls
     * still yields a Bundle holding both keys with null values.
     */
    @NonNull
    public static ActionTopicFragmentToCartFragment actionTopicFragmentToCartFragment(@Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
        return new ActionTopicFragmentToCartFragment(itemToCart, promotion);
    }

    /**
     * The program argument must be non-null; passing null makes the constructor throw
     * IllegalArgumentException before any action is returned, while the promotion and preview
     * strings may be null.
     */
    @NonNull
    public static ActionTopicFragmentToProgramFragment actionTopicFragmentToProgramFragment(boolean preview, boolean isCollected, @NonNull ProgramDto program, @Nullable PromotionLogData promotion, @Nullable String previewId, @Nullable String previewCode) {
        return new ActionTopicFragmentToProgramFragment(preview, isCollected, program, promotion, previewId, previewCode);
    }

    /**
     * The article must be non-null, as the constructor enforces; isCollected is a primitive and so
     * always has a value.
     */
    @NonNull
    public static ActionTopicFragmentToArticleFragment actionTopicFragmentToArticleFragment(@NonNull ArticleDto article, boolean isCollected) {
        return new ActionTopicFragmentToArticleFragment(article, isCollected);
    }

    /**
     * The url is required; a null url throws in the constructor rather than reaching the
     * destination as a missing string.
     */
    @NonNull
    public static ActionTopicFragmentToWebFragment actionTopicFragmentToWebFragment(@NonNull String url) {
        return new ActionTopicFragmentToWebFragment(url);
    }

    /**
     * The packageId is required and checked for null; isPreview is a primitive flag stored
     * alongside it.
     */
    @NonNull
    public static ActionTopicFragmentToPackageFragment actionTopicFragmentToPackageFragment(@NonNull String packageId, boolean isPreview) {
        return new ActionTopicFragmentToPackageFragment(packageId, isPreview);
    }

    /**
     * A route to the auth screen carrying two ints and an optional cart item; the same map backs
     * the getters, setters, equals, hashCode, toString and the Bundle built here.
     */
    public static class ActionTopicFragmentToAuthFragment implements NavDirections {
        @Override
        @SuppressWarnings("unchecked")
        @NonNull

        public Bundle getArguments() {
            //noinspection AliControlAndBranchStatementBody
            Bundle __result = new Bundle();
            // The map holds boxed values, so this cast unboxes an Integer; the constructor always
            // stores a primitive int here, so the value is never null.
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
                // The isAssignableFrom test looks at the declared AddCartItem type, not at the
                // runtime object, so every item of this route takes the same branch; a null item
                // always takes the putParcelable path, because Class.cast passes null through and
                // the Bundle records a null entry.
                if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToAdd == null) {
                    __result.putParcelable("itemToAdd", Parcelable.class.cast(itemToAdd));
                } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
                    // This branch is reached only when AddCartItem is not Parcelable but is
                    // Serializable, and only for a non-null item.
                    __result.putSerializable("itemToAdd", Serializable.class.cast(itemToAdd));
                } else {
                    // Throws only for a non-null item whose type implements neither interface, so
                    // the failure surfaces when the Bundle is built, not when the action is
                    // created.
                    throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * This raw map is keyed by argument name and is shared by every method of this class.
         * Field initializers run before the constructor body, so the map already exists when the
         * constructor fills it even though it is declared below getArguments.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionTopicFragmentToAuthFragment(int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
            // All three keys are put, including a null itemToAdd, so getArguments emits every key
            // and the destination sees an explicit null rather than an absent argument.
            arguments.put("destination", destination);
            arguments.put("comeFrom", comeFrom);
            arguments.put("itemToAdd", itemToAdd);
        }

        @Override
        @SuppressWarnings({"unchecked", "RedundantIfStatement"})

        public boolean equals(Object object) {
            // Identity is the fast path; the class check below rejects subclasses and other action
            // types even when they would hold the same keys.
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionTopicFragmentToAuthFragment that = (ActionTopicFragmentToAuthFragment) object;

            // The constructor puts every key and nothing ever removes one, so for two instances of
            // this class these presence checks agree, and the value comparisons decide the result.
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
            // This is a null-aware comparison: two null items are equal, one null and one non-null
            // item are unequal, and otherwise AddCartItem.equals decides.
            if (getItemToAdd() != null ? !getItemToAdd().equals(that.getItemToAdd()) : that.getItemToAdd() != null) {
                return false;
            }
            // The action id comes from a constant, so it is the same for all instances of this
            // class, but it is still compared to keep equals in step with hashCode.
            if (getActionId() != that.getActionId()) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Fields are folded in with the usual multiply-by-31 scheme in int arithmetic, so
            // overflow wraps. For example, destination 2, comeFrom 3 and a null item give 1, then
            // 33, then 1026, then 31806, and finally 985986 plus the action id.
            result = 31 * result + (getDestination());
            result = 31 * result + (getComeFrom());
            result = 31 * result + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0);
            result = 31 * result + (getActionId());
            return result;
        }

        @SuppressWarnings("unchecked")

        public int getDestination() {
            // Unboxes the stored Integer; setDestination replaces it with another int, so the key
            // never holds null.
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

        @SuppressWarnings("unchecked")
        @NonNull

        public ActionTopicFragmentToAuthFragment setDestination(int destination) {
            // Each setter overwrites the previous value under its key and returns this, so calls
            // can be chained before navigating.
            arguments.put("destination", destination);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull

        public ActionTopicFragmentToAuthFragment setComeFrom(int comeFrom) {
            arguments.put("comeFrom", comeFrom);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull

        public ActionTopicFragmentToAuthFragment setItemToAdd(@Nullable AddCartItem itemToAdd) {
            // A null item is accepted and stored, exactly as in the constructor.
            arguments.put("itemToAdd", itemToAdd);
            return this;
        }

        @Override

        public int getActionId() {
            // Supplies the navigation action id that NavController looks up in the graph; it does
            // not depend on the stored arguments.
            return ResourceIds.id.action_topicFragment_to_authFragment;
        }

        @Override
        public String toString() {
            // Produces text such as ActionTopicFragmentToAuthFragment(actionId=...){destination=2,
            // comeFrom=3, itemToAdd=null}, with null items printed as the word null.
            return "ActionTopicFragmentToAuthFragment("
                    + "actionId=" + getActionId()
                    + "){"
                    + "destination=" + getDestination()
                    + ", comeFrom=" + getComeFrom()
                    + ", itemToAdd=" + getItemToAdd()
                    + "}";
        }
    }

    /**
     * A route to the cart screen with an optional item and an optional promotion record; both
     * values may be null independently.
     */
    public static class ActionTopicFragmentToCartFragment implements NavDirections {
        @Override
        @SuppressWarnings("unchecked")
        @NonNull

        public Bundle getArguments() {
            //noinspection AliControlAndBranchStatementBody
            Bundle __result = new Bundle();
            // As in the auth route, the Parcelable test is on the declared AddCartItem type, so a
            // null item always goes through putParcelable as a null entry.
            if (arguments.containsKey("itemToCart")) {
                AddCartItem itemToCart = (AddCartItem) arguments.get("itemToCart");
                if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToCart == null) {
                    __result.putParcelable("itemToCart", Parcelable.class.cast(itemToCart));
                } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
                    __result.putSerializable("itemToCart", Serializable.class.cast(itemToCart));
                } else {
                    throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // The promotion follows the same rule using PromotionLogData's declared type; a
            // non-null promotion whose type implements neither interface throws
            // UnsupportedOperationException here.
            if (arguments.containsKey("promotion")) {
                PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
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

        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionTopicFragmentToCartFragment(@Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
            // Both keys are stored even when null, so the cart destination always receives both
            // arguments.
            arguments.put("itemToCart", itemToCart);
            arguments.put("promotion", promotion);
        }

        @Override
        @SuppressWarnings({"unchecked", "RedundantIfStatement"})

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionTopicFragmentToCartFragment that = (ActionTopicFragmentToCartFragment) object;

            // Both keys are always present for instances of this class, so equality reduces to the
            // null-aware comparisons of the item, the promotion and the action id.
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
            // A null item or promotion contributes 0. For example, two nulls give 1, then 31, then
            // 961, and finally 29791 plus the action id.
            result = 31 * result + (getItemToCart() != null ? getItemToCart().hashCode() : 0);
            result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
            result = 31 * result + (getActionId());
            return result;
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

        @SuppressWarnings("unchecked")
        @NonNull

        public ActionTopicFragmentToCartFragment setItemToCart(@Nullable AddCartItem itemToCart) {
            // Replaces the stored item, null included, and returns this for chaining.
            arguments.put("itemToCart", itemToCart);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull

        public ActionTopicFragmentToCartFragment setPromotion(@Nullable PromotionLogData promotion) {
            // Replaces the stored promotion; a null value remains a present key.
            arguments.put("promotion", promotion);
            return this;
        }

        @Override

        public int getActionId() {
            // Returns the fixed id for the topic-to-cart action.
            return ResourceIds.id.action_topicFragment_to_cartFragment;
        }

        @Override
        public String toString() {
            // Lists the action id, then the item and the promotion, using their own toString or
            // null.
            return "ActionTopicFragmentToCartFragment("
                    + "actionId=" + getActionId()
                    + "){"
                    + "itemToCart=" + getItemToCart()
                    + ", promotion=" + getPromotion()
                    + "}";
        }
    }

    /**
     * A route to the program screen carrying two flags, a required program, an optional promotion
     * and two optional preview strings.
     */
    public static class ActionTopicFragmentToProgramFragment implements NavDirections {
        @Override
        @SuppressWarnings("unchecked")
        @NonNull

        public Bundle getArguments() {
            //noinspection AliControlAndBranchStatementBody
            Bundle __result = new Bundle();
            // The flags are stored as boxed Booleans and unboxed here; the constructor and setters
            // only ever store primitives, so neither is null.
            if (arguments.containsKey("preview")) {
                boolean preview = (boolean) arguments.get("preview");
                __result.putBoolean("preview", preview);
            }
            if (arguments.containsKey("isCollected")) {
                boolean isCollected = (boolean) arguments.get("isCollected");
                __result.putBoolean("isCollected", isCollected);
            }
            // The program is guaranteed non-null by the constructor and by setProgram, so only the
            // Parcelable or Serializable choice for ProgramDto's declared type matters here.
            if (arguments.containsKey("program")) {
                ProgramDto program = (ProgramDto) arguments.get("program");
                if (Parcelable.class.isAssignableFrom(ProgramDto.class) || program == null) {
                    __result.putParcelable("program", Parcelable.class.cast(program));
                } else if (Serializable.class.isAssignableFrom(ProgramDto.class)) {
                    __result.putSerializable("program", Serializable.class.cast(program));
                } else {
                    throw new UnsupportedOperationException(ProgramDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // The promotion may be null; a null promotion is written through putParcelable as a
            // null entry regardless of PromotionLogData's type.
            if (arguments.containsKey("promotion")) {
                PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
                if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
                    __result.putParcelable("promotion", Parcelable.class.cast(promotion));
                } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
                    __result.putSerializable("promotion", Serializable.class.cast(promotion));
                } else {
                    throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // putString accepts null, so a null previewId still arrives at the destination as a
            // present key holding null.
            if (arguments.containsKey("previewId")) {
                String previewId = (String) arguments.get("previewId");
                __result.putString("previewId", previewId);
            }
            if (arguments.containsKey("previewCode")) {
                String previewCode = (String) arguments.get("previewCode");
                __result.putString("previewCode", previewCode);
            }
            return __result;
        }

        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionTopicFragmentToProgramFragment(boolean preview, boolean isCollected, @NonNull ProgramDto program, @Nullable PromotionLogData promotion, @Nullable String previewId, @Nullable String previewCode) {
            arguments.put("preview", preview);
            arguments.put("isCollected", isCollected);
            // The null check runs after the two flags were put, but on failure the constructor
            // throws and the half-filled object is never returned.
            if (program == null) {
                throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
            }
            arguments.put("program", program);
            arguments.put("promotion", promotion);
            arguments.put("previewId", previewId);
            arguments.put("previewCode", previewCode);
        }

        @Override
        @SuppressWarnings({"unchecked", "RedundantIfStatement"})

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionTopicFragmentToProgramFragment that = (ActionTopicFragmentToProgramFragment) object;

            // Each of the six keys is always present, so only the value comparisons that follow
            // can make two program actions differ.
            if (arguments.containsKey("preview") != that.arguments.containsKey("preview")) {
                return false;
            }
            if (getPreview() != that.getPreview()) {
                return false;
            }
            if (arguments.containsKey("isCollected") != that.arguments.containsKey("isCollected")) {
                return false;
            }
            if (getIsCollected() != that.getIsCollected()) {
                return false;
            }
            if (arguments.containsKey("program") != that.arguments.containsKey("program")) {
                return false;
            }
            // The program is compared with ProgramDto.equals; the null branch is kept in the same
            // shape as the nullable fields.
            if (getProgram() != null ? !getProgram().equals(that.getProgram()) : that.getProgram() != null) {
                return false;
            }
            if (arguments.containsKey("promotion") != that.arguments.containsKey("promotion")) {
                return false;
            }
            if (getPromotion() != null ? !getPromotion().equals(that.getPromotion()) : that.getPromotion() != null) {
                return false;
            }
            if (arguments.containsKey("previewId") != that.arguments.containsKey("previewId")) {
                return false;
            }
            // The preview strings are compared by content with String.equals, so equal text built
            // separately still matches.
            if (getPreviewId() != null ? !getPreviewId().equals(that.getPreviewId()) : that.getPreviewId() != null) {
                return false;
            }
            if (arguments.containsKey("previewCode") != that.arguments.containsKey("previewCode")) {
                return false;
            }
            if (getPreviewCode() != null ? !getPreviewCode().equals(that.getPreviewCode()) : that.getPreviewCode() != null) {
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
            // Booleans count as 1 or 0. For example, preview true and isCollected false give 1,
            // then 32, then 992, before the object hashes are folded in.
            result = 31 * result + (getPreview() ? 1 : 0);
            result = 31 * result + (getIsCollected() ? 1 : 0);
            result = 31 * result + (getProgram() != null ? getProgram().hashCode() : 0);
            result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
            result = 31 * result + (getPreviewId() != null ? getPreviewId().hashCode() : 0);
            result = 31 * result + (getPreviewCode() != null ? getPreviewCode().hashCode() : 0);
            result = 31 * result + (getActionId());
            return result;
        }

        @SuppressWarnings("unchecked")

        public boolean getPreview() {
            // Unboxes the stored Boolean for preview, which is present from construction onward.
            return (boolean) arguments.get("preview");
        }

        @SuppressWarnings("unchecked")

        public boolean getIsCollected() {
            return (boolean) arguments.get("isCollected");
        }

        @SuppressWarnings("unchecked")
        @NonNull

        public ProgramDto getProgram() {
            // Returns the stored program; both constructor and setter reject null, so the NonNull
            // annotation holds for this getter.
            return (ProgramDto) arguments.get("program");
        }

        @SuppressWarnings("unchecked")
        @Nullable

        public PromotionLogData getPromotion() {
            return (PromotionLogData) arguments.get("promotion");
        }

        @SuppressWarnings("unchecked")
        @Nullable

        public String getPreviewId() {
            return (String) arguments.get("previewId");
        }

        @SuppressWarnings("unchecked")
        @Nullable

        public String getPreviewCode() {
            return (String) arguments.get("previewCode");
        }

        @SuppressWarnings("unchecked")
        @NonNull

        public ActionTopicFragmentToProgramFragment setPreview(boolean preview) {
            // Overwrites the preview flag and returns this for chaining.
            arguments.put("preview", preview);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull

        public ActionTopicFragmentToProgramFragment setIsCollected(boolean isCollected) {
            arguments.put("isCollected", isCollected);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull

        public ActionTopicFragmentToProgramFragment setProgram(@NonNull ProgramDto program) {
            // The check comes before the put, so a failed call throws and leaves the previous
            // program in place.
            if (program == null) {
                throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
            }
            arguments.put("program", program);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull

        public ActionTopicFragmentToProgramFragment setPromotion(@Nullable PromotionLogData promotion) {
            // Any promotion, null included, replaces the stored one.
            arguments.put("promotion", promotion);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull

        public ActionTopicFragmentToProgramFragment setPreviewId(@Nullable String previewId) {
            // The preview id may be cleared by passing null; the key stays present with a null
            // value.
            arguments.put("previewId", previewId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull

        public ActionTopicFragmentToProgramFragment setPreviewCode(@Nullable String previewCode) {
            // The preview code behaves like the preview id: null is stored, not removed.
            arguments.put("previewCode", previewCode);
            return this;
        }

        @Override

        public int getActionId() {
            // Returns the fixed id for the topic-to-program action; it takes no part in the
            // argument values.
            return ResourceIds.id.action_topicFragment_to_programFragment;
        }

        @Override
        public String toString() {
            // Prints every argument in constructor order after the action id, which keeps log
            // lines comparable between instances.
            return "ActionTopicFragmentToProgramFragment("
                    + "actionId=" + getActionId()
                    + "){"
                    + "preview=" + getPreview()
                    + ", isCollected=" + getIsCollected()
                    + ", program=" + getProgram()
                    + ", promotion=" + getPromotion()
                    + ", previewId=" + getPreviewId()
                    + ", previewCode=" + getPreviewCode()
                    + "}";
        }
    }

    /**
     * A route to the article screen carrying a required article and a collected flag.
     */
    public static class ActionTopicFragmentToArticleFragment implements NavDirections {
        @Override
        @SuppressWarnings("unchecked")
        @NonNull

        public Bundle getArguments() {
            //noinspection AliControlAndBranchStatementBody
            Bundle __result = new Bundle();
            if (arguments.containsKey("article")) {
                ArticleDto article = (ArticleDto) arguments.get("article");
                // The article is never null once constructed, so the branch depends only on
                // whether ArticleDto's declared type is Parcelable or Serializable.
                if (Parcelable.class.isAssignableFrom(ArticleDto.class) || article == null) {
                    __result.putParcelable("article", Parcelable.class.cast(article));
                } else if (Serializable.class.isAssignableFrom(ArticleDto.class)) {
                    __result.putSerializable("article", Serializable.class.cast(article));
                } else {
                    throw new UnsupportedOperationException(ArticleDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("isCollected")) {
                // Unboxes the stored Boolean; it is always present because the constructor puts
                // it.
                boolean isCollected = (boolean) arguments.get("isCollected");
                __result.putBoolean("isCollected", isCollected);
            }
            return __result;
        }

        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionTopicFragmentToArticleFragment(@NonNull ArticleDto article, boolean isCollected) {
            // The article is checked before anything is stored, so a null argument leaves no
            // partly built action behind.
            if (article == null) {
                throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
            }
            arguments.put("article", article);
            arguments.put("isCollected", isCollected);
        }

        @Override
        @SuppressWarnings({"unchecked", "RedundantIfStatement"})

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionTopicFragmentToArticleFragment that = (ActionTopicFragmentToArticleFragment) object;

            if (arguments.containsKey("article") != that.arguments.containsKey("article")) {
                return false;
            }
            // The article is compared with ArticleDto.equals, and the flag is compared by value
            // below.
            if (getArticle() != null ? !getArticle().equals(that.getArticle()) : that.getArticle() != null) {
                return false;
            }
            if (arguments.containsKey("isCollected") != that.arguments.containsKey("isCollected")) {
                return false;
            }
            if (getIsCollected() != that.getIsCollected()) {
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
            // For example, a collected article contributes its hash after the initial 31, and the
            // flag then adds 1, or 0 when it is not collected.
            result = 31 * result + (getArticle() != null ? getArticle().hashCode() : 0);
            result = 31 * result + (getIsCollected() ? 1 : 0);
            result = 31 * result + (getActionId());
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull

        public ArticleDto getArticle() {
            // Non-null is upheld because both the constructor and setArticle reject null.
            return (ArticleDto) arguments.get("article");
        }

        @SuppressWarnings("unchecked")

        public boolean getIsCollected() {
            return (boolean) arguments.get("isCollected");
        }

        @SuppressWarnings("unchecked")
        @NonNull

        public ActionTopicFragmentToArticleFragment setArticle(@NonNull ArticleDto article) {
            // The null check precedes the put, so a rejected call keeps the previous article.
            if (article == null) {
                throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
            }
            arguments.put("article", article);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull

        public ActionTopicFragmentToArticleFragment setIsCollected(boolean isCollected) {
            // Overwrites the flag and returns this for chaining.
            arguments.put("isCollected", isCollected);
            return this;
        }

        @Override

        public int getActionId() {
            // Returns the fixed id for the topic-to-article action.
            return ResourceIds.id.action_topicFragment_to_articleFragment;
        }

        @Override
        public String toString() {
            // Prints the action id, the article's own toString and the flag.
            return "ActionTopicFragmentToArticleFragment("
                    + "actionId=" + getActionId()
                    + "){"
                    + "article=" + getArticle()
                    + ", isCollected=" + getIsCollected()
                    + "}";
        }
    }

    /**
     * A route to the web screen carrying one required url string.
     */
    public static class ActionTopicFragmentToWebFragment implements NavDirections {
        @Override
        @SuppressWarnings("unchecked")
        @NonNull

        public Bundle getArguments() {
            //noinspection AliControlAndBranchStatementBody
            Bundle __result = new Bundle();
            // The url is put with putString; the constructor guarantees it is non-null, though its
            // content is not checked, so an empty string passes through.
            if (arguments.containsKey("url")) {
                String url = (String) arguments.get("url");
                __result.putString("url", url);
            }
            return __result;
        }

        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionTopicFragmentToWebFragment(@NonNull String url) {
            // Only null is rejected here; the url's format is not validated at this point.
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            arguments.put("url", url);
        }

        @Override
        @SuppressWarnings({"unchecked", "RedundantIfStatement"})

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionTopicFragmentToWebFragment that = (ActionTopicFragmentToWebFragment) object;

            if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            // Urls are compared by exact string content, so differences in case or a trailing
            // slash make two actions unequal.
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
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
            // The hash combines the url's String hash with the action id, starting from 31 times 1
            // plus the url hash.
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + (getActionId());
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull

        public String getUrl() {
            // Never null after construction, since both the constructor and setUrl reject null.
            return (String) arguments.get("url");
        }

        @SuppressWarnings("unchecked")
        @NonNull

        public ActionTopicFragmentToWebFragment setUrl(@NonNull String url) {
            // The check runs before the put, so a null url leaves the previous url stored.
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            arguments.put("url", url);
            return this;
        }

        @Override

        public int getActionId() {
            // Returns the fixed id for the topic-to-web action.
            return ResourceIds.id.action_topicFragment_to_webFragment;
        }

        @Override
        public String toString() {
            // Prints the action id and the raw url.
            return "ActionTopicFragmentToWebFragment("
                    + "actionId=" + getActionId()
                    + "){"
                    + "url=" + getUrl()
                    + "}";
        }
    }

    /**
     * A route to the package screen carrying a required package id and a preview flag.
     */
    public static class ActionTopicFragmentToPackageFragment implements NavDirections {
        @Override
        @SuppressWarnings("unchecked")
        @NonNull

        public Bundle getArguments() {
            //noinspection AliControlAndBranchStatementBody
            Bundle __result = new Bundle();
            // The package id is non-null by construction and is written as a plain string.
            if (arguments.containsKey("packageId")) {
                String packageId = (String) arguments.get("packageId");
                __result.putString("packageId", packageId);
            }
            if (arguments.containsKey("isPreview")) {
                // Unboxes the stored Boolean; the constructor always puts it.
                boolean isPreview = (boolean) arguments.get("isPreview");
                __result.putBoolean("isPreview", isPreview);
            }
            return __result;
        }

        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionTopicFragmentToPackageFragment(@NonNull String packageId, boolean isPreview) {
            // Only null is rejected; an empty package id is accepted and passed on unchanged.
            if (packageId == null) {
                throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("packageId", packageId);
            arguments.put("isPreview", isPreview);
        }

        @Override
        @SuppressWarnings({"unchecked", "RedundantIfStatement"})

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionTopicFragmentToPackageFragment that = (ActionTopicFragmentToPackageFragment) object;

            if (arguments.containsKey("packageId") != that.arguments.containsKey("packageId")) {
                return false;
            }
            // The package id is compared by string content, then the flag by value.
            if (getPackageId() != null ? !getPackageId().equals(that.getPackageId()) : that.getPackageId() != null) {
                return false;
            }
            if (arguments.containsKey("isPreview") != that.arguments.containsKey("isPreview")) {
                return false;
            }
            if (getIsPreview() != that.getIsPreview()) {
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
            result = 31 * result + (getPackageId() != null ? getPackageId().hashCode() : 0);
            // The flag adds 1 or 0 after the package id hash, and the action id is folded in last,
            // in the same order as equals.
            result = 31 * result + (getIsPreview() ? 1 : 0);
            result = 31 * result + (getActionId());
            return result;
        }

        @SuppressWarnings("unchecked")
        @NonNull

        public String getPackageId() {
            // Returns the stored package id, which setPackageId also keeps non-null.
            return (String) arguments.get("packageId");
        }

        @SuppressWarnings("unchecked")

        public boolean getIsPreview() {
            return (boolean) arguments.get("isPreview");
        }

        @SuppressWarnings("unchecked")
        @NonNull

        public ActionTopicFragmentToPackageFragment setPackageId(@NonNull String packageId) {
            // The check runs before the put, so a rejected null keeps the earlier package id.
            if (packageId == null) {
                throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("packageId", packageId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull

        public ActionTopicFragmentToPackageFragment setIsPreview(boolean isPreview) {
            // Overwrites the preview flag and returns this for chaining.
            arguments.put("isPreview", isPreview);
            return this;
        }

        @Override

        public int getActionId() {
            // Returns the fixed id for the topic-to-package action.
            return ResourceIds.id.action_topicFragment_to_packageFragment;
        }

        @Override
        public String toString() {
            // Prints the action id, the package id and the preview flag.
            return "ActionTopicFragmentToPackageFragment("
                    + "actionId=" + getActionId()
                    + "){"
                    + "packageId=" + getPackageId()
                    + ", isPreview=" + getIsPreview()
                    + "}";
        }
    }
}

/*
 * Builds the navigation requests that lead away from the art-festival screen to seven targets:
 * article, program, package, web page, auth, topic and cart. Each static factory passes its values
 * to the private constructor of a nested NavDirections class. That constructor rejects null for
 * the required arguments and stores every argument under a string key in the instance's own
 * HashMap. When the navigation library asks for getArguments, the class copies that map into a new
 * Bundle, and getActionId names the action to follow. Setters return the same instance so values
 * can be changed before navigating, and equals, hashCode and toString work from the stored
 * arguments plus the action id.
 */
package edu.dalvotix.oa.plus.ticket.festival;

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
 * Only a namespace for the factories and nested classes below; the private constructor on the next
 * line keeps it from being instantiated.
 */
public class ArtFestivalFragmentDirections {
    private ArtFestivalFragmentDirections() {
    }

    /**
     * Throws IllegalArgumentException for a null article, because the constructor checks it before
     * the object can be returned.
     */
    @NonNull
    public static ActionArtFestivalFragmentToArticleFragment actionArtFestivalFragmentToArticleFragment(@NonNull ArticleDto article, boolean isCollected) {
        return new ActionArtFestivalFragmentToArticleFragment(article, isCollected);
    }

    /**
     * destination and comeFrom go in as plain ints with no range check, and itemToAdd may be null,
     * so this factory never throws.
     */
    @NonNull
    public static ActionArtFestivalFragmentToAuthFragment actionArtFestivalFragmentToAuthFragment(int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
        return new ActionArtFestivalFragmentToAuthFragment(destination, comeFrom, itemToAdd);
    }

    /**
     * Both arguments may be null; the constructor checks nothing, so this factory cannot fail.
     */
    @NonNull
    public static ActionArtFestivalFragmentToCartFragment actionArtFestivalFragmentToCartFragment(@Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
        return new ActionArtFestivalFragmentToCartFragment(itemToCart, promotion);
    }

    /**
     * A null packageId makes the constructor throw IllegalArgumentException; isPreview is a
     * primitive and cannot be null.
     */
    @NonNull
    public static ActionArtFestivalFragmentToPackageFragment actionArtFestivalFragmentToPackageFragment(@NonNull String packageId, boolean isPreview) {
        return new ActionArtFestivalFragmentToPackageFragment(packageId, isPreview);
    }

    /**
     * Only program is required. promotion, previewId and previewCode may be null and are still
     * stored, so they show up as explicit null entries in the Bundle.
     */
    @NonNull
    public static ActionArtFestivalFragmentToProgramFragment actionArtFestivalFragmentToProgramFragment(boolean preview, boolean isCollected, @NonNull ProgramDto program, @Nullable PromotionLogData promotion, @Nullable String previewId, @Nullable String previewCode) {
        return new ActionArtFestivalFragmentToProgramFragment(preview, isCollected, program, promotion, previewId, previewCode);
    }

    /**
     * topicId must be non-null; organizerId may be null.
     */
    @NonNull
    public static ActionArtFestivalFragmentToTopicFragment actionArtFestivalFragmentToTopicFragment(@NonNull String topicId, boolean isFlagship, @Nullable String organizerId) {
        return new ActionArtFestivalFragmentToTopicFragment(topicId, isFlagship, organizerId);
    }

    /**
     * A null url makes the constructor throw IllegalArgumentException before any value is stored.
     */
    @NonNull
    public static ActionArtFestivalFragmentToWebFragment actionArtFestivalFragmentToWebFragment(@NonNull String url) {
        return new ActionArtFestivalFragmentToWebFragment(url);
    }

    /**
     * Carries an article and a collected flag. The constructor puts both keys and no method
     * removes one, so every containsKey test in this class holds for any instance.
     */
    public static class ActionArtFestivalFragmentToArticleFragment implements NavDirections {
        /**
         * Raw map from argument name to value. Booleans are autoboxed on put, and each getter
         * casts back to the type its setter stores.
         */
        private final HashMap arguments = new HashMap();

        private ActionArtFestivalFragmentToArticleFragment(@NonNull ArticleDto article, boolean isCollected) {
            // Checking here lets getArticle, marked @NonNull, keep that promise for every
            // instance.
            if (article == null) {
                throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("article", article);
            // Stored as a Boolean, which getIsCollected and getArguments later unbox.
            this.arguments.put("isCollected", isCollected);
        }

        @NonNull
        public ActionArtFestivalFragmentToArticleFragment setArticle(@NonNull ArticleDto article) {
            // The setter repeats the constructor's check, so a later call cannot replace a valid
            // article with null.
            if (article == null) {
                throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("article", article);
            return this;
        }

        @NonNull
        public ActionArtFestivalFragmentToArticleFragment setIsCollected(boolean isCollected) {
            this.arguments.put("isCollected", isCollected);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on every call. Setter calls made after one call appear in the
            // next one, and edits to a returned Bundle never reach the map.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("article")) {
                ArticleDto article = (ArticleDto) this.arguments.get("article");
                // The test is on the declared class, not the runtime object. If ArticleDto
                // implements Parcelable, or the value is null, putParcelable is used. If it is
                // only Serializable, putSerializable is used. Otherwise the exception below is
                // thrown.
                if (Parcelable.class.isAssignableFrom(ArticleDto.class) || article == null) {
                    __result.putParcelable("article", Parcelable.class.cast(article));
                } else if (Serializable.class.isAssignableFrom(ArticleDto.class)) {
                    __result.putSerializable("article", Serializable.class.cast(article));
                } else {
                    // Raised only when the Bundle is built, not when the direction is created, so
                    // a type that implements neither interface fails at navigation time.
                    throw new UnsupportedOperationException(ArticleDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("isCollected")) {
                // Unboxes the stored Boolean; the constructor always puts one under this key, so
                // the cast never meets null.
                __result.putBoolean("isCollected", ((Boolean) this.arguments.get("isCollected")).booleanValue());
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Every instance of this class returns the same id, and equals and hashCode include
            // it.
            return ResourceIds.id.action_artFestivalFragment_to_articleFragment;
        }

        @NonNull
        public ArticleDto getArticle() {
            return (ArticleDto) this.arguments.get("article");
        }

        /**
         * Unboxes the value the constructor or setIsCollected stored.
         */
        public boolean getIsCollected() {
            return ((Boolean) this.arguments.get("isCollected")).booleanValue();
        }

        @Override
        public boolean equals(Object object) {
            // Holds the isCollected comparison so the action-id check can run in the single return
            // at the end.
            boolean equal = true;
            if (this == object) {
                return true;
            }
            // Compares exact classes rather than using instanceof, so an instance of a subclass
            // never equals one of this class.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionArtFestivalFragmentToArticleFragment that = (ActionArtFestivalFragmentToArticleFragment) object;
            // Presence of each key is compared before its value. A missing key on one side counts
            // as different even if the other side's value is null.
            if (this.arguments.containsKey("article") != that.arguments.containsKey("article")) {
                return false;
            }
            // Null-aware comparison: two null articles count as equal, and a null on only one side
            // counts as different.
            if (getArticle() != null) {
                if (!getArticle().equals(that.getArticle())) {
                    return false;
                }
            } else if (that.getArticle() != null) {
                return false;
            }
            if (this.arguments.containsKey("isCollected") != that.arguments.containsKey("isCollected")) {
                return false;
            }
            // Booleans compare by value, so two directions built with the same article and flag
            // are equal.
            if (getIsCollected() != that.getIsCollected()) {
                equal = false;
            }
            return equal && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int i;
            // Folds each argument in with multiplier 31, seeded with 1. For an article hash of 10
            // and isCollected true: (10+31)*31 = 1271, +1 = 1272, *31 = 39432, then the action id
            // is added. Overflow wraps silently in int arithmetic.
            int hashCode = ((getArticle() != null ? getArticle().hashCode() : 0) + 31) * 31;
            if (getIsCollected()) {
                i = 1;
            } else {
                i = 0;
            }
            return ((hashCode + i) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // Prints the action id and each argument through its getter; a null article would
            // print as "null".
            return "ActionArtFestivalFragmentToArticleFragment(actionId=" + getActionId() + "){article=" + getArticle() + ", isCollected=" + getIsCollected() + "}";
        }
    }

    /**
     * Carries six arguments: two booleans, a required program, and three nullable values for
     * promotion, preview id and preview code.
     */
    public static class ActionArtFestivalFragmentToProgramFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionArtFestivalFragmentToProgramFragment(boolean preview, boolean isCollected, @NonNull ProgramDto program, @Nullable PromotionLogData promotion, @Nullable String previewId, @Nullable String previewCode) {
            // The booleans are stored before program is checked. If program is null the
            // constructor throws, and the partly filled instance is never returned.
            this.arguments.put("preview", preview);
            this.arguments.put("isCollected", isCollected);
            if (program == null) {
                throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("program", program);
            // Null values are still put, so containsKey stays true for these keys and getArguments
            // writes an explicit null for each of them.
            this.arguments.put("promotion", promotion);
            this.arguments.put("previewId", previewId);
            this.arguments.put("previewCode", previewCode);
        }

        @NonNull
        public ActionArtFestivalFragmentToProgramFragment setPreview(boolean preview) {
            this.arguments.put("preview", preview);
            return this;
        }

        @NonNull
        public ActionArtFestivalFragmentToProgramFragment setIsCollected(boolean isCollected) {
            this.arguments.put("isCollected", isCollected);
            return this;
        }

        @NonNull
        public ActionArtFestivalFragmentToProgramFragment setProgram(@NonNull ProgramDto program) {
            // Rejects null so the @NonNull getProgram below holds after any setter call.
            if (program == null) {
                throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("program", program);
            return this;
        }

        @NonNull
        public ActionArtFestivalFragmentToProgramFragment setPromotion(@Nullable PromotionLogData promotion) {
            // Accepts null; getPromotion then returns null and the Bundle gets a null parcelable
            // or serializable entry.
            this.arguments.put("promotion", promotion);
            return this;
        }

        @NonNull
        public ActionArtFestivalFragmentToProgramFragment setPreviewId(@Nullable String previewId) {
            // Accepts null, which later goes through putString unchanged.
            this.arguments.put("previewId", previewId);
            return this;
        }

        @NonNull
        public ActionArtFestivalFragmentToProgramFragment setPreviewCode(@Nullable String previewCode) {
            this.arguments.put("previewCode", previewCode);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Each key is copied with the Bundle method that matches its stored type: putBoolean
            // for the flags, putParcelable or putSerializable for the two data objects, and
            // putString for the preview values.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("preview")) {
                __result.putBoolean("preview", ((Boolean) this.arguments.get("preview")).booleanValue());
            }
            if (this.arguments.containsKey("isCollected")) {
                __result.putBoolean("isCollected", ((Boolean) this.arguments.get("isCollected")).booleanValue());
            }
            if (this.arguments.containsKey("program")) {
                ProgramDto program = (ProgramDto) this.arguments.get("program");
                // Chooses the Bundle method from ProgramDto's declared interfaces. Because program
                // is never null here, the first branch depends only on ProgramDto implementing
                // Parcelable.
                if (Parcelable.class.isAssignableFrom(ProgramDto.class) || program == null) {
                    __result.putParcelable("program", Parcelable.class.cast(program));
                } else if (Serializable.class.isAssignableFrom(ProgramDto.class)) {
                    __result.putSerializable("program", Serializable.class.cast(program));
                } else {
                    throw new UnsupportedOperationException(ProgramDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("promotion")) {
                PromotionLogData promotion = (PromotionLogData) this.arguments.get("promotion");
                // A null promotion takes the first branch through the null clause, so
                // putParcelable receives null whatever interfaces PromotionLogData has.
                if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
                    __result.putParcelable("promotion", Parcelable.class.cast(promotion));
                } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
                    __result.putSerializable("promotion", Serializable.class.cast(promotion));
                } else {
                    throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("previewId")) {
                // putString accepts null, so a null previewId is written as a null entry rather
                // than being left out.
                __result.putString("previewId", (String) this.arguments.get("previewId"));
            }
            if (this.arguments.containsKey("previewCode")) {
                __result.putString("previewCode", (String) this.arguments.get("previewCode"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // The same id is used by equals and hashCode below.
            return ResourceIds.id.action_artFestivalFragment_to_programFragment;
        }

        public boolean getPreview() {
            // Unboxes the Boolean stored by the constructor or setPreview; the key is always
            // present.
            return ((Boolean) this.arguments.get("preview")).booleanValue();
        }

        public boolean getIsCollected() {
            return ((Boolean) this.arguments.get("isCollected")).booleanValue();
        }

        @NonNull
        public ProgramDto getProgram() {
            // Never null for an instance of this class, since both the constructor and setProgram
            // reject null.
            return (ProgramDto) this.arguments.get("program");
        }

        @Nullable
        public PromotionLogData getPromotion() {
            return (PromotionLogData) this.arguments.get("promotion");
        }

        @Nullable
        public String getPreviewId() {
            return (String) this.arguments.get("previewId");
        }

        @Nullable
        public String getPreviewCode() {
            return (String) this.arguments.get("previewCode");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionArtFestivalFragmentToProgramFragment that = (ActionArtFestivalFragmentToProgramFragment) object;
            // The || chain stops at the first difference, first for key presence and then for
            // value, for each boolean and for program's presence.
            if (this.arguments.containsKey("preview") != that.arguments.containsKey("preview") || getPreview() != that.getPreview() || this.arguments.containsKey("isCollected") != that.arguments.containsKey("isCollected") || getIsCollected() != that.getIsCollected() || this.arguments.containsKey("program") != that.arguments.containsKey("program")) {
                return false;
            }
            // Null-aware equals for program; both null counts as equal, one null as different.
            if (getProgram() != null) {
                if (!getProgram().equals(that.getProgram())) {
                    return false;
                }
            } else if (that.getProgram() != null) {
                return false;
            }
            if (this.arguments.containsKey("promotion") != that.arguments.containsKey("promotion")) {
                return false;
            }
            // Same pattern for promotion, which may really be null on either side.
            if (getPromotion() != null) {
                if (!getPromotion().equals(that.getPromotion())) {
                    return false;
                }
            } else if (that.getPromotion() != null) {
                return false;
            }
            if (this.arguments.containsKey("previewId") != that.arguments.containsKey("previewId")) {
                return false;
            }
            // String equality is by content, so two separately built ids with the same characters
            // compare equal.
            if (getPreviewId() != null) {
                if (!getPreviewId().equals(that.getPreviewId())) {
                    return false;
                }
            } else if (that.getPreviewId() != null) {
                return false;
            }
            if (this.arguments.containsKey("previewCode") != that.arguments.containsKey("previewCode")) {
                return false;
            }
            // previewCode gets the same null-aware content comparison as previewId.
            if (getPreviewCode() != null) {
                if (!getPreviewCode().equals(that.getPreviewCode())) {
                    return false;
                }
            } else if (that.getPreviewCode() != null) {
                return false;
            }
            // Reached only when every argument matched; the result then rests on the action id.
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int i;
            int i2;
            int i3;
            int i4;
            // Builds the hash in argument order, seeded with 1 and multiplied by 31 at each step.
            // For preview true and isCollected false: (1+31)*31 = 992, +0, *31 = 30752, then
            // program's hash is added and the running total is multiplied by 31 again.
            int hashCode = getPreview() ? 1 : 0;
            if (getIsCollected()) {
                i = 1;
            } else {
                i = 0;
            }
            int hashCode2 = (((((hashCode + 31) * 31) + i) * 31) + (getProgram() != null ? getProgram().hashCode() : 0)) * 31;
            // A null promotion adds 0, as do null previewId and previewCode below, so those nulls
            // still shift the hash through the multiplications.
            if (getPromotion() != null) {
                i2 = getPromotion().hashCode();
            } else {
                i2 = 0;
            }
            int i6 = (hashCode2 + i2) * 31;
            if (getPreviewId() != null) {
                i3 = getPreviewId().hashCode();
            } else {
                i3 = 0;
            }
            int i7 = (i6 + i3) * 31;
            if (getPreviewCode() != null) {
                i4 = getPreviewCode().hashCode();
            } else {
                i4 = 0;
            }
            // After the last argument the total is multiplied once more and the action id is
            // added, matching the order in the other classes.
            int i8 = (i7 + i4) * 31;
            return i8 + getActionId();
        }

        @Override
        public String toString() {
            // Prints every argument, including nulls, after the action id.
            return "ActionArtFestivalFragmentToProgramFragment(actionId=" + getActionId() + "){preview=" + getPreview() + ", isCollected=" + getIsCollected() + ", program=" + getProgram() + ", promotion=" + getPromotion() + ", previewId=" + getPreviewId() + ", previewCode=" + getPreviewCode() + "}";
        }
    }

    /**
     * Carries a required package id and a preview flag.
     */
    public static class ActionArtFestivalFragmentToPackageFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionArtFestivalFragmentToPackageFragment(@NonNull String packageId, boolean isPreview) {
            // A null packageId throws before anything is stored.
            if (packageId == null) {
                throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("packageId", packageId);
            this.arguments.put("isPreview", isPreview);
        }

        @NonNull
        public ActionArtFestivalFragmentToPackageFragment setPackageId(@NonNull String packageId) {
            // Keeps the non-null rule for later changes, so getPackageId never returns null.
            if (packageId == null) {
                throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("packageId", packageId);
            return this;
        }

        @NonNull
        public ActionArtFestivalFragmentToPackageFragment setIsPreview(boolean isPreview) {
            // Autoboxed to Boolean, which getIsPreview and getArguments unbox.
            this.arguments.put("isPreview", isPreview);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Both arguments are plain types, so no Parcelable or Serializable choice is needed
            // here.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("packageId")) {
                __result.putString("packageId", (String) this.arguments.get("packageId"));
            }
            if (this.arguments.containsKey("isPreview")) {
                __result.putBoolean("isPreview", ((Boolean) this.arguments.get("isPreview")).booleanValue());
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return ResourceIds.id.action_artFestivalFragment_to_packageFragment;
        }

        @NonNull
        public String getPackageId() {
            return (String) this.arguments.get("packageId");
        }

        public boolean getIsPreview() {
            // Unboxes the stored Boolean; the constructor always puts the key.
            return ((Boolean) this.arguments.get("isPreview")).booleanValue();
        }

        @Override
        public boolean equals(Object object) {
            // Collects the flag comparison so the action id is checked in the final return.
            boolean equal = true;
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionArtFestivalFragmentToPackageFragment that = (ActionArtFestivalFragmentToPackageFragment) object;
            // Key presence first, then a null-aware content comparison of packageId.
            if (this.arguments.containsKey("packageId") != that.arguments.containsKey("packageId")) {
                return false;
            }
            if (getPackageId() != null) {
                if (!getPackageId().equals(that.getPackageId())) {
                    return false;
                }
            } else if (that.getPackageId() != null) {
                return false;
            }
            if (this.arguments.containsKey("isPreview") != that.arguments.containsKey("isPreview")) {
                return false;
            }
            // A differing flag makes the result false without returning early; the action-id check
            // still runs but cannot change it.
            if (getIsPreview() != that.getIsPreview()) {
                equal = false;
            }
            return equal && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int i;
            // With packageId "a" (hash 97) and isPreview true: (97+31)*31 = 3968, +1 = 3969, *31 =
            // 123039, then the action id is added.
            int hashCode = ((getPackageId() != null ? getPackageId().hashCode() : 0) + 31) * 31;
            if (getIsPreview()) {
                i = 1;
            } else {
                i = 0;
            }
            return ((hashCode + i) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // Prints the action id, packageId and the preview flag.
            return "ActionArtFestivalFragmentToPackageFragment(actionId=" + getActionId() + "){packageId=" + getPackageId() + ", isPreview=" + getIsPreview() + "}";
        }
    }

    /**
     * Carries one required url string and nothing else.
     */
    public static class ActionArtFestivalFragmentToWebFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionArtFestivalFragmentToWebFragment(@NonNull String url) {
            // Rejects null so getUrl never returns null.
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);
        }

        @NonNull
        public ActionArtFestivalFragmentToWebFragment setUrl(@NonNull String url) {
            // Keeps the same non-null rule for later changes.
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("url", url);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is always present, so the Bundle always gets a url string.
            if (this.arguments.containsKey("url")) {
                __result.putString("url", (String) this.arguments.get("url"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Also used by equals and hashCode.
            return ResourceIds.id.action_artFestivalFragment_to_webFragment;
        }

        @NonNull
        public String getUrl() {
            return (String) this.arguments.get("url");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionArtFestivalFragmentToWebFragment that = (ActionArtFestivalFragmentToWebFragment) object;
            // Presence of url is compared first, then its content through String.equals.
            if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() != null) {
                if (!getUrl().equals(that.getUrl())) {
                    return false;
                }
            } else if (that.getUrl() != null) {
                return false;
            }
            // Reached only when the urls matched; the action id then decides.
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The seed 1 times 31 gives 31. For url "a" (hash 97): (31+97)*31 = 3968, then the
            // action id is added.
            return (((1 * 31) + (getUrl() != null ? getUrl().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // Prints the action id and the url.
            return "ActionArtFestivalFragmentToWebFragment(actionId=" + getActionId() + "){url=" + getUrl() + "}";
        }
    }

    /**
     * Carries two ints and an optional cart item; nothing is checked, so construction and setters
     * never throw.
     */
    public static class ActionArtFestivalFragmentToAuthFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionArtFestivalFragmentToAuthFragment(int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
            // The ints are autoboxed to Integer, which the getters and getArguments unbox.
            this.arguments.put("destination", destination);
            this.arguments.put("comeFrom", comeFrom);
            this.arguments.put("itemToAdd", itemToAdd);
        }

        @NonNull
        public ActionArtFestivalFragmentToAuthFragment setDestination(int destination) {
            // No range check; any int is stored as given.
            this.arguments.put("destination", destination);
            return this;
        }

        @NonNull
        public ActionArtFestivalFragmentToAuthFragment setComeFrom(int comeFrom) {
            this.arguments.put("comeFrom", comeFrom);
            return this;
        }

        @NonNull
        public ActionArtFestivalFragmentToAuthFragment setItemToAdd(@Nullable AddCartItem itemToAdd) {
            // Accepts null, which later reaches putParcelable through the null clause in
            // getArguments.
            this.arguments.put("itemToAdd", itemToAdd);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("destination")) {
                // Unboxes the stored Integer; the constructor always puts this key.
                __result.putInt("destination", ((Integer) this.arguments.get("destination")).intValue());
            }
            if (this.arguments.containsKey("comeFrom")) {
                __result.putInt("comeFrom", ((Integer) this.arguments.get("comeFrom")).intValue());
            }
            if (this.arguments.containsKey("itemToAdd")) {
                AddCartItem itemToAdd = (AddCartItem) this.arguments.get("itemToAdd");
                // Chooses putParcelable or putSerializable from AddCartItem's declared interfaces.
                // A null item always goes to putParcelable.
                if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToAdd == null) {
                    __result.putParcelable("itemToAdd", Parcelable.class.cast(itemToAdd));
                } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
                    __result.putSerializable("itemToAdd", Serializable.class.cast(itemToAdd));
                } else {
                    // Thrown only for a non-null item whose class implements neither interface,
                    // and only when the Bundle is built.
                    throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return ResourceIds.id.action_artFestivalFragment_to_authFragment;
        }

        public int getDestination() {
            // Unboxes the Integer stored by the constructor or setDestination.
            return ((Integer) this.arguments.get("destination")).intValue();
        }

        public int getComeFrom() {
            // Unboxes the Integer stored by the constructor or setComeFrom.
            return ((Integer) this.arguments.get("comeFrom")).intValue();
        }

        @Nullable
        public AddCartItem getItemToAdd() {
            // May return null, as the constructor and setter both accept it.
            return (AddCartItem) this.arguments.get("itemToAdd");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionArtFestivalFragmentToAuthFragment that = (ActionArtFestivalFragmentToAuthFragment) object;
            // Ints are compared with !=, so each pair must match exactly; the chain stops at the
            // first difference in presence or value.
            if (this.arguments.containsKey("destination") != that.arguments.containsKey("destination") || getDestination() != that.getDestination() || this.arguments.containsKey("comeFrom") != that.arguments.containsKey("comeFrom") || getComeFrom() != that.getComeFrom() || this.arguments.containsKey("itemToAdd") != that.arguments.containsKey("itemToAdd")) {
                return false;
            }
            // Null-aware comparison of the cart item; both null counts as equal.
            if (getItemToAdd() != null) {
                if (!getItemToAdd().equals(that.getItemToAdd())) {
                    return false;
                }
            } else if (that.getItemToAdd() != null) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // For destination 2, comeFrom 3 and a null item: (2+31)*31 = 1023, +3 = 1026, *31 =
            // 31806, +0, *31 = 985986, then the action id is added.
            return ((((((getDestination() + 31) * 31) + getComeFrom()) * 31) + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // Prints the action id followed by every argument, including a null item.
            return "ActionArtFestivalFragmentToAuthFragment(actionId=" + getActionId() + "){destination=" + getDestination() + ", comeFrom=" + getComeFrom() + ", itemToAdd=" + getItemToAdd() + "}";
        }
    }

    /**
     * Carries a required topic id, a flagship flag and an optional organizer id.
     */
    public static class ActionArtFestivalFragmentToTopicFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionArtFestivalFragmentToTopicFragment(@NonNull String topicId, boolean isFlagship, @Nullable String organizerId) {
            // A null topicId throws before any key is put.
            if (topicId == null) {
                throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("topicId", topicId);
            this.arguments.put("isFlagship", isFlagship);
            // Stored even when null, so getArguments writes an explicit null organizerId.
            this.arguments.put("organizerId", organizerId);
        }

        @NonNull
        public ActionArtFestivalFragmentToTopicFragment setTopicId(@NonNull String topicId) {
            // The same check as the constructor, keeping getTopicId non-null.
            if (topicId == null) {
                throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("topicId", topicId);
            return this;
        }

        @NonNull
        public ActionArtFestivalFragmentToTopicFragment setIsFlagship(boolean isFlagship) {
            this.arguments.put("isFlagship", isFlagship);
            return this;
        }

        @NonNull
        public ActionArtFestivalFragmentToTopicFragment setOrganizerId(@Nullable String organizerId) {
            // Accepts null; equals and hashCode treat a null organizerId as a value of its own.
            this.arguments.put("organizerId", organizerId);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // All three keys are always present, so the Bundle always has all three entries, one
            // of which may be null.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("topicId")) {
                __result.putString("topicId", (String) this.arguments.get("topicId"));
            }
            if (this.arguments.containsKey("isFlagship")) {
                __result.putBoolean("isFlagship", ((Boolean) this.arguments.get("isFlagship")).booleanValue());
            }
            if (this.arguments.containsKey("organizerId")) {
                __result.putString("organizerId", (String) this.arguments.get("organizerId"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return ResourceIds.id.action_artFestivalFragment_to_topicFragment;
        }

        @NonNull
        public String getTopicId() {
            return (String) this.arguments.get("topicId");
        }

        public boolean getIsFlagship() {
            // Unboxes the stored Boolean; the key is put by the constructor.
            return ((Boolean) this.arguments.get("isFlagship")).booleanValue();
        }

        @Nullable
        public String getOrganizerId() {
            return (String) this.arguments.get("organizerId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionArtFestivalFragmentToTopicFragment that = (ActionArtFestivalFragmentToTopicFragment) object;
            // topicId is compared by presence, then by content.
            if (this.arguments.containsKey("topicId") != that.arguments.containsKey("topicId")) {
                return false;
            }
            if (getTopicId() != null) {
                if (!getTopicId().equals(that.getTopicId())) {
                    return false;
                }
            } else if (that.getTopicId() != null) {
                return false;
            }
            // The flag is compared by presence and value, then organizerId by presence, before the
            // null-aware content check below.
            if (this.arguments.containsKey("isFlagship") != that.arguments.containsKey("isFlagship") || getIsFlagship() != that.getIsFlagship() || this.arguments.containsKey("organizerId") != that.arguments.containsKey("organizerId")) {
                return false;
            }
            if (getOrganizerId() != null) {
                if (!getOrganizerId().equals(that.getOrganizerId())) {
                    return false;
                }
            } else if (that.getOrganizerId() != null) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i;
            int i2;
            // For topicId "a" (hash 97), isFlagship false and a null organizerId: (97+31)*31 =
            // 3968, +0, *31 = 123008, +0, *31 = 3813248, then the action id is added.
            int hashCode = ((getTopicId() != null ? getTopicId().hashCode() : 0) + 31) * 31;
            if (getIsFlagship()) {
                i = 1;
            } else {
                i = 0;
            }
            int i4 = (hashCode + i) * 31;
            if (getOrganizerId() != null) {
                i2 = getOrganizerId().hashCode();
            } else {
                i2 = 0;
            }
            return ((i4 + i2) * 31) + getActionId();
        }

        @Override
        public String toString() {
            // Prints the action id and each argument.
            return "ActionArtFestivalFragmentToTopicFragment(actionId=" + getActionId() + "){topicId=" + getTopicId() + ", isFlagship=" + getIsFlagship() + ", organizerId=" + getOrganizerId() + "}";
        }
    }

    /**
     * Carries two optional data objects for the cart screen; both may be null, and neither the
     * constructor nor the setters check anything.
     */
    public static class ActionArtFestivalFragmentToCartFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionArtFestivalFragmentToCartFragment(@Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
            // Both keys are put even when null, so getArguments always writes two entries.
            this.arguments.put("itemToCart", itemToCart);
            this.arguments.put("promotion", promotion);
        }

        @NonNull
        public ActionArtFestivalFragmentToCartFragment setItemToCart(@Nullable AddCartItem itemToCart) {
            // Accepts null, like the constructor.
            this.arguments.put("itemToCart", itemToCart);
            return this;
        }

        @NonNull
        public ActionArtFestivalFragmentToCartFragment setPromotion(@Nullable PromotionLogData promotion) {
            this.arguments.put("promotion", promotion);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Each object is written with putParcelable or putSerializable, chosen from its
            // declared class. A null value always uses putParcelable.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("itemToCart")) {
                AddCartItem itemToCart = (AddCartItem) this.arguments.get("itemToCart");
                if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToCart == null) {
                    __result.putParcelable("itemToCart", Parcelable.class.cast(itemToCart));
                } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
                    __result.putSerializable("itemToCart", Serializable.class.cast(itemToCart));
                } else {
                    // Thrown only for a non-null item whose class implements neither interface,
                    // and only when this Bundle is built.
                    throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("promotion")) {
                PromotionLogData promotion = (PromotionLogData) this.arguments.get("promotion");
                // promotion follows the same choice as itemToCart, checked against
                // PromotionLogData's declared class.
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
        public int getActionId() {
            return ResourceIds.id.action_artFestivalFragment_to_cartFragment;
        }

        @Nullable
        public AddCartItem getItemToCart() {
            // May return null when the constructor or setter received null.
            return (AddCartItem) this.arguments.get("itemToCart");
        }

        @Nullable
        public PromotionLogData getPromotion() {
            return (PromotionLogData) this.arguments.get("promotion");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionArtFestivalFragmentToCartFragment that = (ActionArtFestivalFragmentToCartFragment) object;
            // Key presence first, then a null-aware equals for itemToCart, then the same for
            // promotion.
            if (this.arguments.containsKey("itemToCart") != that.arguments.containsKey("itemToCart")) {
                return false;
            }
            if (getItemToCart() != null) {
                if (!getItemToCart().equals(that.getItemToCart())) {
                    return false;
                }
            } else if (that.getItemToCart() != null) {
                return false;
            }
            if (this.arguments.containsKey("promotion") != that.arguments.containsKey("promotion")) {
                return false;
            }
            if (getPromotion() != null) {
                if (!getPromotion().equals(that.getPromotion())) {
                    return false;
                }
            } else if (that.getPromotion() != null) {
                return false;
            }
            // Reached only after both objects matched; the action id decides.
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            int i;
            // With both values null: (0+31)*31 = 961, +0, *31 = 29791, then the action id is
            // added. Any two such instances therefore share a hash.
            int hashCode = ((getItemToCart() != null ? getItemToCart().hashCode() : 0) + 31) * 31;
            if (getPromotion() != null) {
                i = getPromotion().hashCode();
            } else {
                i = 0;
            }
            int i3 = (hashCode + i) * 31;
            return i3 + getActionId();
        }

        @Override
        public String toString() {
            // Prints the action id and both objects, each as "null" when absent.
            return "ActionArtFestivalFragmentToCartFragment(actionId=" + getActionId() + "){itemToCart=" + getItemToCart() + ", promotion=" + getPromotion() + "}";
        }
    }
}

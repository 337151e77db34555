/*
 * Builds the navigation actions that lead from the collection screen to the article, flagship,
 * program, subscribe-search and tag destinations. Each static factory creates one NavDirections
 * object. Its constructor rejects null for non-null arguments and stores every argument in a
 * per-object HashMap under the argument's name, and chained setters overwrite those entries.
 * getArguments copies the map into a new Bundle, choosing the put method from each argument's
 * declared type, and getActionId supplies the action resource id. equals, hashCode and toString
 * read the same map entries plus the action id, so two actions with equal arguments compare equal.
 */
package edu.dalvotix.oa.plus.ticket.collection;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;

import java.io.Serializable;
import java.util.HashMap;

public class CollectFragmentDirections {
    /**
     * Private, so the class serves only as a holder for the static factories and the nested action
     * types.
     */
    private CollectFragmentDirections() {
    }

    /**
     * The article must not be null, or the constructor throws IllegalArgumentException;
     * isCollected is stored as given.
     */
    @NonNull
    public static ActionCollectFragmentToArticleFragment actionCollectFragmentToArticleFragment(
            @NonNull ArticleDto article, boolean isCollected) {
        return new ActionCollectFragmentToArticleFragment(article, isCollected);
    }

    /**
     * organizerId must not be null; fromFlagshipList is stored as given.
     */
    @NonNull
    public static ActionCollectFragmentToFlagshipFragment actionCollectFragmentToFlagshipFragment(
            @NonNull String organizerId, boolean fromFlagshipList) {
        return new ActionCollectFragmentToFlagshipFragment(organizerId, fromFlagshipList);
    }

    /**
     * Only program is checked for null. promotion, previewId and previewCode may be null and are
     * still stored, so the destination receives them as explicit null entries.
     */
    @NonNull
    public static ActionCollectFragmentToProgramFragment actionCollectFragmentToProgramFragment(
            boolean preview, boolean isCollected, @NonNull ProgramDto program,
            @Nullable PromotionLogData promotion, @Nullable String previewId,
            @Nullable String previewCode) {
        return new ActionCollectFragmentToProgramFragment(preview, isCollected, program, promotion,
                previewId, previewCode);
    }

    /**
     * mode and action pass through without any range check.
     */
    @NonNull
    public static ActionCollectFragmentToSubscribeSearchFragment
    actionCollectFragmentToSubscribeSearchFragment(int mode, int action) {
        return new ActionCollectFragmentToSubscribeSearchFragment(mode, action);
    }

    /**
     * id must not be null, or construction throws IllegalArgumentException.
     */
    @NonNull
    public static ActionCollectFragmentToTagFragment actionCollectFragmentToTagFragment(
            @NonNull String id) {
        return new ActionCollectFragmentToTagFragment(id);
    }

    /**
     * Carries the article and its isCollected flag to the article destination.
     */
    public static class ActionCollectFragmentToArticleFragment implements NavDirections {
        /**
         * Maps each argument name to its boxed value. The constructor puts both keys and nothing
         * removes them, so for an action built by the factory the containsKey checks below always
         * succeed.
         */
        private final HashMap arguments = new HashMap();

        private ActionCollectFragmentToArticleFragment(@NonNull ArticleDto article,
                                                       boolean isCollected) {
            // Checking at construction makes a null article fail where the action is built, not
            // later when the Bundle is read.
            if (article == null) {
                throw new IllegalArgumentException("Argument \"article\" is marked as non-null "
                        + "but was passed a null value.");
            }
            this.arguments.put("article", article);
            this.arguments.put("isCollected", isCollected);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("article")) {
                ArticleDto article = (ArticleDto) this.arguments.get("article");
                // The branch depends on the declared class ArticleDto, not on the instance, so it
                // is the same on every call. A null article also takes this branch and stores a
                // null entry under the key.
                if (Parcelable.class.isAssignableFrom(ArticleDto.class)
                        || article == null) {
                    __outBundle.putParcelable("article",
                            (Parcelable) Parcelable.class.cast(article));
                } else if (Serializable.class.isAssignableFrom(ArticleDto.class)) {
                    __outBundle.putSerializable("article",
                            (Serializable) Serializable.class.cast(article));
                } else {
                    // Reached only when the article is non-null and ArticleDto implements neither
                    // interface. The failure then appears when the Bundle is built at navigation
                    // time, not when the action is created.
                    throw new UnsupportedOperationException(
                            ArticleDto.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("isCollected")) {
                // Unboxes the stored Boolean; the key is present because the constructor always
                // puts it.
                __outBundle.putBoolean("isCollected",
                        (Boolean) this.arguments.get("isCollected"));
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return ResourceIds.id.action_collectFragment_to_articleFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ArticleDto getArticle() {
            return (ArticleDto) this.arguments.get("article");
        }

        public boolean getIsCollected() {
            // Unboxing a missing entry would throw NullPointerException, but the constructor
            // always sets this key.
            return (Boolean) this.arguments.get("isCollected");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCollectFragmentToArticleFragment that =
                    (ActionCollectFragmentToArticleFragment) object;
            // Key presence is compared before the value so that an absent key and a key mapped to
            // null are told apart.
            if (this.arguments.containsKey("article") != that.arguments.containsKey("article")) {
                return false;
            }
            // Null-tolerant comparison that delegates to ArticleDto.equals, so equal articles
            // match even when they are different instances.
            if (getArticle() != null ? !getArticle().equals(that.getArticle()) : that.getArticle() != null) {
                return false;
            }
            if (this.arguments.containsKey("isCollected")
                    != that.arguments.containsKey("isCollected")) {
                return false;
            }
            if (getIsCollected() != that.getIsCollected()) {
                return false;
            }
            // getActionId returns the same constant for every instance, so once the classes match
            // this check cannot fail.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the same values that equals compares with a multiplier of 31, so equal actions
            // get equal hashes. Example with a null article and isCollected true: 31*1+0 = 31,
            // then 31*31+1 = 962, then 962*31 + actionId, wrapping on int overflow.
            int result = 1;
            result = 31 * result + (getArticle() != null ? getArticle().hashCode() : 0);
            result = 31 * result + (getIsCollected() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Includes the article's own toString, so the length of the output depends on
            // ArticleDto.
            return "ActionCollectFragmentToArticleFragment(actionId=" + getActionId() + "){"
                    + "article=" + getArticle()
                    + ", isCollected=" + getIsCollected()
                    + "}";
        }

        @NonNull
        public ActionCollectFragmentToArticleFragment setArticle(@NonNull ArticleDto article) {
            if (article == null) {
                throw new IllegalArgumentException("Argument \"article\" is marked as non-null "
                        + "but was passed a null value.");
            }
            this.arguments.put("article", article);
            return this;
        }

        @NonNull
        public ActionCollectFragmentToArticleFragment setIsCollected(boolean isCollected) {
            // Overwrites the previous flag; a primitive boolean needs no null check.
            this.arguments.put("isCollected", isCollected);
            return this;
        }
    }

    /**
     * Carries organizerId and the fromFlagshipList flag to the flagship destination.
     */
    public static class ActionCollectFragmentToFlagshipFragment implements NavDirections {
        /**
         * Uses the same name-to-value map as the article action; the constructor sets both keys.
         */
        private final HashMap arguments = new HashMap();

        private ActionCollectFragmentToFlagshipFragment(@NonNull String organizerId,
                                                        boolean fromFlagshipList) {
            // Rejecting null here means getOrganizerId never returns null for an action built
            // through the factory.
            if (organizerId == null) {
                throw new IllegalArgumentException("Argument \"organizerId\" is marked as non-null "
                        + "but was passed a null value.");
            }
            this.arguments.put("organizerId", organizerId);
            this.arguments.put("fromFlagshipList", fromFlagshipList);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("organizerId")) {
                // A String goes straight into the Bundle, so no Parcelable or Serializable
                // branching is needed.
                __outBundle.putString("organizerId",
                        (String) this.arguments.get("organizerId"));
            }
            if (this.arguments.containsKey("fromFlagshipList")) {
                __outBundle.putBoolean("fromFlagshipList",
                        (Boolean) this.arguments.get("fromFlagshipList"));
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return ResourceIds.id.action_collectFragment_to_flagshipFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getOrganizerId() {
            return (String) this.arguments.get("organizerId");
        }

        public boolean getFromFlagshipList() {
            // Unboxes the stored Boolean; the key is always present after construction.
            return (Boolean) this.arguments.get("fromFlagshipList");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCollectFragmentToFlagshipFragment that =
                    (ActionCollectFragmentToFlagshipFragment) object;
            if (this.arguments.containsKey("organizerId")
                    != that.arguments.containsKey("organizerId")) {
                return false;
            }
            // Null-safe String equality on organizerId.
            if (getOrganizerId() != null ? !getOrganizerId().equals(that.getOrganizerId()) : that.getOrganizerId() != null) {
                return false;
            }
            if (this.arguments.containsKey("fromFlagshipList")
                    != that.arguments.containsKey("fromFlagshipList")) {
                return false;
            }
            if (getFromFlagshipList() != that.getFromFlagshipList()) {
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
            // Example for organizerId "a", whose hash is 97, and fromFlagshipList false: 31+97 =
            // 128, then 128*31+0 = 3968, then 3968*31 + actionId.
            result = 31 * result + (getOrganizerId() != null ? getOrganizerId().hashCode() : 0);
            result = 31 * result + (getFromFlagshipList() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCollectFragmentToFlagshipFragment(actionId=" + getActionId() + "){"
                    + "organizerId=" + getOrganizerId()
                    + ", fromFlagshipList=" + getFromFlagshipList()
                    + "}";
        }

        @NonNull
        public ActionCollectFragmentToFlagshipFragment setOrganizerId(
                @NonNull String organizerId) {
            // Same non-null guard as the constructor, so the getter's non-null contract holds
            // after any setter call.
            if (organizerId == null) {
                throw new IllegalArgumentException("Argument \"organizerId\" is marked as non-null "
                        + "but was passed a null value.");
            }
            this.arguments.put("organizerId", organizerId);
            return this;
        }

        @NonNull
        public ActionCollectFragmentToFlagshipFragment setFromFlagshipList(
                boolean fromFlagshipList) {
            this.arguments.put("fromFlagshipList", fromFlagshipList);
            return this;
        }
    }

    /**
     * Carries the program, the preview and collected flags, optional promotion data and optional
     * preview strings to the program destination.
     */
    public static class ActionCollectFragmentToProgramFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionCollectFragmentToProgramFragment(boolean preview, boolean isCollected,
                                                       @NonNull ProgramDto program,
                                                       @Nullable PromotionLogData promotion,
                                                       @Nullable String previewId,
                                                       @Nullable String previewCode) {
            // preview and isCollected are stored before the program null check. If that check
            // throws, the partly filled object is never returned to any caller.
            this.arguments.put("preview", preview);
            this.arguments.put("isCollected", isCollected);
            if (program == null) {
                throw new IllegalArgumentException("Argument \"program\" is marked as non-null "
                        + "but was passed a null value.");
            }
            this.arguments.put("program", program);
            // Nullable values are still put into the map, so their keys exist and getArguments
            // writes explicit null entries for them.
            this.arguments.put("promotion", promotion);
            this.arguments.put("previewId", previewId);
            this.arguments.put("previewCode", previewCode);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("preview")) {
                __outBundle.putBoolean("preview",
                        (Boolean) this.arguments.get("preview"));
            }
            if (this.arguments.containsKey("isCollected")) {
                __outBundle.putBoolean("isCollected",
                        (Boolean) this.arguments.get("isCollected"));
            }
            if (this.arguments.containsKey("program")) {
                ProgramDto program = (ProgramDto) this.arguments.get("program");
                // Same declared-class dispatch as the article: the interfaces of ProgramDto decide
                // between putParcelable and putSerializable.
                if (Parcelable.class.isAssignableFrom(ProgramDto.class)
                        || program == null) {
                    __outBundle.putParcelable("program",
                            (Parcelable) Parcelable.class.cast(program));
                } else if (Serializable.class.isAssignableFrom(ProgramDto.class)) {
                    __outBundle.putSerializable("program",
                            (Serializable) Serializable.class.cast(program));
                } else {
                    throw new UnsupportedOperationException(
                            ProgramDto.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("promotion")) {
                PromotionLogData promotion =
                        (PromotionLogData) this.arguments.get("promotion");
                // A null promotion takes the putParcelable branch whatever the type of
                // PromotionLogData, storing null under the key. The exception branch below can
                // fire only for a non-null promotion.
                if (Parcelable.class.isAssignableFrom(PromotionLogData.class)
                        || promotion == null) {
                    __outBundle.putParcelable("promotion",
                            (Parcelable) Parcelable.class.cast(promotion));
                } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
                    __outBundle.putSerializable("promotion",
                            (Serializable) Serializable.class.cast(promotion));
                } else {
                    throw new UnsupportedOperationException(
                            PromotionLogData.class.getName()
                                    + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("previewId")) {
                // previewId and previewCode may be null, and Bundle.putString accepts a null
                // value.
                __outBundle.putString("previewId",
                        (String) this.arguments.get("previewId"));
            }
            if (this.arguments.containsKey("previewCode")) {
                __outBundle.putString("previewCode",
                        (String) this.arguments.get("previewCode"));
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return ResourceIds.id.action_collectFragment_to_programFragment;
        }

        public boolean getPreview() {
            // Unboxes the stored Boolean; the constructor always sets this key.
            return (Boolean) this.arguments.get("preview");
        }

        public boolean getIsCollected() {
            return (Boolean) this.arguments.get("isCollected");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ProgramDto getProgram() {
            return (ProgramDto) this.arguments.get("program");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public PromotionLogData getPromotion() {
            return (PromotionLogData) this.arguments.get("promotion");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getPreviewId() {
            return (String) this.arguments.get("previewId");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getPreviewCode() {
            return (String) this.arguments.get("previewCode");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCollectFragmentToProgramFragment that =
                    (ActionCollectFragmentToProgramFragment) object;
            // Each argument is compared by key presence and then by value, in declaration order,
            // and the first mismatch returns false.
            if (this.arguments.containsKey("preview") != that.arguments.containsKey("preview")) {
                return false;
            }
            if (getPreview() != that.getPreview()) {
                return false;
            }
            if (this.arguments.containsKey("isCollected")
                    != that.arguments.containsKey("isCollected")) {
                return false;
            }
            if (getIsCollected() != that.getIsCollected()) {
                return false;
            }
            if (this.arguments.containsKey("program") != that.arguments.containsKey("program")) {
                return false;
            }
            if (getProgram() != null ? !getProgram().equals(that.getProgram()) : that.getProgram() != null) {
                return false;
            }
            if (this.arguments.containsKey("promotion")
                    != that.arguments.containsKey("promotion")) {
                return false;
            }
            // Relies on PromotionLogData.equals and treats two null promotions as equal.
            if (getPromotion() != null ? !getPromotion().equals(that.getPromotion()) : that.getPromotion() != null) {
                return false;
            }
            if (this.arguments.containsKey("previewId")
                    != that.arguments.containsKey("previewId")) {
                return false;
            }
            if (getPreviewId() != null ? !getPreviewId().equals(that.getPreviewId()) : that.getPreviewId() != null) {
                return false;
            }
            if (this.arguments.containsKey("previewCode")
                    != that.arguments.containsKey("previewCode")) {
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
            // Folds the six arguments in the same order as equals, then the action id, and each
            // null optional adds 0. Example: preview false and isCollected false give 31*1+0 = 31,
            // then 31*31+0 = 961, before the program hash is added.
            int result = 1;
            result = 31 * result + (getPreview() ? 1 : 0);
            result = 31 * result + (getIsCollected() ? 1 : 0);
            result = 31 * result + (getProgram() != null ? getProgram().hashCode() : 0);
            result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
            result = 31 * result + (getPreviewId() != null ? getPreviewId().hashCode() : 0);
            result = 31 * result + (getPreviewCode() != null ? getPreviewCode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints every argument; null optionals appear as "null" through string concatenation.
            return "ActionCollectFragmentToProgramFragment(actionId=" + getActionId() + "){"
                    + "preview=" + getPreview()
                    + ", isCollected=" + getIsCollected()
                    + ", program=" + getProgram()
                    + ", promotion=" + getPromotion()
                    + ", previewId=" + getPreviewId()
                    + ", previewCode=" + getPreviewCode()
                    + "}";
        }

        @NonNull
        public ActionCollectFragmentToProgramFragment setPreview(boolean preview) {
            this.arguments.put("preview", preview);
            return this;
        }

        @NonNull
        public ActionCollectFragmentToProgramFragment setIsCollected(boolean isCollected) {
            this.arguments.put("isCollected", isCollected);
            return this;
        }

        @NonNull
        public ActionCollectFragmentToProgramFragment setProgram(@NonNull ProgramDto program) {
            // Same guard as the constructor, so getProgram stays non-null after any setter call.
            if (program == null) {
                throw new IllegalArgumentException("Argument \"program\" is marked as non-null "
                        + "but was passed a null value.");
            }
            this.arguments.put("program", program);
            return this;
        }

        @NonNull
        public ActionCollectFragmentToProgramFragment setPromotion(
                @Nullable PromotionLogData promotion) {
            // null is allowed and replaces any earlier promotion.
            this.arguments.put("promotion", promotion);
            return this;
        }

        @NonNull
        public ActionCollectFragmentToProgramFragment setPreviewId(@Nullable String previewId) {
            this.arguments.put("previewId", previewId);
            return this;
        }

        @NonNull
        public ActionCollectFragmentToProgramFragment setPreviewCode(@Nullable String previewCode) {
            this.arguments.put("previewCode", previewCode);
            return this;
        }
    }

    /**
     * Carries two int values, mode and action, to the subscribe-search destination.
     */
    public static class ActionCollectFragmentToSubscribeSearchFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionCollectFragmentToSubscribeSearchFragment(int mode, int action) {
            // The ints are autoboxed into Integer in the map and unboxed again by the getters and
            // by getArguments.
            this.arguments.put("mode", mode);
            this.arguments.put("action", action);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("mode")) {
                // Casts to Integer and then unboxes into putInt. The setters take int, so the
                // stored value is always an Integer.
                __outBundle.putInt("mode", (Integer) this.arguments.get("mode"));
            }
            if (this.arguments.containsKey("action")) {
                __outBundle.putInt("action", (Integer) this.arguments.get("action"));
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return ResourceIds.id.action_collectFragment_to_subscribeSearchFragment;
        }

        public int getMode() {
            return (Integer) this.arguments.get("mode");
        }

        public int getAction() {
            return (Integer) this.arguments.get("action");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCollectFragmentToSubscribeSearchFragment that =
                    (ActionCollectFragmentToSubscribeSearchFragment) object;
            if (this.arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
                return false;
            }
            // Compares primitives after unboxing; no null handling is needed because both keys are
            // always set.
            if (getMode() != that.getMode()) {
                return false;
            }
            if (this.arguments.containsKey("action") != that.arguments.containsKey("action")) {
                return false;
            }
            if (getAction() != that.getAction()) {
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
            // The raw ints go into the hash. For example, mode 1 and action 2 give 31+1 = 32, then
            // 32*31+2 = 994, then 994*31 + actionId.
            result = 31 * result + getMode();
            result = 31 * result + getAction();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCollectFragmentToSubscribeSearchFragment(actionId=" + getActionId()
                    + "){"
                    + "mode=" + getMode()
                    + ", action=" + getAction()
                    + "}";
        }

        @NonNull
        public ActionCollectFragmentToSubscribeSearchFragment setMode(int mode) {
            this.arguments.put("mode", mode);
            return this;
        }

        @NonNull
        public ActionCollectFragmentToSubscribeSearchFragment setAction(int action) {
            // Accepts any int without a range check and returns this for chaining.
            this.arguments.put("action", action);
            return this;
        }
    }

    /**
     * Carries a single id string to the tag destination.
     */
    public static class ActionCollectFragmentToTagFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionCollectFragmentToTagFragment(@NonNull String id) {
            // Rejecting null here keeps getId non-null for an action built through the factory.
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null "
                        + "but was passed a null value.");
            }
            this.arguments.put("id", id);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (this.arguments.containsKey("id")) {
                // Stored as a String; the key always exists after construction.
                __outBundle.putString("id", (String) this.arguments.get("id"));
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return ResourceIds.id.action_collectFragment_to_tagFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getId() {
            return (String) this.arguments.get("id");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCollectFragmentToTagFragment that =
                    (ActionCollectFragmentToTagFragment) object;
            if (this.arguments.containsKey("id") != that.arguments.containsKey("id")) {
                return false;
            }
            // Null-safe String equality on the id.
            if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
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
            // Example for id "a": 31+97 = 128, then 128*31 + actionId.
            result = 31 * result + (getId() != null ? getId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionCollectFragmentToTagFragment(actionId=" + getActionId() + "){"
                    + "id=" + getId()
                    + "}";
        }

        @NonNull
        public ActionCollectFragmentToTagFragment setId(@NonNull String id) {
            // Same non-null guard as the constructor, applied on every later change of the id.
            if (id == null) {
                throw new IllegalArgumentException("Argument \"id\" is marked as non-null "
                        + "but was passed a null value.");
            }
            this.arguments.put("id", id);
            return this;
        }
    }
}

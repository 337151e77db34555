/*
 * Builds typed navigation requests that lead from the cart screen to six destinations: checkout, a
 * program, a package, a coupon rule, member binding input and member attribute sign-up. A caller
 * gets an instance from one of the static factory methods at the bottom and may adjust values
 * through the chainable setters. The instance can then be passed to an AndroidX Navigation
 * controller, which uses getActionId to pick the destination and getArguments to build its
 * argument Bundle. Each nested class keeps its values in a private HashMap keyed by argument name:
 * the constructor fills every key, setters only overwrite entries, and getArguments copies them
 * into a fresh Bundle. Non-null arguments are checked both at construction and in setters, so a
 * null fails at once with IllegalArgumentException instead of reaching the destination.
 */
package edu.dalvotix.oa.plus.ticket.cart;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.ArtFunAvailableDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutListDto;
import edu.dalvotix.oa.plus.ticket.model.CouponDto;
import edu.dalvotix.oa.plus.ticket.model.CouponRuleDto;
import edu.dalvotix.oa.plus.ticket.model.ECouponMappingListDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingRequestDataDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factory methods and nested direction types; the private constructor at the end
 * keeps it from being instantiated.
 */
public class CartFragmentDirections {
    /**
     * Direction to the checkout screen carrying the checkout list, the e-coupon mapping list, an
     * optional promotion and optional art-fun data, plus two flags.
     */
    public static class ActionCartFragmentToCheckoutFragment
            implements NavDirections {
        /**
         * Argument store shared by every method of this class, keyed by the same names that
         * getArguments writes to the Bundle. It is raw-typed, so each getter casts on the way out
         * and a wrong type would surface only as a ClassCastException there.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from
         * CartFragmentDirections.actionCartFragmentToCheckoutFragment. Every one of the six keys
         * is put here and no method removes one, so the containsKey checks in getArguments and
         * equals always succeed for instances built this way.
         */
        private ActionCartFragmentToCheckoutFragment(
                @NonNull CheckoutListDto checkoutList,
                @NonNull ECouponMappingListDto mappingList,
                @Nullable PromotionLogData promotion,
                @Nullable ArtFunAvailableDto artFunAvailable,
                boolean showArtFunStudent,
                boolean useNewArtFunUrl) {
            // Rejects null before storing. If mappingList is null, checkoutList has already been
            // put, but the exception means the half-filled object is never returned.
            if (checkoutList == null) {
                throw new IllegalArgumentException(
                        "Argument \"checkoutList\" is marked as non-null but was passed a null value.");
            }
            arguments.put("checkoutList",
                    checkoutList);
            if (mappingList == null) {
                throw new IllegalArgumentException(
                        "Argument \"mappingList\" is marked as non-null but was passed a null value.");
            }
            arguments.put("mappingList",
                    mappingList);
            // Nullable arguments are stored even when null, so the key still exists and
            // getArguments writes an explicit null entry for it.
            arguments.put("promotion",
                    promotion);
            arguments.put("artFunAvailable",
                    artFunAvailable);
            // The boolean is autoboxed to Boolean in the map; the getters unbox it, which works
            // because the key is always present.
            arguments.put("showArtFunStudent",
                    showArtFunStudent);
            arguments.put("useNewArtFunUrl",
                    useNewArtFunUrl);
        }

        /**
         * Replaces the stored checkout list and returns this, so calls can be chained, for example
         * setCheckoutList(a).setPromotion(null). It keeps the same null rule as the constructor.
         */
        @NonNull
        public ActionCartFragmentToCheckoutFragment setCheckoutList(
                @NonNull CheckoutListDto checkoutList) {
            if (checkoutList == null) {
                throw new IllegalArgumentException(
                        "Argument \"checkoutList\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("checkoutList",
                    checkoutList);
            return this;
        }

        @NonNull
        public ActionCartFragmentToCheckoutFragment setMappingList(
                @NonNull ECouponMappingListDto mappingList) {
            if (mappingList == null) {
                throw new IllegalArgumentException(
                        "Argument \"mappingList\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mappingList",
                    mappingList);
            return this;
        }

        /**
         * Accepts null without checks. A null promotion stays a present key whose value is null,
         * and it compares equal only to another null promotion.
         */
        @NonNull
        public ActionCartFragmentToCheckoutFragment setPromotion(
                @Nullable PromotionLogData promotion) {
            this.arguments.put("promotion",
                    promotion);
            return this;
        }

        @NonNull
        public ActionCartFragmentToCheckoutFragment setArtFunAvailable(
                @Nullable ArtFunAvailableDto artFunAvailable) {
            this.arguments.put("artFunAvailable",
                    artFunAvailable);
            return this;
        }

        /**
         * Primitive flags need no null check; the new value simply replaces the boxed one.
         */
        @NonNull
        public ActionCartFragmentToCheckoutFragment setShowArtFunStudent(
                boolean showArtFunStudent) {
            this.arguments.put("showArtFunStudent",
                    showArtFunStudent);
            return this;
        }

        @NonNull
        public ActionCartFragmentToCheckoutFragment setUseNewArtFunUrl(
                boolean useNewArtFunUrl) {
            this.arguments.put("useNewArtFunUrl",
                    useNewArtFunUrl);
            return this;
        }

        /**
         * Builds a new Bundle on each call from the current map contents, so setter calls made
         * after an earlier getArguments call are reflected the next time.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key test always passes for instances built by the constructor; it keeps the copy
            // from writing entries that are absent from the map.
            if (arguments.containsKey("checkoutList")) {
                CheckoutListDto checkoutList = (CheckoutListDto) arguments.get("checkoutList");
                // The choice depends on the declared class, not on the object: a Parcelable type
                // uses putParcelable. A null value also takes this branch, because casting null to
                // Parcelable succeeds and the Bundle then stores null under the key whatever the
                // declared type is.
                if (Parcelable.class.isAssignableFrom(CheckoutListDto.class) || checkoutList == null) {
                    __result.putParcelable("checkoutList", Parcelable.class.cast(checkoutList));
                } else if (Serializable.class.isAssignableFrom(CheckoutListDto.class)) {
                    __result.putSerializable("checkoutList", Serializable.class.cast(checkoutList));
                } else {
                    // Reached only if the declared class implements neither Parcelable nor
                    // Serializable and the value is non-null, so the failure shows up when
                    // navigating, not when the direction is built.
                    throw new UnsupportedOperationException(CheckoutListDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("mappingList")) {
                ECouponMappingListDto mappingList = (ECouponMappingListDto) arguments.get("mappingList");
                if (Parcelable.class.isAssignableFrom(ECouponMappingListDto.class) || mappingList == null) {
                    __result.putParcelable("mappingList", Parcelable.class.cast(mappingList));
                } else if (Serializable.class.isAssignableFrom(ECouponMappingListDto.class)) {
                    __result.putSerializable("mappingList", Serializable.class.cast(mappingList));
                } else {
                    throw new UnsupportedOperationException(ECouponMappingListDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // The promotion may be null, so for this nullable key the null branch above is the
            // usual way a missing promotion is written.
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
            if (arguments.containsKey("artFunAvailable")) {
                ArtFunAvailableDto artFunAvailable = (ArtFunAvailableDto) arguments.get("artFunAvailable");
                if (Parcelable.class.isAssignableFrom(ArtFunAvailableDto.class) || artFunAvailable == null) {
                    __result.putParcelable("artFunAvailable", Parcelable.class.cast(artFunAvailable));
                } else if (Serializable.class.isAssignableFrom(ArtFunAvailableDto.class)) {
                    __result.putSerializable("artFunAvailable", Serializable.class.cast(artFunAvailable));
                } else {
                    throw new UnsupportedOperationException(ArtFunAvailableDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // Booleans go in with putBoolean; the cast unboxes the stored Boolean.
            if (arguments.containsKey("showArtFunStudent")) {
                boolean showArtFunStudent = (boolean) arguments.get("showArtFunStudent");
                __result.putBoolean("showArtFunStudent", showArtFunStudent);
            }
            if (arguments.containsKey("useNewArtFunUrl")) {
                boolean useNewArtFunUrl = (boolean) arguments.get("useNewArtFunUrl");
                __result.putBoolean("useNewArtFunUrl", useNewArtFunUrl);
            }
            return __result;
        }

        /**
         * Returns the resource id of the cart-to-checkout action from ResourceIds. The navigation
         * graph resolves the destination from this id, and equals and hashCode include it as well.
         */
        @Override
        public int getActionId() {
            return ResourceIds.id.action_cartFragment_to_checkoutFragment;
        }

        /**
         * Returns the stored value cast back to its type. It is non-null because both the
         * constructor and the setter reject null.
         */
        @NonNull
        public CheckoutListDto getCheckoutList() {
            return (CheckoutListDto) arguments.get("checkoutList");
        }

        @NonNull
        public ECouponMappingListDto getMappingList() {
            return (ECouponMappingListDto) arguments.get("mappingList");
        }

        @Nullable
        public PromotionLogData getPromotion() {
            return (PromotionLogData) arguments.get("promotion");
        }

        @Nullable
        public ArtFunAvailableDto getArtFunAvailable() {
            return (ArtFunAvailableDto) arguments.get("artFunAvailable");
        }

        /**
         * Unboxes the stored Boolean. This is safe because the constructor always stores a value
         * for this key.
         */
        public boolean getShowArtFunStudent() {
            return (boolean) arguments.get("showArtFunStudent");
        }

        public boolean getUseNewArtFunUrl() {
            return (boolean) arguments.get("useNewArtFunUrl");
        }

        /**
         * Two directions are equal when they are the same class, have the same key presence and
         * equal values for every argument, and have the same action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // Requires the exact same runtime class, so directions of different types are never
            // equal even if their arguments match.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCartFragmentToCheckoutFragment that = (ActionCartFragmentToCheckoutFragment) object;
            // Key presence is compared before the value. A missing key and a key mapped to null
            // both return null from the getter, so only this check can tell them apart.
            if (arguments.containsKey("checkoutList") != that.arguments.containsKey("checkoutList")) {
                return false;
            }
            // Null-safe value comparison: the values are equal if both are null, or if the first
            // is non-null and its equals accepts the second.
            if (getCheckoutList() != null ? !getCheckoutList().equals(that.getCheckoutList()) : that.getCheckoutList() != null) {
                return false;
            }
            if (arguments.containsKey("mappingList") != that.arguments.containsKey("mappingList")) {
                return false;
            }
            if (getMappingList() != null ? !getMappingList().equals(that.getMappingList()) : that.getMappingList() != null) {
                return false;
            }
            if (arguments.containsKey("promotion") != that.arguments.containsKey("promotion")) {
                return false;
            }
            if (getPromotion() != null ? !getPromotion().equals(that.getPromotion()) : that.getPromotion() != null) {
                return false;
            }
            if (arguments.containsKey("artFunAvailable") != that.arguments.containsKey("artFunAvailable")) {
                return false;
            }
            if (getArtFunAvailable() != null ? !getArtFunAvailable().equals(that.getArtFunAvailable()) : that.getArtFunAvailable() != null) {
                return false;
            }
            if (arguments.containsKey("showArtFunStudent") != that.arguments.containsKey("showArtFunStudent")) {
                return false;
            }
            if (getShowArtFunStudent() != that.getShowArtFunStudent()) {
                return false;
            }
            if (arguments.containsKey("useNewArtFunUrl") != that.arguments.containsKey("useNewArtFunUrl")) {
                return false;
            }
            if (getUseNewArtFunUrl() != that.getUseNewArtFunUrl()) {
                return false;
            }
            // Compared last. The class check already implies the same action id, so this line can
            // only confirm the result.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Folds each argument into the hash in the same order that equals compares them,
         * multiplying by 31 at each step, so equal directions give equal hashes. Null objects add
         * 0, and the int arithmetic wraps on overflow.
         */
        @Override
        public int hashCode() {
            int result = 1;
            // With result starting at 1, a checkout list whose hashCode is 10 gives 31 * 1 + 10 =
            // 41 before the next field is folded in.
            result = 31 * result + (getCheckoutList() != null ? getCheckoutList().hashCode() : 0);
            result = 31 * result + (getMappingList() != null ? getMappingList().hashCode() : 0);
            result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
            result = 31 * result + (getArtFunAvailable() != null ? getArtFunAvailable().hashCode() : 0);
            // Booleans add 1 for true and 0 for false. For example, 41 becomes 41 * 31 + 1 = 1272
            // when the flag is true.
            result = 31 * result + (getShowArtFunStudent() ? 1 : 0);
            result = 31 * result + (getUseNewArtFunUrl() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the action id and each argument through its getter. Null arguments appear as the
         * text null because of string concatenation.
         */
        @Override
        public String toString() {
            return "ActionCartFragmentToCheckoutFragment(actionId=" + getActionId() + "){"
                    + "checkoutList=" + getCheckoutList()
                    + ", mappingList=" + getMappingList()
                    + ", promotion=" + getPromotion()
                    + ", artFunAvailable=" + getArtFunAvailable()
                    + ", showArtFunStudent=" + getShowArtFunStudent()
                    + ", useNewArtFunUrl=" + getUseNewArtFunUrl()
                    + "}";
        }
    }

    /**
     * Direction to the program screen carrying the program, an optional promotion, optional
     * preview id and code, and two flags.
     */
    public static class ActionCartFragmentToProgramFragment
            implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private; only actionCartFragmentToProgramFragment creates instances. All six keys are
         * put, and the only required object argument is program, which is checked before it is
         * stored.
         */
        private ActionCartFragmentToProgramFragment(
                boolean preview,
                boolean isCollected,
                @NonNull ProgramDto program,
                @Nullable PromotionLogData promotion,
                @Nullable String previewId,
                @Nullable String previewCode) {
            // The two booleans are stored first, before the null check on program, but a failed
            // check discards the whole object, so this order has no visible effect.
            arguments.put("preview",
                    preview);
            arguments.put("isCollected",
                    isCollected);
            if (program == null) {
                throw new IllegalArgumentException(
                        "Argument \"program\" is marked as non-null but was passed a null value.");
            }
            arguments.put("program",
                    program);
            arguments.put("promotion",
                    promotion);
            arguments.put("previewId",
                    previewId);
            arguments.put("previewCode",
                    previewCode);
        }

        /**
         * Overwrites the boxed preview flag and returns this for chaining.
         */
        @NonNull
        public ActionCartFragmentToProgramFragment setPreview(boolean preview) {
            this.arguments.put("preview",
                    preview);
            return this;
        }

        @NonNull
        public ActionCartFragmentToProgramFragment setIsCollected(
                boolean isCollected) {
            this.arguments.put("isCollected",
                    isCollected);
            return this;
        }

        @NonNull
        public ActionCartFragmentToProgramFragment setProgram(
                @NonNull ProgramDto program) {
            if (program == null) {
                throw new IllegalArgumentException(
                        "Argument \"program\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("program",
                    program);
            return this;
        }

        @NonNull
        public ActionCartFragmentToProgramFragment setPromotion(
                @Nullable PromotionLogData promotion) {
            this.arguments.put("promotion",
                    promotion);
            return this;
        }

        /**
         * Nullable strings are stored as given, so null remains a present key.
         */
        @NonNull
        public ActionCartFragmentToProgramFragment setPreviewId(
                @Nullable String previewId) {
            this.arguments.put("previewId",
                    previewId);
            return this;
        }

        @NonNull
        public ActionCartFragmentToProgramFragment setPreviewCode(
                @Nullable String previewCode) {
            this.arguments.put("previewCode",
                    previewCode);
            return this;
        }

        /**
         * Copies into a new Bundle in constructor order: booleans with putBoolean, the two object
         * types through the Parcelable or Serializable choice, and strings with putString.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("preview")) {
                boolean preview = (boolean) arguments.get("preview");
                __result.putBoolean("preview", preview);
            }
            if (arguments.containsKey("isCollected")) {
                boolean isCollected = (boolean) arguments.get("isCollected");
                __result.putBoolean("isCollected", isCollected);
            }
            if (arguments.containsKey("program")) {
                ProgramDto program = (ProgramDto) arguments.get("program");
                // The same Parcelable-first rule as in the checkout direction; the type is checked
                // at run time because the Bundle needs one of the two serialization forms.
                if (Parcelable.class.isAssignableFrom(ProgramDto.class) || program == null) {
                    __result.putParcelable("program", Parcelable.class.cast(program));
                } else if (Serializable.class.isAssignableFrom(ProgramDto.class)) {
                    __result.putSerializable("program", Serializable.class.cast(program));
                } else {
                    throw new UnsupportedOperationException(ProgramDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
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
            // putString accepts null, so a null preview id is written as an explicit null entry,
            // not left out.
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

        /**
         * Resource id of the cart-to-program action, used for navigation and included in equals
         * and hashCode.
         */
        @Override
        public int getActionId() {
            return ResourceIds.id.action_cartFragment_to_programFragment;
        }

        /**
         * Unboxes the stored flag; the key is always present because the constructor sets it.
         */
        public boolean getPreview() {
            return (boolean) arguments.get("preview");
        }

        public boolean getIsCollected() {
            return (boolean) arguments.get("isCollected");
        }

        @NonNull
        public ProgramDto getProgram() {
            return (ProgramDto) arguments.get("program");
        }

        @Nullable
        public PromotionLogData getPromotion() {
            return (PromotionLogData) arguments.get("promotion");
        }

        @Nullable
        public String getPreviewId() {
            return (String) arguments.get("previewId");
        }

        @Nullable
        public String getPreviewCode() {
            return (String) arguments.get("previewCode");
        }

        /**
         * Compares class, then key presence and value for each of the six arguments in constructor
         * order, then the action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCartFragmentToProgramFragment that = (ActionCartFragmentToProgramFragment) object;
            // Booleans are compared with != after unboxing, so there is no null path to handle.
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

        /**
         * Same 31-based fold as the checkout direction, over preview, isCollected, program,
         * promotion, previewId, previewCode and the action id, in that order.
         */
        @Override
        public int hashCode() {
            int result = 1;
            // A true flag adds 1, so the first step gives 31 * 1 + 1 = 32, and 31 otherwise.
            result = 31 * result + (getPreview() ? 1 : 0);
            result = 31 * result + (getIsCollected() ? 1 : 0);
            result = 31 * result + (getProgram() != null ? getProgram().hashCode() : 0);
            result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
            result = 31 * result + (getPreviewId() != null ? getPreviewId().hashCode() : 0);
            result = 31 * result + (getPreviewCode() != null ? getPreviewCode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the id and all six arguments; null strings appear as null.
         */
        @Override
        public String toString() {
            return "ActionCartFragmentToProgramFragment(actionId=" + getActionId() + "){"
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
     * Direction to the package screen, carrying a required package id string and a preview flag.
     */
    public static class ActionCartFragmentToPackageFragment
            implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private; instances come from actionCartFragmentToPackageFragment. Both keys are always
         * filled.
         */
        private ActionCartFragmentToPackageFragment(
                @NonNull String packageId, boolean isPreview) {
            // An empty string passes; only null is rejected.
            if (packageId == null) {
                throw new IllegalArgumentException(
                        "Argument \"packageId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("packageId",
                    packageId);
            arguments.put("isPreview",
                    isPreview);
        }

        /**
         * Same non-null rule as the constructor; returns this for chaining.
         */
        @NonNull
        public ActionCartFragmentToPackageFragment setPackageId(
                @NonNull String packageId) {
            if (packageId == null) {
                throw new IllegalArgumentException(
                        "Argument \"packageId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("packageId",
                    packageId);
            return this;
        }

        @NonNull
        public ActionCartFragmentToPackageFragment setIsPreview(
                boolean isPreview) {
            this.arguments.put("isPreview",
                    isPreview);
            return this;
        }

        /**
         * Both values are simple types, so no Parcelable or Serializable check is needed and no
         * exception can come from this method.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("packageId")) {
                String packageId = (String) arguments.get("packageId");
                __result.putString("packageId", packageId);
            }
            if (arguments.containsKey("isPreview")) {
                boolean isPreview = (boolean) arguments.get("isPreview");
                __result.putBoolean("isPreview", isPreview);
            }
            return __result;
        }

        /**
         * Resource id of the cart-to-package action, also used in equals and hashCode.
         */
        @Override
        public int getActionId() {
            return ResourceIds.id.action_cartFragment_to_packageFragment;
        }

        /**
         * Non-null for instances built by the factory, since both the constructor and the setter
         * reject null.
         */
        @NonNull
        public String getPackageId() {
            return (String) arguments.get("packageId");
        }

        public boolean getIsPreview() {
            return (boolean) arguments.get("isPreview");
        }

        /**
         * Equal when the class, the package id string, the preview flag and the action id all
         * match.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCartFragmentToPackageFragment that = (ActionCartFragmentToPackageFragment) object;
            if (arguments.containsKey("packageId") != that.arguments.containsKey("packageId")) {
                return false;
            }
            // Uses String.equals, so the match is by content and is case-sensitive.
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

        /**
         * Worked example: packageId "A" has hashCode 65, so the fold gives 31 + 65 = 96, then 96 *
         * 31 + 1 = 2977 if isPreview is true, and finally 2977 * 31 plus the action id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getPackageId() != null ? getPackageId().hashCode() : 0);
            result = 31 * result + (getIsPreview() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the action id, package id and preview flag.
         */
        @Override
        public String toString() {
            return "ActionCartFragmentToPackageFragment(actionId=" + getActionId() + "){"
                    + "packageId=" + getPackageId()
                    + ", isPreview=" + getIsPreview()
                    + "}";
        }
    }

    /**
     * Direction to the coupon rule screen carrying a required rule and the coupon it belongs to.
     */
    public static class ActionCartFragmentToCouponRuleFragment
            implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private; instances come from actionCartFragmentToCouponRuleFragment. Both arguments are
         * required, and the rule is checked and stored before the coupon.
         */
        private ActionCartFragmentToCouponRuleFragment(@NonNull CouponRuleDto rule,
                @NonNull CouponDto coupon) {
            if (rule == null) {
                throw new IllegalArgumentException("Argument \"rule\" is marked as non-null but was passed a null value.");
            }
            arguments.put("rule", rule);
            if (coupon == null) {
                throw new IllegalArgumentException("Argument \"coupon\" is marked as non-null but was passed a null value.");
            }
            arguments.put("coupon", coupon);
        }

        /**
         * Replaces the rule after the null check; returns this for chaining.
         */
        @NonNull
        public ActionCartFragmentToCouponRuleFragment setRule(@NonNull CouponRuleDto rule) {
            if (rule == null) {
                throw new IllegalArgumentException("Argument \"rule\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("rule", rule);
            return this;
        }

        @NonNull
        public ActionCartFragmentToCouponRuleFragment setCoupon(@NonNull CouponDto coupon) {
            if (coupon == null) {
                throw new IllegalArgumentException("Argument \"coupon\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("coupon", coupon);
            return this;
        }

        /**
         * Writes each object through the Parcelable or Serializable choice. Since both values are
         * non-null here, a type that implements neither interface makes this method throw
         * UnsupportedOperationException.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("rule")) {
                CouponRuleDto rule = (CouponRuleDto) arguments.get("rule");
                // The value is never null here, so the branch depends only on whether
                // CouponRuleDto implements Parcelable.
                if (Parcelable.class.isAssignableFrom(CouponRuleDto.class) || rule == null) {
                    __result.putParcelable("rule", Parcelable.class.cast(rule));
                } else if (Serializable.class.isAssignableFrom(CouponRuleDto.class)) {
                    __result.putSerializable("rule", Serializable.class.cast(rule));
                } else {
                    throw new UnsupportedOperationException(CouponRuleDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("coupon")) {
                CouponDto coupon = (CouponDto) arguments.get("coupon");
                if (Parcelable.class.isAssignableFrom(CouponDto.class) || coupon == null) {
                    __result.putParcelable("coupon", Parcelable.class.cast(coupon));
                } else if (Serializable.class.isAssignableFrom(CouponDto.class)) {
                    __result.putSerializable("coupon", Serializable.class.cast(coupon));
                } else {
                    throw new UnsupportedOperationException(CouponDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        /**
         * Resource id of the cart-to-coupon-rule action.
         */
        @Override
        public int getActionId() {
            return ResourceIds.id.action_cartFragment_to_couponRuleFragment;
        }

        @NonNull
        public CouponRuleDto getRule() {
            return (CouponRuleDto) arguments.get("rule");
        }

        @NonNull
        public CouponDto getCoupon() {
            return (CouponDto) arguments.get("coupon");
        }

        /**
         * Equal when the class, rule, coupon and action id match, using each DTO's own equals.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCartFragmentToCouponRuleFragment that = (ActionCartFragmentToCouponRuleFragment) object;
            if (arguments.containsKey("rule") != that.arguments.containsKey("rule")) {
                return false;
            }
            if (getRule() != null ? !getRule().equals(that.getRule()) : that.getRule() != null) {
                return false;
            }
            if (arguments.containsKey("coupon") != that.arguments.containsKey("coupon")) {
                return false;
            }
            if (getCoupon() != null ? !getCoupon().equals(that.getCoupon()) : that.getCoupon() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * Hash over rule, coupon and action id, in that order. Changing a stored DTO after the
         * direction is put in a hash-based collection can change this value.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getRule() != null ? getRule().hashCode() : 0);
            result = 31 * result + (getCoupon() != null ? getCoupon().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the action id and the two DTOs through their toString.
         */
        @Override
        public String toString() {
            return "ActionCartFragmentToCouponRuleFragment(actionId=" + getActionId() + "){"
                    + "rule=" + getRule()
                    + ", coupon=" + getCoupon()
                    + "}";
        }
    }

    /**
     * Direction to the member binding input screen, carrying one required request data object.
     */
    public static class ActionCartFragmentToBindingInputFragment
            implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private; instances come from actionCartFragmentToBindingInputFragment. The single key is
         * always filled with a non-null value.
         */
        private ActionCartFragmentToBindingInputFragment(
                @NonNull MemberBindingRequestDataDto requestData) {
            if (requestData == null) {
                throw new IllegalArgumentException(
                        "Argument \"requestData\" is marked as non-null but was passed a null value.");
            }
            arguments.put("requestData",
                    requestData);
        }

        /**
         * Replaces the request data after the same null check; returns this for chaining.
         */
        @NonNull
        public ActionCartFragmentToBindingInputFragment setRequestData(
                @NonNull MemberBindingRequestDataDto requestData) {
            if (requestData == null) {
                throw new IllegalArgumentException(
                        "Argument \"requestData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("requestData",
                    requestData);
            return this;
        }

        /**
         * A single-entry Bundle built with the same Parcelable-first rule used by the other
         * directions.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("requestData")) {
                MemberBindingRequestDataDto requestData = (MemberBindingRequestDataDto) arguments.get("requestData");
                // Non-null by construction, so only the declared type decides between
                // putParcelable and putSerializable.
                if (Parcelable.class.isAssignableFrom(MemberBindingRequestDataDto.class) || requestData == null) {
                    __result.putParcelable("requestData", Parcelable.class.cast(requestData));
                } else if (Serializable.class.isAssignableFrom(MemberBindingRequestDataDto.class)) {
                    __result.putSerializable("requestData", Serializable.class.cast(requestData));
                } else {
                    throw new UnsupportedOperationException(MemberBindingRequestDataDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return ResourceIds.id.action_cartFragment_to_bindingInputFragment;
        }

        /**
         * Returns the object that was stored, cast back to its type; the getter makes no copy.
         */
        @NonNull
        public MemberBindingRequestDataDto getRequestData() {
            return (MemberBindingRequestDataDto) arguments.get("requestData");
        }

        /**
         * Equal when the class, the request data under its own equals, and the action id match.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCartFragmentToBindingInputFragment that = (ActionCartFragmentToBindingInputFragment) object;
            if (arguments.containsKey("requestData") != that.arguments.containsKey("requestData")) {
                return false;
            }
            if (getRequestData() != null ? !getRequestData().equals(that.getRequestData()) : that.getRequestData() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * 31 * (31 + h) + actionId, where h is the request data hash, or 0 if it were null.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getRequestData() != null ? getRequestData().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the action id and the request data.
         */
        @Override
        public String toString() {
            return "ActionCartFragmentToBindingInputFragment(actionId=" + getActionId() + "){"
                    + "requestData=" + getRequestData()
                    + "}";
        }
    }

    /**
     * Direction to the member attribute sign-up screen, carrying three required strings named
     * code, ac and pd.
     */
    public static class ActionCartFragmentToMemberAttributeSignUpFragment
            implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * In this class the getters come before the constructor. They read the same map, and each
         * returns non-null once the constructor has finished.
         */
        @NonNull
        public String getAc() {
            return (String) arguments.get("ac");
        }

        @NonNull
        public String getPd() {
            return (String) arguments.get("pd");
        }

        @NonNull
        public String getCode() {
            return (String) arguments.get("code");
        }

        /**
         * Private; instances come from actionCartFragmentToMemberAttributeSignUpFragment. The
         * parameter order is code, ac, pd, which is also the order of the factory's parameters and
         * of the Bundle entries.
         */
        private ActionCartFragmentToMemberAttributeSignUpFragment(
                @NonNull String code,
                @NonNull String ac,
                @NonNull String pd) {
            // Each string is checked just before it is stored. The first null in code, ac, pd
            // order decides which message is thrown.
            if (code == null) {
                throw new IllegalArgumentException(
                        "Argument \"code\" is marked as non-null but was passed a null value.");
            }
            arguments.put("code",
                    code);
            if (ac == null) {
                throw new IllegalArgumentException(
                        "Argument \"ac\" is marked as non-null but was passed a null value.");
            }
            arguments.put("ac",
                    ac);
            if (pd == null) {
                throw new IllegalArgumentException(
                        "Argument \"pd\" is marked as non-null but was passed a null value.");
            }
            arguments.put("pd",
                    pd);
        }

        /**
         * The setters keep the constructor's null rule; empty strings are accepted.
         */
        @NonNull
        public ActionCartFragmentToMemberAttributeSignUpFragment setAc(@NonNull String ac) {
            if (ac == null) {
                throw new IllegalArgumentException(
                        "Argument \"ac\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ac",
                    ac);
            return this;
        }

        @NonNull
        public ActionCartFragmentToMemberAttributeSignUpFragment setPd(@NonNull String pd) {
            if (pd == null) {
                throw new IllegalArgumentException(
                        "Argument \"pd\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("pd",
                    pd);
            return this;
        }

        @NonNull
        public ActionCartFragmentToMemberAttributeSignUpFragment setCode(
                @NonNull String code) {
            if (code == null) {
                throw new IllegalArgumentException(
                        "Argument \"code\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("code",
                    code);
            return this;
        }

        /**
         * Writes the three strings with putString in code, ac, pd order. The order does not affect
         * lookup by key.
         */
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The key is always present for factory-built instances, so the Bundle always has all
            // three entries.
            if (arguments.containsKey("code")) {
                String code = (String) arguments.get("code");
                __result.putString("code", code);
            }
            if (arguments.containsKey("ac")) {
                String ac = (String) arguments.get("ac");
                __result.putString("ac", ac);
            }
            if (arguments.containsKey("pd")) {
                String pd = (String) arguments.get("pd");
                __result.putString("pd", pd);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return ResourceIds.id.action_cartFragment_to_memberAttributeSignUpFragment;
        }

        /**
         * Equal when the class, the three strings by content and the action id all match.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionCartFragmentToMemberAttributeSignUpFragment that = (ActionCartFragmentToMemberAttributeSignUpFragment) object;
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

        /**
         * Folds code, ac and pd in that order, then the action id. Swapping two different strings
         * gives a different hash because of the repeated multiplication by 31.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getCode() != null ? getCode().hashCode() : 0);
            result = 31 * result + (getAc() != null ? getAc().hashCode() : 0);
            result = 31 * result + (getPd() != null ? getPd().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the action id and the three strings.
         */
        @Override
        public String toString() {
            return "ActionCartFragmentToMemberAttributeSignUpFragment(actionId=" + getActionId() + "){"
                    + "code=" + getCode()
                    + ", ac=" + getAc()
                    + ", pd=" + getPd()
                    + "}";
        }
    }

    /**
     * Private and empty, so the class is used only through its static factories.
     */
    private CartFragmentDirections() {
    }

    /**
     * The only way to create a checkout direction. Nulls for checkoutList or mappingList throw
     * IllegalArgumentException from the constructor, while promotion and artFunAvailable may be
     * null.
     */
    @NonNull
    public static CartFragmentDirections.ActionCartFragmentToCheckoutFragment actionCartFragmentToCheckoutFragment(
            @NonNull CheckoutListDto checkoutList,
            @NonNull ECouponMappingListDto mappingList,
            @Nullable PromotionLogData promotion,
            @Nullable ArtFunAvailableDto artFunAvailable,
            boolean showArtFunStudent,
            boolean useNewArtFunUrl) {
        // Passes the arguments through unchanged; all validation happens in the constructor.
        return new ActionCartFragmentToCheckoutFragment(checkoutList, mappingList, promotion, artFunAvailable, showArtFunStudent, useNewArtFunUrl);
    }

    /**
     * Creates a program direction. Only program must be non-null; preview id, preview code and
     * promotion may be null.
     */
    @NonNull
    public static CartFragmentDirections.ActionCartFragmentToProgramFragment actionCartFragmentToProgramFragment(
            boolean preview,
            boolean isCollected,
            @NonNull ProgramDto program,
            @Nullable PromotionLogData promotion,
            @Nullable String previewId,
            @Nullable String previewCode) {
        return new ActionCartFragmentToProgramFragment(preview, isCollected, program, promotion, previewId, previewCode);
    }

    /**
     * Creates a package direction; a null packageId throws IllegalArgumentException.
     */
    @NonNull
    public static CartFragmentDirections.ActionCartFragmentToPackageFragment actionCartFragmentToPackageFragment(
            @NonNull String packageId,
            boolean isPreview) {
        return new ActionCartFragmentToPackageFragment(packageId, isPreview);
    }

    /**
     * Creates a coupon rule direction; both the rule and the coupon must be non-null.
     */
    @NonNull
    public static CartFragmentDirections.ActionCartFragmentToCouponRuleFragment actionCartFragmentToCouponRuleFragment(
            @NonNull CouponRuleDto rule,
            @NonNull CouponDto coupon) {
        return new ActionCartFragmentToCouponRuleFragment(rule, coupon);
    }

    /**
     * Creates a binding input direction from non-null request data.
     */
    @NonNull
    public static CartFragmentDirections.ActionCartFragmentToBindingInputFragment actionCartFragmentToBindingInputFragment(
            @NonNull MemberBindingRequestDataDto requestData) {
        return new ActionCartFragmentToBindingInputFragment(requestData);
    }

    /**
     * Creates a sign-up direction. All three strings must be non-null and are passed to the
     * constructor in the same order.
     */
    @NonNull
    public static CartFragmentDirections.ActionCartFragmentToMemberAttributeSignUpFragment actionCartFragmentToMemberAttributeSignUpFragment(
            @NonNull String code, @NonNull String ac, @NonNull String pd) {
        return new ActionCartFragmentToMemberAttributeSignUpFragment(code, ac, pd);
    }
}

/*
 * Builds navigation requests that lead from the flagship search screen to six destinations:
 * sign-in, program, topic, article, cart and package. Each static factory on the outer class calls
 * the private constructor of one nested action class, and that constructor stores every argument
 * in a private map keyed by argument name. Setters overwrite entries in that map and return the
 * same object, so calls can be chained before the request is used. When a NavDirections consumer
 * such as a navigation controller reads the request, getArguments copies the map into a new Bundle
 * under the same keys, and getActionId supplies the fixed action resource id that picks the route.
 */
package edu.dalvotix.oa.plus.ticket.flagship.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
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
 * Holds only static factories and the nested action types they return, so callers never call the
 * nested constructors directly.
 */
public class FlagshipSearchFragmentDirections {
  /**
   * Private, so the class serves only as a namespace and no instance of it can be made.
   */
  private FlagshipSearchFragmentDirections() {
  }

  /**
   * Returns a sign-in action whose map already holds all three arguments; itemToAdd may be null,
   * and the null is stored as a map entry rather than left out.
   */
  @NonNull
  public static ActionFlagshipSearchFragmentToAuthFragment actionFlagshipSearchFragmentToAuthFragment(
      int destination, int comeFrom, @Nullable AddCartItem itemToAdd) {
    return new ActionFlagshipSearchFragmentToAuthFragment(destination, comeFrom, itemToAdd);
  }

  /**
   * program is checked in the constructor, so a null program throws IllegalArgumentException and
   * no object is returned; promotion, previewId and previewCode may each be null.
   */
  @NonNull
  public static ActionFlagshipSearchFragmentToProgramFragment actionFlagshipSearchFragmentToProgramFragment(
      boolean preview, boolean isCollected, @NonNull ProgramDto program,
      @Nullable PromotionLogData promotion, @Nullable String previewId,
      @Nullable String previewCode) {
    return new ActionFlagshipSearchFragmentToProgramFragment(preview, isCollected, program, promotion, previewId, previewCode);
  }

  /**
   * A null topicId makes the constructor throw IllegalArgumentException; organizerId may be null
   * and is then stored as a null entry.
   */
  @NonNull
  public static ActionFlagshipSearchFragmentToTopicFragment actionFlagshipSearchFragmentToTopicFragment(
      @NonNull String topicId, boolean isFlagship, @Nullable String organizerId) {
    return new ActionFlagshipSearchFragmentToTopicFragment(topicId, isFlagship, organizerId);
  }

  /**
   * article must not be null, or the constructor throws IllegalArgumentException; isCollected is a
   * primitive and so always has a value.
   */
  @NonNull
  public static ActionFlagshipSearchFragmentToArticleFragment actionFlagshipSearchFragmentToArticleFragment(
      @NonNull ArticleDto article, boolean isCollected) {
    return new ActionFlagshipSearchFragmentToArticleFragment(article, isCollected);
  }

  /**
   * Both arguments may be null. The item goes under the key itemToCart here, whereas the sign-in
   * action uses itemToAdd for a value of the same type.
   */
  @NonNull
  public static ActionFlagshipSearchFragmentToCartFragment actionFlagshipSearchFragmentToCartFragment(
      @Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
    return new ActionFlagshipSearchFragmentToCartFragment(itemToCart, promotion);
  }

  /**
   * packageId must not be null, or the constructor throws IllegalArgumentException.
   */
  @NonNull
  public static ActionFlagshipSearchFragmentToPackageFragment actionFlagshipSearchFragmentToPackageFragment(
      @NonNull String packageId, boolean isPreview) {
    return new ActionFlagshipSearchFragmentToPackageFragment(packageId, isPreview);
  }

  /**
   * Sign-in action. From construction on, its map holds destination, comeFrom and itemToAdd, and
   * nothing removes entries, so the int getters below always find a value to unbox.
   */
  public static class ActionFlagshipSearchFragmentToAuthFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value: ints are stored as Integer and booleans as
     * Boolean, then cast back on read. Setters, getters, getArguments, equals and hashCode all go
     * through this one map.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFlagshipSearchFragmentToAuthFragment(int destination, int comeFrom,
                                                       @Nullable AddCartItem itemToAdd) {
      // Each key is put even when its value is a default or null, so containsKey is true for all
      // three keys in every instance.
      this.arguments.put("destination", destination);
      this.arguments.put("comeFrom", comeFrom);
      this.arguments.put("itemToAdd", itemToAdd);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFlagshipSearchFragmentToAuthFragment setDestination(int destination) {
      this.arguments.put("destination", destination);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFlagshipSearchFragmentToAuthFragment setComeFrom(int comeFrom) {
      this.arguments.put("comeFrom", comeFrom);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFlagshipSearchFragmentToAuthFragment setItemToAdd(
        @Nullable AddCartItem itemToAdd) {
      this.arguments.put("itemToAdd", itemToAdd);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a setter call made afterwards does not change a
      // Bundle already handed out.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("destination")) {
        // The cast unboxes the stored Integer; the entry cannot be null because only an int is
        // ever put under this key.
        int destination = (int) arguments.get("destination");
        __outBundle.putInt("destination", destination);
      }
      if (arguments.containsKey("comeFrom")) {
        int comeFrom = (int) arguments.get("comeFrom");
        __outBundle.putInt("comeFrom", comeFrom);
      }
      if (arguments.containsKey("itemToAdd")) {
        AddCartItem itemToAdd = (AddCartItem) arguments.get("itemToAdd");
        // The class test looks at the declared type AddCartItem, not the value, so every call
        // takes the same branch; a null value always takes this branch and is stored as a null
        // under itemToAdd.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToAdd == null) {
          __outBundle.putParcelable("itemToAdd", Parcelable.class.cast(itemToAdd));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __outBundle.putSerializable("itemToAdd", Serializable.class.cast(itemToAdd));
        } else {
          // Thrown when getArguments runs, not when the object is built, so an unsupported item
          // type only fails at the point the Bundle is requested.
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    @IdRes
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // Every instance returns this same id, so the action chosen depends only on the class, never
      // on its arguments.
      return ResourceIds.id.action_flagshipSearchFragment_to_authFragment;
    }

    @SuppressWarnings("unchecked")
    public int getDestination() {
      // Unboxing would fail on a missing entry; it does not here only because the constructor
      // always puts this key.
      return (int) arguments.get("destination");
    }

    @SuppressWarnings("unchecked")
    public int getComeFrom() {
      return (int) arguments.get("comeFrom");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public AddCartItem getItemToAdd() {
      return (AddCartItem) arguments.get("itemToAdd");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // getClass is compared exactly, so only another instance of this same nested class can be
      // equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFlagshipSearchFragmentToAuthFragment that = (ActionFlagshipSearchFragmentToAuthFragment) object;
      // Presence of a key is compared before its value, so an object lacking a key the other has
      // is unequal; since the constructor fills every key, this check passes for any two instances
      // here.
      if (arguments.containsKey("destination") != that.arguments.containsKey("destination")) {
        return false;
      }
      // Both sides unbox to int, so this is a value comparison, not a comparison of Integer
      // references.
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
      // Null-aware comparison: two nulls count as equal, one null against a value is unequal, and
      // otherwise AddCartItem.equals decides.
      if (getItemToAdd() != null ? !getItemToAdd().equals(that.getItemToAdd()) : that.getItemToAdd() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      // Folds the same fields that equals compares, so equal objects give equal hashes. Worked
      // example: destination 2, comeFrom 3, null item gives 1 → 31+2 = 33 → 33*31+3 = 1026 →
      // 1026*31+0 = 31806 → 31806*31 + actionId = 985986 + actionId, with int overflow wrapping
      // silently for large ids.
      int result = 1;
      result = 31 * result + getDestination();
      result = 31 * result + getComeFrom();
      result = 31 * result + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      // Values come through the getters, so a null item prints as the text null.
      return "ActionFlagshipSearchFragmentToAuthFragment(actionId=" + getActionId() + "){destination=" + getDestination() + ", comeFrom=" + getComeFrom() + ", itemToAdd=" + getItemToAdd() + "}";
    }
  }

  /**
   * Program action: two flags, a required program and three optional values, only two of which,
   * program and promotion, need the Parcelable or Serializable handling in getArguments.
   */
  public static class ActionFlagshipSearchFragmentToProgramFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFlagshipSearchFragmentToProgramFragment(boolean preview, boolean isCollected,
                                                          @NonNull ProgramDto program,
                                                          @Nullable PromotionLogData promotion,
                                                          @Nullable String previewId,
                                                          @Nullable String previewCode) {
      // Booleans are stored boxed; getPreview and getIsCollected unbox them again.
      this.arguments.put("preview", preview);
      this.arguments.put("isCollected", isCollected);
      // Runs after both flags are put but before program; a throw here means the constructor never
      // returns, so nothing can observe the partly filled map.
      if (program == null) {
        throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("program", program);
      // Null promotion, previewId and previewCode are stored as entries, so all six keys appear in
      // the Bundle from getArguments.
      this.arguments.put("promotion", promotion);
      this.arguments.put("previewId", previewId);
      this.arguments.put("previewCode", previewCode);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFlagshipSearchFragmentToProgramFragment setPreview(boolean preview) {
      this.arguments.put("preview", preview);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFlagshipSearchFragmentToProgramFragment setIsCollected(boolean isCollected) {
      this.arguments.put("isCollected", isCollected);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFlagshipSearchFragmentToProgramFragment setProgram(@NonNull ProgramDto program) {
      // Same rule as the constructor, so once the object exists the program entry cannot be
      // replaced by null.
      if (program == null) {
        throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("program", program);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFlagshipSearchFragmentToProgramFragment setPromotion(
        @Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFlagshipSearchFragmentToProgramFragment setPreviewId(
        @Nullable String previewId) {
      this.arguments.put("previewId", previewId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFlagshipSearchFragmentToProgramFragment setPreviewCode(
        @Nullable String previewCode) {
      this.arguments.put("previewCode", previewCode);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Keys are copied in a fixed order, but Bundle lookup is by key, so the order has no effect
      // on what the reader gets.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("preview")) {
        boolean preview = (boolean) arguments.get("preview");
        __outBundle.putBoolean("preview", preview);
      }
      if (arguments.containsKey("isCollected")) {
        boolean isCollected = (boolean) arguments.get("isCollected");
        __outBundle.putBoolean("isCollected", isCollected);
      }
      if (arguments.containsKey("program")) {
        ProgramDto program = (ProgramDto) arguments.get("program");
        // The branch depends on the declared type ProgramDto; program itself cannot be null here
        // because the constructor and setProgram both reject null.
        if (Parcelable.class.isAssignableFrom(ProgramDto.class) || program == null) {
          __outBundle.putParcelable("program", Parcelable.class.cast(program));
        } else if (Serializable.class.isAssignableFrom(ProgramDto.class)) {
          __outBundle.putSerializable("program", Serializable.class.cast(program));
        } else {
          throw new UnsupportedOperationException(ProgramDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("promotion")) {
        PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
        // promotion may be null, and a null value goes through putParcelable whatever
        // PromotionLogData implements, storing a null under the promotion key.
        if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
          __outBundle.putParcelable("promotion", Parcelable.class.cast(promotion));
        } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
          __outBundle.putSerializable("promotion", Serializable.class.cast(promotion));
        } else {
          throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("previewId")) {
        String previewId = (String) arguments.get("previewId");
        // putString accepts null, so a null previewId still appears in the Bundle as a present key
        // with a null value.
        __outBundle.putString("previewId", previewId);
      }
      if (arguments.containsKey("previewCode")) {
        String previewCode = (String) arguments.get("previewCode");
        __outBundle.putString("previewCode", previewCode);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return ResourceIds.id.action_flagshipSearchFragment_to_programFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getPreview() {
      // Unboxes the Boolean stored under preview; the constructor always puts it, so there is a
      // value to read.
      return (boolean) arguments.get("preview");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCollected() {
      return (boolean) arguments.get("isCollected");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ProgramDto getProgram() {
      // Non-null because both the constructor and setProgram throw on null before storing.
      return (ProgramDto) arguments.get("program");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public PromotionLogData getPromotion() {
      return (PromotionLogData) arguments.get("promotion");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getPreviewId() {
      return (String) arguments.get("previewId");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getPreviewCode() {
      return (String) arguments.get("previewCode");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFlagshipSearchFragmentToProgramFragment that = (ActionFlagshipSearchFragmentToProgramFragment) object;
      if (arguments.containsKey("preview") != that.arguments.containsKey("preview")) {
        return false;
      }
      // Both sides are primitive booleans after unboxing, so != compares values.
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
      // String.equals compares content, so two different String objects with the same characters
      // count as equal.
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
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // true contributes 1 and false 0. Example: preview true, isCollected false gives 1 → 31+1 =
      // 32 → 32*31+0 = 992, then each object hash, or 0 for null, is folded in the same way,
      // ending with actionId.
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
    @SuppressWarnings("unchecked")
    public String toString() {
      // Lists every argument with its getter value, so nulls print as the text null.
      return "ActionFlagshipSearchFragmentToProgramFragment(actionId=" + getActionId() + "){preview=" + getPreview() + ", isCollected=" + getIsCollected() + ", program=" + getProgram() + ", promotion=" + getPromotion() + ", previewId=" + getPreviewId() + ", previewCode=" + getPreviewCode() + "}";
    }
  }

  /**
   * Topic action: a required topicId, a flag and an optional organizerId; all are String or
   * boolean, so its getArguments needs no Parcelable or Serializable branch.
   */
  public static class ActionFlagshipSearchFragmentToTopicFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFlagshipSearchFragmentToTopicFragment(@NonNull String topicId, boolean isFlagship,
                                                        @Nullable String organizerId) {
      // Rejects null before anything is stored, so a failed call leaves no instance behind.
      if (topicId == null) {
        throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("topicId", topicId);
      this.arguments.put("isFlagship", isFlagship);
      this.arguments.put("organizerId", organizerId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFlagshipSearchFragmentToTopicFragment setTopicId(@NonNull String topicId) {
      // Keeps the non-null rule after construction; organizerId has no such check.
      if (topicId == null) {
        throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("topicId", topicId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFlagshipSearchFragmentToTopicFragment setIsFlagship(boolean isFlagship) {
      this.arguments.put("isFlagship", isFlagship);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFlagshipSearchFragmentToTopicFragment setOrganizerId(
        @Nullable String organizerId) {
      this.arguments.put("organizerId", organizerId);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // topicId is never null here; organizerId may be, in which case putString stores a null
      // under a present key.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("topicId")) {
        String topicId = (String) arguments.get("topicId");
        __outBundle.putString("topicId", topicId);
      }
      if (arguments.containsKey("isFlagship")) {
        boolean isFlagship = (boolean) arguments.get("isFlagship");
        __outBundle.putBoolean("isFlagship", isFlagship);
      }
      if (arguments.containsKey("organizerId")) {
        String organizerId = (String) arguments.get("organizerId");
        __outBundle.putString("organizerId", organizerId);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return ResourceIds.id.action_flagshipSearchFragment_to_topicFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getTopicId() {
      return (String) arguments.get("topicId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFlagship() {
      // Unboxes the Boolean put by the constructor or setIsFlagship.
      return (boolean) arguments.get("isFlagship");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getOrganizerId() {
      return (String) arguments.get("organizerId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFlagshipSearchFragmentToTopicFragment that = (ActionFlagshipSearchFragmentToTopicFragment) object;
      if (arguments.containsKey("topicId") != that.arguments.containsKey("topicId")) {
        return false;
      }
      // Content comparison of topicId through String.equals.
      if (getTopicId() != null ? !getTopicId().equals(that.getTopicId()) : that.getTopicId() != null) {
        return false;
      }
      if (arguments.containsKey("isFlagship") != that.arguments.containsKey("isFlagship")) {
        return false;
      }
      if (getIsFlagship() != that.getIsFlagship()) {
        return false;
      }
      if (arguments.containsKey("organizerId") != that.arguments.containsKey("organizerId")) {
        return false;
      }
      if (getOrganizerId() != null ? !getOrganizerId().equals(that.getOrganizerId()) : that.getOrganizerId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Worked example: topicId "a" (hashCode 97), isFlagship true, null organizerId: 1 → 31+97 =
      // 128 → 128*31+1 = 3969 → 3969*31+0 = 123039 → 123039*31 + actionId = 3814209 + actionId.
      result = 31 * result + (getTopicId() != null ? getTopicId().hashCode() : 0);
      result = 31 * result + (getIsFlagship() ? 1 : 0);
      result = 31 * result + (getOrganizerId() != null ? getOrganizerId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionFlagshipSearchFragmentToTopicFragment(actionId=" + getActionId() + "){topicId=" + getTopicId() + ", isFlagship=" + getIsFlagship() + ", organizerId=" + getOrganizerId() + "}";
    }
  }

  /**
   * Article action: a required article plus a collected flag.
   */
  public static class ActionFlagshipSearchFragmentToArticleFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFlagshipSearchFragmentToArticleFragment(@NonNull ArticleDto article,
                                                          boolean isCollected) {
      // Null article throws here, before either entry is put.
      if (article == null) {
        throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("article", article);
      this.arguments.put("isCollected", isCollected);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFlagshipSearchFragmentToArticleFragment setArticle(@NonNull ArticleDto article) {
      if (article == null) {
        throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("article", article);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFlagshipSearchFragmentToArticleFragment setIsCollected(boolean isCollected) {
      this.arguments.put("isCollected", isCollected);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("article")) {
        ArticleDto article = (ArticleDto) arguments.get("article");
        // The declared type ArticleDto decides the branch; if it implements neither Parcelable nor
        // Serializable, the action can still be built but every getArguments call throws below.
        if (Parcelable.class.isAssignableFrom(ArticleDto.class) || article == null) {
          __outBundle.putParcelable("article", Parcelable.class.cast(article));
        } else if (Serializable.class.isAssignableFrom(ArticleDto.class)) {
          __outBundle.putSerializable("article", Serializable.class.cast(article));
        } else {
          throw new UnsupportedOperationException(ArticleDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isCollected")) {
        boolean isCollected = (boolean) arguments.get("isCollected");
        __outBundle.putBoolean("isCollected", isCollected);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return ResourceIds.id.action_flagshipSearchFragment_to_articleFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ArticleDto getArticle() {
      // Non-null because the constructor and setArticle both reject null.
      return (ArticleDto) arguments.get("article");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsCollected() {
      return (boolean) arguments.get("isCollected");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFlagshipSearchFragmentToArticleFragment that = (ActionFlagshipSearchFragmentToArticleFragment) object;
      if (arguments.containsKey("article") != that.arguments.containsKey("article")) {
        return false;
      }
      // ArticleDto.equals decides once both sides are non-null.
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
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Example: with article hash h and isCollected true: 1 → 31+h → (31+h)*31+1 → that times 31
      // plus actionId, all in wrapping int arithmetic.
      result = 31 * result + (getArticle() != null ? getArticle().hashCode() : 0);
      result = 31 * result + (getIsCollected() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionFlagshipSearchFragmentToArticleFragment(actionId=" + getActionId() + "){article=" + getArticle() + ", isCollected=" + getIsCollected() + "}";
    }
  }

  /**
   * Cart action: both values are optional, and the names itemToCart and promotion are the Bundle
   * keys written for them.
   */
  public static class ActionFlagshipSearchFragmentToCartFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFlagshipSearchFragmentToCartFragment(@Nullable AddCartItem itemToCart,
                                                       @Nullable PromotionLogData promotion) {
      // Both entries are put even when null, so a cart action with nothing passed still yields two
      // keys from getArguments.
      this.arguments.put("itemToCart", itemToCart);
      this.arguments.put("promotion", promotion);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFlagshipSearchFragmentToCartFragment setItemToCart(
        @Nullable AddCartItem itemToCart) {
      this.arguments.put("itemToCart", itemToCart);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFlagshipSearchFragmentToCartFragment setPromotion(
        @Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("itemToCart")) {
        AddCartItem itemToCart = (AddCartItem) arguments.get("itemToCart");
        // Same declared-type test as the other actions; a null item goes to putParcelable as a
        // null entry.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToCart == null) {
          __outBundle.putParcelable("itemToCart", Parcelable.class.cast(itemToCart));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          __outBundle.putSerializable("itemToCart", Serializable.class.cast(itemToCart));
        } else {
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("promotion")) {
        PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
        // A null promotion also takes the Parcelable branch, whatever PromotionLogData implements.
        if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
          __outBundle.putParcelable("promotion", Parcelable.class.cast(promotion));
        } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
          __outBundle.putSerializable("promotion", Serializable.class.cast(promotion));
        } else {
          throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @Override
    @IdRes
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return ResourceIds.id.action_flagshipSearchFragment_to_cartFragment;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public AddCartItem getItemToCart() {
      // May return null, because the constructor and setItemToCart both accept null and store it
      // as an entry.
      return (AddCartItem) arguments.get("itemToCart");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public PromotionLogData getPromotion() {
      return (PromotionLogData) arguments.get("promotion");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFlagshipSearchFragmentToCartFragment that = (ActionFlagshipSearchFragmentToCartFragment) object;
      if (arguments.containsKey("itemToCart") != that.arguments.containsKey("itemToCart")) {
        return false;
      }
      // Two null items count as equal; a null against a value does not.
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
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Null values contribute 0. Example with both null: 1 → 31*1+0 = 31 → 31*31+0 = 961 → 961*31
      // + actionId = 29791 + actionId.
      result = 31 * result + (getItemToCart() != null ? getItemToCart().hashCode() : 0);
      result = 31 * result + (getPromotion() != null ? getPromotion().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionFlagshipSearchFragmentToCartFragment(actionId=" + getActionId() + "){itemToCart=" + getItemToCart() + ", promotion=" + getPromotion() + "}";
    }
  }

  /**
   * Package action: a required packageId and a preview flag; being String and boolean only, its
   * Bundle needs no Parcelable or Serializable branch.
   */
  public static class ActionFlagshipSearchFragmentToPackageFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFlagshipSearchFragmentToPackageFragment(@NonNull String packageId,
                                                          boolean isPreview) {
      // Null packageId throws IllegalArgumentException before any entry is stored.
      if (packageId == null) {
        throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageId", packageId);
      this.arguments.put("isPreview", isPreview);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFlagshipSearchFragmentToPackageFragment setPackageId(@NonNull String packageId) {
      // Same non-null rule as the constructor, so getPackageId can never return null.
      if (packageId == null) {
        throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageId", packageId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFlagshipSearchFragmentToPackageFragment setIsPreview(boolean isPreview) {
      this.arguments.put("isPreview", isPreview);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // packageId is always present and non-null here, so the Bundle always carries a real string
      // under this key.
      if (arguments.containsKey("packageId")) {
        String packageId = (String) arguments.get("packageId");
        __outBundle.putString("packageId", packageId);
      }
      if (arguments.containsKey("isPreview")) {
        boolean isPreview = (boolean) arguments.get("isPreview");
        __outBundle.putBoolean("isPreview", isPreview);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return ResourceIds.id.action_flagshipSearchFragment_to_packageFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getPackageId() {
      // Non-null because the constructor and setPackageId both throw on null.
      return (String) arguments.get("packageId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsPreview() {
      return (boolean) arguments.get("isPreview");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFlagshipSearchFragmentToPackageFragment that = (ActionFlagshipSearchFragmentToPackageFragment) object;
      if (arguments.containsKey("packageId") != that.arguments.containsKey("packageId")) {
        return false;
      }
      // Content comparison of packageId through String.equals.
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
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Worked example: packageId "p" (hashCode 112), isPreview false: 1 → 31+112 = 143 → 143*31+0
      // = 4433 → 4433*31 + actionId = 137423 + actionId.
      result = 31 * result + (getPackageId() != null ? getPackageId().hashCode() : 0);
      result = 31 * result + (getIsPreview() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      // Prints the action id first, then each argument from its getter.
      return "ActionFlagshipSearchFragmentToPackageFragment(actionId=" + getActionId() + "){packageId=" + getPackageId() + ", isPreview=" + getIsPreview() + "}";
    }
  }
}

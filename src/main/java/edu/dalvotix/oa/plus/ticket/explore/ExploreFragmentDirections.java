/*
 * Builds the navigation requests that leave the explore screen, as one static factory per target
 * destination. Factories for targets without arguments return an ActionOnlyNavDirections holding
 * only an action id. The others return an instance of a nested NavDirections class that keeps its
 * arguments in a private HashMap keyed by argument name. The private constructor fills that map,
 * and chaining setters overwrite entries in it. When the navigation library reads getActionId and
 * getArguments, the map is copied into a fresh Bundle with the put method that matches each
 * argument type; equals, hashCode and toString are derived from the same map plus the action id.
 */
package edu.dalvotix.oa.plus.ticket.explore;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.AddCartItem;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.BulletinDetailDto;
import edu.dalvotix.oa.plus.ticket.model.MessageDetailDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.PromotionLogData;

import java.io.Serializable;
import java.util.HashMap;

public class ExploreFragmentDirections {
  /**
   * The private constructor means this outer class is never instantiated; it only groups the
   * static factories and the nested direction types.
   */
  private ExploreFragmentDirections() {
  }

  /**
   * Destinations that take no arguments use ActionOnlyNavDirections, which pairs the action id
   * with an empty argument bundle, so no typed class or setters are needed for them.
   */
  @NonNull
  public static NavDirections actionExploreFragmentToArtCoinFragment() {
    return new ActionOnlyNavDirections(ResourceIds.id.action_exploreFragment_to_artCoinFragment);
  }

  /**
   * Returns the typed class rather than plain NavDirections so callers can chain setId before
   * navigating; a null id is rejected inside the private constructor with
   * IllegalArgumentException.
   */
  @NonNull
  public static ActionExploreFragmentToArtCoinMissionFragment actionExploreFragmentToArtCoinMissionFragment(
      @NonNull String id) {
    return new ActionExploreFragmentToArtCoinMissionFragment(id);
  }

  /**
   * Action-only, like the art coin route above: the navigation library receives just the id from
   * ResourceIds.id and no arguments.
   */
  @NonNull
  public static NavDirections actionExploreFragmentToArtCoinTrackFragment() {
    return new ActionOnlyNavDirections(ResourceIds.id.action_exploreFragment_to_artCoinTrackFragment);
  }

  /**
   * Another argument-free route; changing it to take arguments would require a typed class like
   * the ones further down.
   */
  @NonNull
  public static NavDirections actionExploreFragmentToArtFestivalFragment() {
    return new ActionOnlyNavDirections(ResourceIds.id.action_exploreFragment_to_artFestivalFragment);
  }

  /**
   * The article must be non-null, but the check runs in the private constructor, so a null fails
   * here at construction time rather than later when the bundle is built.
   */
  @NonNull
  public static ActionExploreFragmentToArticleFragment actionExploreFragmentToArticleFragment(
      @NonNull ArticleDto article, boolean isCollected) {
    return new ActionExploreFragmentToArticleFragment(article, isCollected);
  }

  /**
   * destination and comeFrom are stored as given, with no range check; itemToAdd may be null, and
   * in that case the bundle later holds a null Parcelable under "itemToAdd".
   */
  @NonNull
  public static ActionExploreFragmentToAuthFragment actionExploreFragmentToAuthFragment(int destination,
      int comeFrom, @Nullable AddCartItem itemToAdd) {
    return new ActionExploreFragmentToAuthFragment(destination, comeFrom, itemToAdd);
  }

  /**
   * The bulletin detail is required; the constructor throws IllegalArgumentException on null
   * before anything is stored.
   */
  @NonNull
  public static ActionExploreFragmentToBulletinFragment actionExploreFragmentToBulletinFragment(
      @NonNull BulletinDetailDto bulletinDetail) {
    return new ActionExploreFragmentToBulletinFragment(bulletinDetail);
  }

  /**
   * Both arguments are nullable, so this factory never throws; a call with (null, null) still
   * yields a direction whose bundle carries both keys with null values.
   */
  @NonNull
  public static ActionExploreFragmentToCartFragment actionExploreFragmentToCartFragment(
      @Nullable AddCartItem itemToCart, @Nullable PromotionLogData promotion) {
    return new ActionExploreFragmentToCartFragment(itemToCart, promotion);
  }

  /**
   * Argument-free route to the coupon screen, built the same way as the other
   * ActionOnlyNavDirections factories.
   */
  @NonNull
  public static NavDirections actionExploreFragmentToCouponFragment() {
    return new ActionOnlyNavDirections(ResourceIds.id.action_exploreFragment_to_couponFragment);
  }

  /**
   * organizerId is required and fromFlagshipList is optional in meaning only; both keys are always
   * stored, the flag as a boxed Boolean that getArguments writes with putBoolean.
   */
  @NonNull
  public static ActionExploreFragmentToFlagshipFragment actionExploreFragmentToFlagshipFragment(
      @NonNull String organizerId, boolean fromFlagshipList) {
    return new ActionExploreFragmentToFlagshipFragment(organizerId, fromFlagshipList);
  }

  /**
   * The flagship list route carries no arguments, unlike the single-flagship route above that
   * needs an organizerId.
   */
  @NonNull
  public static NavDirections actionExploreFragmentToFlagshipListFragment() {
    return new ActionOnlyNavDirections(ResourceIds.id.action_exploreFragment_to_flagshipListFragment);
  }

  /**
   * The HTML and PDF routes both carry a MessageDetailDto under the key "detail". Their action ids
   * differ, and because equals compares classes, a direction for one never equals a direction for
   * the other.
   */
  @NonNull
  public static ActionExploreFragmentToHtmlFragment actionExploreFragmentToHtmlFragment(
      @NonNull MessageDetailDto detail) {
    return new ActionExploreFragmentToHtmlFragment(detail);
  }

  /**
   * The arguments are positional: six nullable Strings and two booleans. Swapping two neighbours
   * of the same type, for example name and email or subscribe and enableDeleteAccount, still
   * compiles and silently changes what the destination receives.
   */
  @NonNull
  public static ActionExploreFragmentToMemberAttributeFragment actionExploreFragmentToMemberAttributeFragment(
      @Nullable String name, @Nullable String email, @Nullable String phone,
      @Nullable String countryCode, boolean subscribe, @Nullable String birthday,
      @Nullable String gender, boolean enableDeleteAccount) {
    return new ActionExploreFragmentToMemberAttributeFragment(name, email, phone, countryCode, subscribe, birthday, gender, enableDeleteAccount);
  }

  /**
   * All three strings are required, and the constructor checks them in the order code, ac, pd.
   * With code valid and ac null, the exception message names "ac" and pd is never examined.
   */
  @NonNull
  public static ActionExploreFragmentToMemberAttributeSignUpFragment actionExploreFragmentToMemberAttributeSignUpFragment(
      @NonNull String code, @NonNull String ac, @NonNull String pd) {
    return new ActionExploreFragmentToMemberAttributeSignUpFragment(code, ac, pd);
  }

  /**
   * Argument-free route; the navigation library gets only the action id.
   */
  @NonNull
  public static NavDirections actionExploreFragmentToMovieFestivalFragment() {
    return new ActionOnlyNavDirections(ResourceIds.id.action_exploreFragment_to_movieFestivalFragment);
  }

  /**
   * tabIndex is stored unchecked, so a negative or out-of-range index reaches the destination
   * unchanged in the bundle.
   */
  @NonNull
  public static ActionExploreFragmentToNotificationFragment actionExploreFragmentToNotificationFragment(
      int tabIndex) {
    return new ActionExploreFragmentToNotificationFragment(tabIndex);
  }

  /**
   * orderId is required; the constructor rejects null, but an empty string is accepted and passed
   * on.
   */
  @NonNull
  public static ActionExploreFragmentToOrderDetailFragment actionExploreFragmentToOrderDetailFragment(
      @NonNull String orderId) {
    return new ActionExploreFragmentToOrderDetailFragment(orderId);
  }

  /**
   * The order route has the same single-int shape as the notification route, with its own class
   * and action id, so the two never compare equal.
   */
  @NonNull
  public static ActionExploreFragmentToOrderFragment actionExploreFragmentToOrderFragment(int tabIndex) {
    return new ActionExploreFragmentToOrderFragment(tabIndex);
  }

  /**
   * packageId is checked for null; isPreview is written to the bundle with putBoolean under
   * "isPreview".
   */
  @NonNull
  public static ActionExploreFragmentToPackageFragment actionExploreFragmentToPackageFragment(
      @NonNull String packageId, boolean isPreview) {
    return new ActionExploreFragmentToPackageFragment(packageId, isPreview);
  }

  /**
   * Same argument shape as the HTML route; only the action id and the class differ.
   */
  @NonNull
  public static ActionExploreFragmentToPdfFragment actionExploreFragmentToPdfFragment(
      @NonNull MessageDetailDto detail) {
    return new ActionExploreFragmentToPdfFragment(detail);
  }


  /**
   * The order of the arguments matters: preview and isCollected are both booleans, and previewId
   * and previewCode are both nullable Strings, so a swapped pair compiles without warning. Only
   * program is checked for null.
   */
  @NonNull
  public static ActionExploreFragmentToProgramFragment actionExploreFragmentToProgramFragment(
      boolean preview, boolean isCollected, @NonNull ProgramDto program,
      @Nullable PromotionLogData promotion, @Nullable String previewId,
      @Nullable String previewCode) {
    return new ActionExploreFragmentToProgramFragment(preview, isCollected, program, promotion, previewId, previewCode);
  }

  /**
   * key may be null. categoryType and searchType are both ints, so passing them in the wrong order
   * is not caught by the compiler.
   */
  @NonNull
  public static ActionExploreFragmentToSearchFragment actionExploreFragmentToSearchFragment(
      @Nullable String key, int categoryType, int searchType) {
    return new ActionExploreFragmentToSearchFragment(key, categoryType, searchType);
  }

  /**
   * Like the web route below, this takes a single required url stored under "url"; the two differ
   * only in class and action id.
   */
  @NonNull
  public static ActionExploreFragmentToServiceFragment actionExploreFragmentToServiceFragment(
      @NonNull String url) {
    return new ActionExploreFragmentToServiceFragment(url);
  }

  /**
   * The id is required; the tag direction stores it under the key "id", the same key the art coin
   * mission direction uses.
   */
  @NonNull
  public static ActionExploreFragmentToTagFragment actionExploreFragmentToTagFragment(
      @NonNull String id) {
    return new ActionExploreFragmentToTagFragment(id);
  }

  /**
   * mode is an int stored without validation and copied to the bundle with putInt.
   */
  @NonNull
  public static ActionExploreFragmentToTextPhoneFragment actionExploreFragmentToTextPhoneFragment(
      int mode) {
    return new ActionExploreFragmentToTextPhoneFragment(mode);
  }

  /**
   * topicId is required, while organizerId may be null; isFlagship is always stored.
   */
  @NonNull
  public static ActionExploreFragmentToTopicFragment actionExploreFragmentToTopicFragment(
      @NonNull String topicId, boolean isFlagship, @Nullable String organizerId) {
    return new ActionExploreFragmentToTopicFragment(topicId, isFlagship, organizerId);
  }

  /**
   * The url is checked only for null, not for format; whatever string is given reaches the bundle
   * under "url".
   */
  @NonNull
  public static ActionExploreFragmentToWebFragment actionExploreFragmentToWebFragment(
      @NonNull String url) {
    return new ActionExploreFragmentToWebFragment(url);
  }

  /**
   * Direction to the article screen carrying a required ArticleDto and an isCollected flag; it is
   * created only through the outer factory because its constructor is private.
   */
  public static class ActionExploreFragmentToArticleFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. It is the only store of arguments: getters,
     * getArguments, equals, hashCode and toString all read it, so a setter change shows in every
     * one of them.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The null check comes before any put, so a rejected call leaves no partly built object
     * behind.
     */
    private ActionExploreFragmentToArticleFragment(@NonNull ArticleDto article, boolean isCollected) {
      if (article == null) {
        throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
      }
      // The key strings are reused verbatim in the setters, getters, getArguments and equals, so
      // every spelling of "article" must stay identical, or lookups return null.
      this.arguments.put("article", article);
      // The boolean is autoboxed to Boolean here. getIsCollected unboxes it and would throw
      // NullPointerException if the key were absent, but the constructor always puts it and no
      // method removes it.
      this.arguments.put("isCollected", isCollected);
    }

    @NonNull
    public ActionExploreFragmentToArticleFragment setArticle(@NonNull ArticleDto article) {
      if (article == null) {
        throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("article", article);
      return this;
    }

    @NonNull
    public ActionExploreFragmentToArticleFragment setIsCollected(boolean isCollected) {
      this.arguments.put("isCollected", isCollected);
      return this;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_exploreFragment_to_articleFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // The constructor puts every key and nothing removes one, so this branch runs for each
      // instance and the bundle carries every argument.
      if (arguments.containsKey("article")) {
        ArticleDto article = (ArticleDto) arguments.get("article");
        // The branch depends on how ArticleDto is declared, tested at run time with
        // isAssignableFrom. A null value also takes this branch, since casting null succeeds for
        // any type, and putParcelable then stores null.
        if (Parcelable.class.isAssignableFrom(ArticleDto.class) || article == null) {
          __outArguments.putParcelable("article", Parcelable.class.cast(article));
        } else if (Serializable.class.isAssignableFrom(ArticleDto.class)) {
          // Reached only when ArticleDto is Serializable but not Parcelable; the value is then
          // written with putSerializable under the same key.
          __outArguments.putSerializable("article", Serializable.class.cast(article));
        } else {
          // Thrown when ArticleDto is neither Parcelable nor Serializable. The failure appears
          // when arguments are requested, not when the direction is created.
          throw new UnsupportedOperationException(ArticleDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isCollected")) {
        // The cast unboxes the stored Boolean; it relies on the constructor having put the key.
        boolean isCollected = (boolean) arguments.get("isCollected");
        __outArguments.putBoolean("isCollected", isCollected);
      }
      return __outArguments;
    }

    @NonNull
    public ArticleDto getArticle() {
      // The @NonNull promise holds because both the constructor and setArticle reject null.
      return (ArticleDto) arguments.get("article");
    }

    public boolean getIsCollected() {
      return (boolean) arguments.get("isCollected");
    }

    @Override
    public boolean equals(Object object) {
      // An identity check gives a quick true for the same instance.
      if (this == object) {
          return true;
      }
      // getClass is used rather than instanceof, so two different direction classes holding
      // identical arguments never compare equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionExploreFragmentToArticleFragment that = (ActionExploreFragmentToArticleFragment) object;
      // Key presence is compared first, so a direction lacking a key differs from one holding null
      // for it; values are compared only after presence matches.
      if (arguments.containsKey("article") != that.arguments.containsKey("article")) {
        return false;
      }
      // Null-safe comparison: a non-null article uses ArticleDto.equals, and otherwise both sides
      // must be null.
      if (getArticle() != null ? !getArticle().equals(that.getArticle()) : that.getArticle() != null) {
        return false;
      }
      if (arguments.containsKey("isCollected") != that.arguments.containsKey("isCollected")) {
        return false;
      }
      // Compares the unboxed flags with !=, which is exact for primitives.
      if (getIsCollected() != that.getIsCollected()) {
        return false;
      }
      // The action id takes part in equality, matching its place in hashCode.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // Folds in the same fields as equals, so equal directions hash equally. Example: with an
      // article hash h and isCollected true, the value runs 1, then 31+h, then 31*(31+h)+1, then
      // that times 31 plus the action id, wrapping silently on int overflow.
      __result = 31 * __result + (getArticle() != null ? getArticle().hashCode() : 0);
      __result = 31 * __result + (getIsCollected() ? 1 : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Concatenates the action id and each argument; the article part uses ArticleDto.toString,
      // or the text "null" when it is absent.
      return "ActionExploreFragmentToArticleFragment(actionId=" + getActionId() + "){"
          + "article=" + getArticle() + ", "
          + "isCollected=" + getIsCollected()
          + "}";
    }

  }

  /**
   * Direction to the bulletin screen carrying one required BulletinDetailDto; it follows the same
   * map-backed pattern as the article direction.
   */
  public static class ActionExploreFragmentToBulletinFragment implements NavDirections {
    /**
     * Holds the single "bulletinDetail" entry; the constructor and the setter are the only
     * writers.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null before the put, so the stored detail is non-null whenever an instance exists.
     */
    private ActionExploreFragmentToBulletinFragment(@NonNull BulletinDetailDto bulletinDetail) {
      if (bulletinDetail == null) {
        throw new IllegalArgumentException("Argument \"bulletinDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bulletinDetail", bulletinDetail);
    }

    /**
     * Replaces the stored detail and returns this for chaining; on a null argument it throws and
     * the old value stays.
     */
    @NonNull
    public ActionExploreFragmentToBulletinFragment setBulletinDetail(
        @NonNull BulletinDetailDto bulletinDetail) {
      if (bulletinDetail == null) {
        throw new IllegalArgumentException("Argument \"bulletinDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bulletinDetail", bulletinDetail);
      return this;
    }

    @Override
    public int getActionId() {
      // The action id comes from ResourceIds.id and is the same for every instance of this class.
      return ResourceIds.id.action_exploreFragment_to_bulletinFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a fresh Bundle that holds only the one key.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("bulletinDetail")) {
        BulletinDetailDto bulletinDetail = (BulletinDetailDto) arguments.get("bulletinDetail");
        // Writes the detail as a Parcelable when BulletinDetailDto implements Parcelable, or when
        // the value is null; otherwise the next branches apply.
        if (Parcelable.class.isAssignableFrom(BulletinDetailDto.class) || bulletinDetail == null) {
          __outArguments.putParcelable("bulletinDetail", Parcelable.class.cast(bulletinDetail));
        } else if (Serializable.class.isAssignableFrom(BulletinDetailDto.class)) {
          // Fallback for a Serializable-only declaration of BulletinDetailDto.
          __outArguments.putSerializable("bulletinDetail", Serializable.class.cast(bulletinDetail));
        } else {
          // Raised at bundle time if BulletinDetailDto implements neither interface, so
          // misdeclared DTOs surface on the first navigation attempt.
          throw new UnsupportedOperationException(BulletinDetailDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @NonNull
    public BulletinDetailDto getBulletinDetail() {
      // The unchecked cast matches what the constructor and setter store, so it cannot fail for
      // values put through this class.
      return (BulletinDetailDto) arguments.get("bulletinDetail");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionExploreFragmentToBulletinFragment that = (ActionExploreFragmentToBulletinFragment) object;
      // Both sides always hold the key, so the value comparison on the next check decides equality
      // in practice.
      if (arguments.containsKey("bulletinDetail") != that.arguments.containsKey("bulletinDetail")) {
        return false;
      }
      // Delegates to BulletinDetailDto.equals, so equality is only as fine-grained as that method.
      if (getBulletinDetail() != null ? !getBulletinDetail().equals(that.getBulletinDetail()) : that.getBulletinDetail() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // Example: with a detail hash of d, the result is 31*(31+d) plus the action id, matching the
      // fields compared in equals.
      __result = 31 * __result + (getBulletinDetail() != null ? getBulletinDetail().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Shows the action id followed by the detail's own toString output.
      return "ActionExploreFragmentToBulletinFragment(actionId=" + getActionId() + "){"
          + "bulletinDetail=" + getBulletinDetail()
          + "}";
    }

  }

  /**
   * Direction to the search screen carrying a nullable key and two int selectors, categoryType and
   * searchType.
   */
  public static class ActionExploreFragmentToSearchFragment implements NavDirections {
    /**
     * Holds "key", "categoryType" and "searchType"; the ints are boxed as Integer.
     */
    private final HashMap arguments = new HashMap();

    /**
     * No null checks here, since key is nullable and the other two are primitives, so this
     * constructor never throws.
     */
    private ActionExploreFragmentToSearchFragment(@Nullable String key, int categoryType,
        int searchType) {
      // A null key is still stored as an entry, so containsKey("key") is true and the bundle later
      // gets a null string under it.
      this.arguments.put("key", key);
      this.arguments.put("categoryType", categoryType);
      this.arguments.put("searchType", searchType);
    }

    /**
     * setKey(null) keeps the key present with a null value rather than removing it.
     */
    @NonNull
    public ActionExploreFragmentToSearchFragment setKey(@Nullable String key) {
      this.arguments.put("key", key);
      return this;
    }

    /**
     * Overwrites categoryType with no range check.
     */
    @NonNull
    public ActionExploreFragmentToSearchFragment setCategoryType(int categoryType) {
      this.arguments.put("categoryType", categoryType);
      return this;
    }

    /**
     * Overwrites searchType; as with categoryType, any int is accepted.
     */
    @NonNull
    public ActionExploreFragmentToSearchFragment setSearchType(int searchType) {
      this.arguments.put("searchType", searchType);
      return this;
    }

    @Override
    public int getActionId() {
      return ResourceIds.id.action_exploreFragment_to_searchFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Copies each of the three entries into a new Bundle using the put method for its type.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("key")) {
        String key = (String) arguments.get("key");
        // putString accepts a null key value, so a search with no key still sends the entry.
        __outArguments.putString("key", key);
      }
      if (arguments.containsKey("categoryType")) {
        // Unboxes the stored Integer; the key is always present because the constructor put it.
        int categoryType = (int) arguments.get("categoryType");
        __outArguments.putInt("categoryType", categoryType);
      }
      if (arguments.containsKey("searchType")) {
        // Same unboxing for searchType before putInt.
        int searchType = (int) arguments.get("searchType");
        __outArguments.putInt("searchType", searchType);
      }
      return __outArguments;
    }

    @Nullable
    public String getKey() {
      // May return null, since both the constructor and setKey accept null.
      return (String) arguments.get("key");
    }

    public int getCategoryType() {
      // Unboxing would throw NullPointerException on a missing key, but this class always stores
      // it.
      return (int) arguments.get("categoryType");
    }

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
      ActionExploreFragmentToSearchFragment that = (ActionExploreFragmentToSearchFragment) object;
      // Presence checks mirror the three keys in the same order as getArguments.
      if (arguments.containsKey("key") != that.arguments.containsKey("key")) {
        return false;
      }
      // A null key on both sides counts as equal; a null on only one side does not.
      if (getKey() != null ? !getKey().equals(that.getKey()) : that.getKey() != null) {
        return false;
      }
      if (arguments.containsKey("categoryType") != that.arguments.containsKey("categoryType")) {
        return false;
      }
      // Plain int comparison for categoryType.
      if (getCategoryType() != that.getCategoryType()) {
        return false;
      }
      if (arguments.containsKey("searchType") != that.arguments.containsKey("searchType")) {
        return false;
      }
      // Plain int comparison for searchType.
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
      int __result = 1;
      // Example: with key null, categoryType 2 and searchType 3, the value goes 1, 31, 963, 29856,
      // then 925536 plus the action id.
      __result = 31 * __result + (getKey() != null ? getKey().hashCode() : 0);
      __result = 31 * __result + getCategoryType();
      __result = 31 * __result + getSearchType();
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Lists the action id and all three arguments; a null key prints as "null".
      return "ActionExploreFragmentToSearchFragment(actionId=" + getActionId() + "){"
          + "key=" + getKey() + ", "
          + "categoryType=" + getCategoryType() + ", "
          + "searchType=" + getSearchType()
          + "}";
    }

  }

  /**
   * Direction to the topic screen carrying a required topicId, an isFlagship flag and an optional
   * organizerId.
   */
  public static class ActionExploreFragmentToTopicFragment implements NavDirections {
    /**
     * Holds three entries: two Strings and one boxed Boolean.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Only topicId is null-checked; isFlagship is primitive, and organizerId is allowed to be
     * null.
     */
    private ActionExploreFragmentToTopicFragment(@NonNull String topicId, boolean isFlagship,
        @Nullable String organizerId) {
      // The check comes before any put, so a null topicId leaves the map empty, and the object is
      // discarded when the constructor throws.
      if (topicId == null) {
        throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("topicId", topicId);
      this.arguments.put("isFlagship", isFlagship);
      // A null organizerId is stored as an entry, so the bundle still carries the key with a null
      // string.
      this.arguments.put("organizerId", organizerId);
    }

    /**
     * Keeps the non-null rule for topicId after construction; on failure the old topicId stays.
     */
    @NonNull
    public ActionExploreFragmentToTopicFragment setTopicId(@NonNull String topicId) {
      if (topicId == null) {
        throw new IllegalArgumentException("Argument \"topicId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("topicId", topicId);
      return this;
    }

    /**
     * Overwrites the flag and returns this.
     */
    @NonNull
    public ActionExploreFragmentToTopicFragment setIsFlagship(boolean isFlagship) {
      this.arguments.put("isFlagship", isFlagship);
      return this;
    }

    /**
     * Accepts null, which replaces a previous organizerId with null but keeps the key.
     */
    @NonNull
    public ActionExploreFragmentToTopicFragment setOrganizerId(@Nullable String organizerId) {
      this.arguments.put("organizerId", organizerId);
      return this;
    }

    @Override
    public int getActionId() {
      // A fixed id identifying this route in ResourceIds.id.
      return ResourceIds.id.action_exploreFragment_to_topicFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Copies topicId, isFlagship and organizerId into a new Bundle, each under its own name.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("topicId")) {
        String topicId = (String) arguments.get("topicId");
        // putString stores the non-null topicId guaranteed by the constructor and setter.
        __outArguments.putString("topicId", topicId);
      }
      if (arguments.containsKey("isFlagship")) {
        boolean isFlagship = (boolean) arguments.get("isFlagship");
        // The cast unboxes the Boolean stored by the constructor.
        __outArguments.putBoolean("isFlagship", isFlagship);
      }
      if (arguments.containsKey("organizerId")) {
        String organizerId = (String) arguments.get("organizerId");
        // organizerId may be null here; putString records the null.
        __outArguments.putString("organizerId", organizerId);
      }
      return __outArguments;
    }

    @NonNull
    public String getTopicId() {
      // Non-null by construction, as both writers check it.
      return (String) arguments.get("topicId");
    }

    public boolean getIsFlagship() {
      // Unboxes the flag; safe because the constructor always stores it.
      return (boolean) arguments.get("isFlagship");
    }

    @Nullable
    public String getOrganizerId() {
      // Nullable, matching the factory and setter contracts.
      return (String) arguments.get("organizerId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionExploreFragmentToTopicFragment that = (ActionExploreFragmentToTopicFragment) object;
      // Each key's presence is compared before its value, for all three arguments in turn.
      if (arguments.containsKey("topicId") != that.arguments.containsKey("topicId")) {
        return false;
      }
      if (getTopicId() != null ? !getTopicId().equals(that.getTopicId()) : that.getTopicId() != null) {
        return false;
      }
      if (arguments.containsKey("isFlagship") != that.arguments.containsKey("isFlagship")) {
        return false;
      }
      // Flags compared as primitives.
      if (getIsFlagship() != that.getIsFlagship()) {
        return false;
      }
      if (arguments.containsKey("organizerId") != that.arguments.containsKey("organizerId")) {
        return false;
      }
      // organizerId uses the same null-safe pattern as topicId.
      if (getOrganizerId() != null ? !getOrganizerId().equals(that.getOrganizerId()) : that.getOrganizerId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // Hashes topicId, the flag as 1 or 0, organizerId with 0 for null, then the action id, in
      // the same order as equals.
      __result = 31 * __result + (getTopicId() != null ? getTopicId().hashCode() : 0);
      __result = 31 * __result + (getIsFlagship() ? 1 : 0);
      __result = 31 * __result + (getOrganizerId() != null ? getOrganizerId().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Prints the three arguments in declaration order after the action id.
      return "ActionExploreFragmentToTopicFragment(actionId=" + getActionId() + "){"
          + "topicId=" + getTopicId() + ", "
          + "isFlagship=" + getIsFlagship() + ", "
          + "organizerId=" + getOrganizerId()
          + "}";
    }

  }

  /**
   * Direction to the cart screen carrying an optional AddCartItem and an optional
   * PromotionLogData.
   */
  public static class ActionExploreFragmentToCartFragment implements NavDirections {
    /**
     * Holds "itemToCart" and "promotion", either of which may map to null.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Neither argument is checked, so construction always succeeds.
     */
    private ActionExploreFragmentToCartFragment(@Nullable AddCartItem itemToCart,
        @Nullable PromotionLogData promotion) {
      // Entries are stored even when the values are null, so both keys always reach the bundle.
      this.arguments.put("itemToCart", itemToCart);
      this.arguments.put("promotion", promotion);
    }

    /**
     * Replaces the cart item, which may be null, and returns this.
     */
    @NonNull
    public ActionExploreFragmentToCartFragment setItemToCart(@Nullable AddCartItem itemToCart) {
      this.arguments.put("itemToCart", itemToCart);
      return this;
    }

    /**
     * Replaces the promotion, which may also be null.
     */
    @NonNull
    public ActionExploreFragmentToCartFragment setPromotion(@Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    @Override
    public int getActionId() {
      // Identifies the cart route in ResourceIds.id.
      return ResourceIds.id.action_exploreFragment_to_cartFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each object argument goes through the Parcelable/Serializable choice independently.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("itemToCart")) {
        AddCartItem itemToCart = (AddCartItem) arguments.get("itemToCart");
        // A null item takes the Parcelable branch regardless of how AddCartItem is declared, so an
        // empty cart request never hits the unsupported-type exception.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToCart == null) {
          __outArguments.putParcelable("itemToCart", Parcelable.class.cast(itemToCart));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          // Used when AddCartItem is Serializable only.
          __outArguments.putSerializable("itemToCart", Serializable.class.cast(itemToCart));
        } else {
          // Reached only for a non-null item whose class is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("promotion")) {
        PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
        // Same choice for PromotionLogData, tested separately from AddCartItem, so the two may use
        // different Bundle methods.
        if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
          __outArguments.putParcelable("promotion", Parcelable.class.cast(promotion));
        } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
          __outArguments.putSerializable("promotion", Serializable.class.cast(promotion));
        } else {
          // A misdeclared PromotionLogData fails here even if the item was written successfully;
          // the partly filled bundle is then never returned.
          throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Nullable
    public AddCartItem getItemToCart() {
      // May be null, per the factory contract.
      return (AddCartItem) arguments.get("itemToCart");
    }

    @Nullable
    public PromotionLogData getPromotion() {
      // May be null as well.
      return (PromotionLogData) arguments.get("promotion");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionExploreFragmentToCartFragment that = (ActionExploreFragmentToCartFragment) object;
      // The presence checks and null-safe value checks follow the order itemToCart, then
      // promotion.
      if (arguments.containsKey("itemToCart") != that.arguments.containsKey("itemToCart")) {
        return false;
      }
      // Relies on AddCartItem.equals for non-null items.
      if (getItemToCart() != null ? !getItemToCart().equals(that.getItemToCart()) : that.getItemToCart() != null) {
        return false;
      }
      if (arguments.containsKey("promotion") != that.arguments.containsKey("promotion")) {
        return false;
      }
      // Relies on PromotionLogData.equals for a non-null promotion.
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
      int __result = 1;
      // Example: with both arguments null, the value runs 1, 31, 961, then 29791 plus the action
      // id.
      __result = 31 * __result + (getItemToCart() != null ? getItemToCart().hashCode() : 0);
      __result = 31 * __result + (getPromotion() != null ? getPromotion().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Prints both arguments, with "null" for each missing one.
      return "ActionExploreFragmentToCartFragment(actionId=" + getActionId() + "){"
          + "itemToCart=" + getItemToCart() + ", "
          + "promotion=" + getPromotion()
          + "}";
    }

  }

  /**
   * Direction to the auth screen carrying two ints, destination and comeFrom, and an optional
   * AddCartItem named itemToAdd.
   */
  public static class ActionExploreFragmentToAuthFragment implements NavDirections {
    /**
     * Holds two boxed Integers and one possibly null AddCartItem.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Nothing is validated; the ints are taken as given, and itemToAdd may be null.
     */
    private ActionExploreFragmentToAuthFragment(int destination, int comeFrom,
        @Nullable AddCartItem itemToAdd) {
      this.arguments.put("destination", destination);
      this.arguments.put("comeFrom", comeFrom);
      this.arguments.put("itemToAdd", itemToAdd);
    }

    /**
     * Overwrites destination and returns this for chaining.
     */
    @NonNull
    public ActionExploreFragmentToAuthFragment setDestination(int destination) {
      this.arguments.put("destination", destination);
      return this;
    }

    /**
     * Overwrites comeFrom; any int is accepted.
     */
    @NonNull
    public ActionExploreFragmentToAuthFragment setComeFrom(int comeFrom) {
      this.arguments.put("comeFrom", comeFrom);
      return this;
    }

    /**
     * Replaces itemToAdd, which may be null.
     */
    @NonNull
    public ActionExploreFragmentToAuthFragment setItemToAdd(@Nullable AddCartItem itemToAdd) {
      this.arguments.put("itemToAdd", itemToAdd);
      return this;
    }

    @Override
    public int getActionId() {
      // The auth route id from ResourceIds.id.
      return ResourceIds.id.action_exploreFragment_to_authFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Writes the two ints with putInt, then passes itemToAdd through the Parcelable/Serializable
      // choice.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("destination")) {
        // Unboxes the stored Integer before putInt.
        int destination = (int) arguments.get("destination");
        __outArguments.putInt("destination", destination);
      }
      if (arguments.containsKey("comeFrom")) {
        int comeFrom = (int) arguments.get("comeFrom");
        __outArguments.putInt("comeFrom", comeFrom);
      }
      if (arguments.containsKey("itemToAdd")) {
        AddCartItem itemToAdd = (AddCartItem) arguments.get("itemToAdd");
        // A null itemToAdd is stored with putParcelable, whatever AddCartItem's declaration.
        if (Parcelable.class.isAssignableFrom(AddCartItem.class) || itemToAdd == null) {
          __outArguments.putParcelable("itemToAdd", Parcelable.class.cast(itemToAdd));
        } else if (Serializable.class.isAssignableFrom(AddCartItem.class)) {
          // Serializable fallback, shared in form with the cart direction, which uses the same
          // AddCartItem type.
          __outArguments.putSerializable("itemToAdd", Serializable.class.cast(itemToAdd));
        } else {
          // Thrown at bundle time when AddCartItem supports neither form.
          throw new UnsupportedOperationException(AddCartItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    public int getDestination() {
      // Unboxes destination; the key is always present.
      return (int) arguments.get("destination");
    }

    public int getComeFrom() {
      // Unboxes comeFrom the same way.
      return (int) arguments.get("comeFrom");
    }

    @Nullable
    public AddCartItem getItemToAdd() {
      // May be null.
      return (AddCartItem) arguments.get("itemToAdd");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionExploreFragmentToAuthFragment that = (ActionExploreFragmentToAuthFragment) object;
      // Compares presence, then value, for destination, comeFrom and itemToAdd in that order, then
      // the action id.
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
      // Delegates to AddCartItem.equals when the item is non-null.
      if (getItemToAdd() != null ? !getItemToAdd().equals(that.getItemToAdd()) : that.getItemToAdd() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // Example: with destination 1, comeFrom 0 and itemToAdd null, the value runs 1, 32, 992,
      // 30752, then 953312 plus the action id.
      __result = 31 * __result + getDestination();
      __result = 31 * __result + getComeFrom();
      __result = 31 * __result + (getItemToAdd() != null ? getItemToAdd().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Prints both ints and the item after the action id.
      return "ActionExploreFragmentToAuthFragment(actionId=" + getActionId() + "){"
          + "destination=" + getDestination() + ", "
          + "comeFrom=" + getComeFrom() + ", "
          + "itemToAdd=" + getItemToAdd()
          + "}";
    }

  }

  /**
   * Direction to the notification screen carrying a single int tabIndex.
   */
  public static class ActionExploreFragmentToNotificationFragment implements NavDirections {
    /**
     * Holds one boxed Integer under "tabIndex".
     */
    private final HashMap arguments = new HashMap();

    /**
     * Stores tabIndex with no bounds check.
     */
    private ActionExploreFragmentToNotificationFragment(int tabIndex) {
      this.arguments.put("tabIndex", tabIndex);
    }

    /**
     * Overwrites tabIndex and returns this.
     */
    @NonNull
    public ActionExploreFragmentToNotificationFragment setTabIndex(int tabIndex) {
      this.arguments.put("tabIndex", tabIndex);
      return this;
    }

    @Override
    public int getActionId() {
      // The notification route id from ResourceIds.id.
      return ResourceIds.id.action_exploreFragment_to_notificationFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // The key is always present, so the bundle always carries tabIndex.
      if (arguments.containsKey("tabIndex")) {
        int tabIndex = (int) arguments.get("tabIndex");
        __outArguments.putInt("tabIndex", tabIndex);
      }
      return __outArguments;
    }

    public int getTabIndex() {
      // Unboxes the stored Integer.
      return (int) arguments.get("tabIndex");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionExploreFragmentToNotificationFragment that = (ActionExploreFragmentToNotificationFragment) object;
      // Presence, then value, then the action id, as in the other directions.
      if (arguments.containsKey("tabIndex") != that.arguments.containsKey("tabIndex")) {
        return false;
      }
      if (getTabIndex() != that.getTabIndex()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // Example: with tabIndex 2 the value is 31*1+2 = 33, then 33*31 = 1023 plus the action id.
      __result = 31 * __result + getTabIndex();
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Prints the action id and tabIndex.
      return "ActionExploreFragmentToNotificationFragment(actionId=" + getActionId() + "){"
          + "tabIndex=" + getTabIndex()
          + "}";
    }

  }

  /**
   * Direction to the PDF screen carrying a required MessageDetailDto under "detail".
   */
  public static class ActionExploreFragmentToPdfFragment implements NavDirections {
    /**
     * Holds the single "detail" entry.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Rejects a null detail before storing it.
     */
    private ActionExploreFragmentToPdfFragment(@NonNull MessageDetailDto detail) {
      if (detail == null) {
        throw new IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("detail", detail);
    }

    /**
     * Same null rule as the constructor; a failed call leaves the current detail unchanged.
     */
    @NonNull
    public ActionExploreFragmentToPdfFragment setDetail(@NonNull MessageDetailDto detail) {
      if (detail == null) {
        throw new IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("detail", detail);
      return this;
    }

    @Override
    public int getActionId() {
      // The PDF route id, which differs from the HTML route's id, although both carry the same
      // argument.
      return ResourceIds.id.action_exploreFragment_to_pdfFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a Bundle with only the "detail" entry.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("detail")) {
        MessageDetailDto detail = (MessageDetailDto) arguments.get("detail");
        // Parcelable path when MessageDetailDto implements Parcelable; the null part of the
        // condition cannot apply here because the detail is never null.
        if (Parcelable.class.isAssignableFrom(MessageDetailDto.class) || detail == null) {
          __outArguments.putParcelable("detail", Parcelable.class.cast(detail));
        } else if (Serializable.class.isAssignableFrom(MessageDetailDto.class)) {
          // Serializable path for a Serializable-only MessageDetailDto.
          __outArguments.putSerializable("detail", Serializable.class.cast(detail));
        } else {
          // Thrown at bundle time for a MessageDetailDto that is neither.
          throw new UnsupportedOperationException(MessageDetailDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @NonNull
    public MessageDetailDto getDetail() {
      // Non-null by the constructor and setter checks.
      return (MessageDetailDto) arguments.get("detail");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionExploreFragmentToPdfFragment that = (ActionExploreFragmentToPdfFragment) object;
      // Presence, then value through MessageDetailDto.equals, then the action id.
      if (arguments.containsKey("detail") != that.arguments.containsKey("detail")) {
        return false;
      }
      if (getDetail() != null ? !getDetail().equals(that.getDetail()) : that.getDetail() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // Hashes the detail and then the action id, so a PDF and an HTML direction with the same
      // detail usually hash differently.
      __result = 31 * __result + (getDetail() != null ? getDetail().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Prints the detail via its own toString.
      return "ActionExploreFragmentToPdfFragment(actionId=" + getActionId() + "){"
          + "detail=" + getDetail()
          + "}";
    }

  }

  /**
   * Direction to the HTML screen, with the same argument shape as the PDF direction but its own
   * class and action id.
   */
  public static class ActionExploreFragmentToHtmlFragment implements NavDirections {
    /**
     * Holds the single required "detail" entry.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Null is rejected before the put.
     */
    private ActionExploreFragmentToHtmlFragment(@NonNull MessageDetailDto detail) {
      if (detail == null) {
        throw new IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("detail", detail);
    }

    /**
     * Replaces the detail under the same non-null rule and returns this.
     */
    @NonNull
    public ActionExploreFragmentToHtmlFragment setDetail(@NonNull MessageDetailDto detail) {
      if (detail == null) {
        throw new IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("detail", detail);
      return this;
    }

    @Override
    public int getActionId() {
      // The HTML route id.
      return ResourceIds.id.action_exploreFragment_to_htmlFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Copies the one entry into a new Bundle.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("detail")) {
        MessageDetailDto detail = (MessageDetailDto) arguments.get("detail");
        // Uses the same Parcelable-first rule as the PDF direction, applied to MessageDetailDto.
        if (Parcelable.class.isAssignableFrom(MessageDetailDto.class) || detail == null) {
          __outArguments.putParcelable("detail", Parcelable.class.cast(detail));
        } else if (Serializable.class.isAssignableFrom(MessageDetailDto.class)) {
          // Serializable fallback.
          __outArguments.putSerializable("detail", Serializable.class.cast(detail));
        } else {
          // Unsupported-type failure at bundle time.
          throw new UnsupportedOperationException(MessageDetailDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @NonNull
    public MessageDetailDto getDetail() {
      // Returns the stored non-null detail.
      return (MessageDetailDto) arguments.get("detail");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionExploreFragmentToHtmlFragment that = (ActionExploreFragmentToHtmlFragment) object;
      // The equality sequence is the same as in the PDF direction, but getClass keeps the two
      // apart.
      if (arguments.containsKey("detail") != that.arguments.containsKey("detail")) {
        return false;
      }
      if (getDetail() != null ? !getDetail().equals(that.getDetail()) : that.getDetail() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // The hash combines the detail and the HTML action id.
      __result = 31 * __result + (getDetail() != null ? getDetail().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Prints this class's name, so the log output tells HTML and PDF directions apart.
      return "ActionExploreFragmentToHtmlFragment(actionId=" + getActionId() + "){"
          + "detail=" + getDetail()
          + "}";
    }

  }

  /**
   * Direction to the order detail screen carrying a required orderId string.
   */
  public static class ActionExploreFragmentToOrderDetailFragment implements NavDirections {
    /**
     * Holds the single "orderId" entry.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Only null is rejected; any other string, including an empty one, is stored.
     */
    private ActionExploreFragmentToOrderDetailFragment(@NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
    }

    /**
     * Keeps the non-null rule when the id is changed later.
     */
    @NonNull
    public ActionExploreFragmentToOrderDetailFragment setOrderId(@NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      return this;
    }

    @Override
    public int getActionId() {
      // The order detail route id.
      return ResourceIds.id.action_exploreFragment_to_orderDetailFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Writes orderId with putString.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        __outArguments.putString("orderId", orderId);
      }
      return __outArguments;
    }

    @NonNull
    public String getOrderId() {
      // Returns the stored non-null id.
      return (String) arguments.get("orderId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionExploreFragmentToOrderDetailFragment that = (ActionExploreFragmentToOrderDetailFragment) object;
      // Compares presence, then the value with String.equals, then the action id.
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
    public int hashCode() {
      int __result = 1;
      // Example: for orderId "a", whose String hash is 97, the value runs 1, then 128, then 3968
      // plus the action id.
      __result = 31 * __result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Prints the action id and orderId.
      return "ActionExploreFragmentToOrderDetailFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + "}";
    }

  }

  /**
   * Direction to the program screen carrying two flags, a required ProgramDto, an optional
   * PromotionLogData and two optional preview strings.
   */
  public static class ActionExploreFragmentToProgramFragment implements NavDirections {
    /**
     * Holds six entries: two boxed Booleans, two DTOs and two Strings.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Arguments arrive in the same positional order as the outer factory; only program is
     * validated.
     */
    private ActionExploreFragmentToProgramFragment(boolean preview, boolean isCollected,
        @NonNull ProgramDto program, @Nullable PromotionLogData promotion,
        @Nullable String previewId, @Nullable String previewCode) {
      // The two flags are put before the program check. If program is null the constructor throws,
      // so this partly filled map is never visible.
      this.arguments.put("preview", preview);
      this.arguments.put("isCollected", isCollected);
      // Rejects a null program with IllegalArgumentException.
      if (program == null) {
        throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("program", program);
      // promotion, previewId and previewCode may be null and are stored as entries either way.
      this.arguments.put("promotion", promotion);
      this.arguments.put("previewId", previewId);
      this.arguments.put("previewCode", previewCode);
    }

    /**
     * Overwrites preview and returns this.
     */
    @NonNull
    public ActionExploreFragmentToProgramFragment setPreview(boolean preview) {
      this.arguments.put("preview", preview);
      return this;
    }

    /**
     * Overwrites isCollected.
     */
    @NonNull
    public ActionExploreFragmentToProgramFragment setIsCollected(boolean isCollected) {
      this.arguments.put("isCollected", isCollected);
      return this;
    }

    /**
     * Keeps program non-null after construction; a rejected call leaves the old program.
     */
    @NonNull
    public ActionExploreFragmentToProgramFragment setProgram(@NonNull ProgramDto program) {
      if (program == null) {
        throw new IllegalArgumentException("Argument \"program\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("program", program);
      return this;
    }

    /**
     * Accepts a null promotion.
     */
    @NonNull
    public ActionExploreFragmentToProgramFragment setPromotion(@Nullable PromotionLogData promotion) {
      this.arguments.put("promotion", promotion);
      return this;
    }

    /**
     * Accepts a null previewId.
     */
    @NonNull
    public ActionExploreFragmentToProgramFragment setPreviewId(@Nullable String previewId) {
      this.arguments.put("previewId", previewId);
      return this;
    }

    /**
     * Accepts a null previewCode.
     */
    @NonNull
    public ActionExploreFragmentToProgramFragment setPreviewCode(@Nullable String previewCode) {
      this.arguments.put("previewCode", previewCode);
      return this;
    }

    @Override
    public int getActionId() {
      // The program route id.
      return ResourceIds.id.action_exploreFragment_to_programFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Writes the six entries in declaration order: flags with putBoolean, DTOs through the
      // Parcelable/Serializable choice, strings with putString.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("preview")) {
        // Unboxes preview before putBoolean.
        boolean preview = (boolean) arguments.get("preview");
        __outArguments.putBoolean("preview", preview);
      }
      if (arguments.containsKey("isCollected")) {
        // Unboxes isCollected before putBoolean.
        boolean isCollected = (boolean) arguments.get("isCollected");
        __outArguments.putBoolean("isCollected", isCollected);
      }
      if (arguments.containsKey("program")) {
        ProgramDto program = (ProgramDto) arguments.get("program");
        // The program is never null here, so the branch depends only on whether ProgramDto
        // implements Parcelable.
        if (Parcelable.class.isAssignableFrom(ProgramDto.class) || program == null) {
          __outArguments.putParcelable("program", Parcelable.class.cast(program));
        } else if (Serializable.class.isAssignableFrom(ProgramDto.class)) {
          // Serializable fallback for ProgramDto.
          __outArguments.putSerializable("program", Serializable.class.cast(program));
        } else {
          // Thrown for a ProgramDto that is neither Parcelable nor Serializable, before promotion
          // is examined.
          throw new UnsupportedOperationException(ProgramDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("promotion")) {
        PromotionLogData promotion = (PromotionLogData) arguments.get("promotion");
        // PromotionLogData follows the same rule on its own; a null promotion always takes the
        // Parcelable branch.
        if (Parcelable.class.isAssignableFrom(PromotionLogData.class) || promotion == null) {
          __outArguments.putParcelable("promotion", Parcelable.class.cast(promotion));
        } else if (Serializable.class.isAssignableFrom(PromotionLogData.class)) {
          __outArguments.putSerializable("promotion", Serializable.class.cast(promotion));
        } else {
          // Thrown only for a non-null promotion of an unsupported type.
          throw new UnsupportedOperationException(PromotionLogData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("previewId")) {
        String previewId = (String) arguments.get("previewId");
        // A null previewId is stored as a null string.
        __outArguments.putString("previewId", previewId);
      }
      if (arguments.containsKey("previewCode")) {
        String previewCode = (String) arguments.get("previewCode");
        // A null previewCode is stored the same way.
        __outArguments.putString("previewCode", previewCode);
      }
      return __outArguments;
    }

    public boolean getPreview() {
      // Unboxes preview; the key is always set.
      return (boolean) arguments.get("preview");
    }

    public boolean getIsCollected() {
      // Unboxes isCollected.
      return (boolean) arguments.get("isCollected");
    }

    @NonNull
    public ProgramDto getProgram() {
      // Non-null by the constructor and setter checks.
      return (ProgramDto) arguments.get("program");
    }

    @Nullable
    public PromotionLogData getPromotion() {
      // Nullable.
      return (PromotionLogData) arguments.get("promotion");
    }

    @Nullable
    public String getPreviewId() {
      // Nullable.
      return (String) arguments.get("previewId");
    }

    @Nullable
    public String getPreviewCode() {
      // Nullable.
      return (String) arguments.get("previewCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionExploreFragmentToProgramFragment that = (ActionExploreFragmentToProgramFragment) object;
      // Compares presence and value for all six arguments in declaration order, then the action
      // id; the first mismatch returns false.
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
      // Relies on ProgramDto.equals.
      if (getProgram() != null ? !getProgram().equals(that.getProgram()) : that.getProgram() != null) {
        return false;
      }
      if (arguments.containsKey("promotion") != that.arguments.containsKey("promotion")) {
        return false;
      }
      // Relies on PromotionLogData.equals when non-null.
      if (getPromotion() != null ? !getPromotion().equals(that.getPromotion()) : that.getPromotion() != null) {
        return false;
      }
      if (arguments.containsKey("previewId") != that.arguments.containsKey("previewId")) {
        return false;
      }
      // Null-safe String comparison for previewId.
      if (getPreviewId() != null ? !getPreviewId().equals(that.getPreviewId()) : that.getPreviewId() != null) {
        return false;
      }
      if (arguments.containsKey("previewCode") != that.arguments.containsKey("previewCode")) {
        return false;
      }
      // Null-safe String comparison for previewCode.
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
      int __result = 1;
      // Example: with preview true and isCollected false, the value runs 1, then 32, then 992
      // before the program hash is folded in; the later fields continue the multiply-by-31 chain.
      __result = 31 * __result + (getPreview() ? 1 : 0);
      __result = 31 * __result + (getIsCollected() ? 1 : 0);
      __result = 31 * __result + (getProgram() != null ? getProgram().hashCode() : 0);
      __result = 31 * __result + (getPromotion() != null ? getPromotion().hashCode() : 0);
      __result = 31 * __result + (getPreviewId() != null ? getPreviewId().hashCode() : 0);
      __result = 31 * __result + (getPreviewCode() != null ? getPreviewCode().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Prints all six arguments in declaration order.
      return "ActionExploreFragmentToProgramFragment(actionId=" + getActionId() + "){"
          + "preview=" + getPreview() + ", "
          + "isCollected=" + getIsCollected() + ", "
          + "program=" + getProgram() + ", "
          + "promotion=" + getPromotion() + ", "
          + "previewId=" + getPreviewId() + ", "
          + "previewCode=" + getPreviewCode()
          + "}";
    }

  }

  /**
   * Direction to the package screen carrying a required packageId and an isPreview flag.
   */
  public static class ActionExploreFragmentToPackageFragment implements NavDirections {
    /**
     * Holds one String and one boxed Boolean.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Checks packageId for null before storing either entry.
     */
    private ActionExploreFragmentToPackageFragment(@NonNull String packageId, boolean isPreview) {
      if (packageId == null) {
        throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageId", packageId);
      this.arguments.put("isPreview", isPreview);
    }

    /**
     * Replaces packageId under the same non-null rule.
     */
    @NonNull
    public ActionExploreFragmentToPackageFragment setPackageId(@NonNull String packageId) {
      if (packageId == null) {
        throw new IllegalArgumentException("Argument \"packageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageId", packageId);
      return this;
    }

    /**
     * Overwrites isPreview and returns this.
     */
    @NonNull
    public ActionExploreFragmentToPackageFragment setIsPreview(boolean isPreview) {
      this.arguments.put("isPreview", isPreview);
      return this;
    }

    @Override
    public int getActionId() {
      // The package route id.
      return ResourceIds.id.action_exploreFragment_to_packageFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Writes packageId with putString and isPreview with putBoolean.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("packageId")) {
        String packageId = (String) arguments.get("packageId");
        __outArguments.putString("packageId", packageId);
      }
      if (arguments.containsKey("isPreview")) {
        boolean isPreview = (boolean) arguments.get("isPreview");
        __outArguments.putBoolean("isPreview", isPreview);
      }
      return __outArguments;
    }

    @NonNull
    public String getPackageId() {
      // Returns the stored non-null id.
      return (String) arguments.get("packageId");
    }

    public boolean getIsPreview() {
      // Unboxes the flag; the constructor always stores it.
      return (boolean) arguments.get("isPreview");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionExploreFragmentToPackageFragment that = (ActionExploreFragmentToPackageFragment) object;
      // Presence, then value, for packageId and isPreview, then the action id.
      if (arguments.containsKey("packageId") != that.arguments.containsKey("packageId")) {
        return false;
      }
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
      int __result = 1;
      __result = 31 * __result + (getPackageId() != null ? getPackageId().hashCode() : 0);
      // The flag contributes 1 for true and 0 for false, following the packageId hash.
      __result = 31 * __result + (getIsPreview() ? 1 : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Prints packageId and isPreview after the action id.
      return "ActionExploreFragmentToPackageFragment(actionId=" + getActionId() + "){"
          + "packageId=" + getPackageId() + ", "
          + "isPreview=" + getIsPreview()
          + "}";
    }

  }

  /**
   * Direction to a single flagship screen carrying a required organizerId and a fromFlagshipList
   * flag.
   */
  public static class ActionExploreFragmentToFlagshipFragment implements NavDirections {
    /**
     * Holds one String and one boxed Boolean.
     */
    private final HashMap arguments = new HashMap();

    /**
     * organizerId is null-checked; the flag is stored as given.
     */
    private ActionExploreFragmentToFlagshipFragment(@NonNull String organizerId,
        boolean fromFlagshipList) {
      if (organizerId == null) {
        throw new IllegalArgumentException("Argument \"organizerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("organizerId", organizerId);
      this.arguments.put("fromFlagshipList", fromFlagshipList);
    }

    /**
     * Enforces the same non-null rule on update.
     */
    @NonNull
    public ActionExploreFragmentToFlagshipFragment setOrganizerId(@NonNull String organizerId) {
      if (organizerId == null) {
        throw new IllegalArgumentException("Argument \"organizerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("organizerId", organizerId);
      return this;
    }

    /**
     * Overwrites fromFlagshipList.
     */
    @NonNull
    public ActionExploreFragmentToFlagshipFragment setFromFlagshipList(boolean fromFlagshipList) {
      this.arguments.put("fromFlagshipList", fromFlagshipList);
      return this;
    }

    @Override
    public int getActionId() {
      // The flagship route id.
      return ResourceIds.id.action_exploreFragment_to_flagshipFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Writes organizerId with putString and the flag with putBoolean.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("organizerId")) {
        String organizerId = (String) arguments.get("organizerId");
        __outArguments.putString("organizerId", organizerId);
      }
      if (arguments.containsKey("fromFlagshipList")) {
        boolean fromFlagshipList = (boolean) arguments.get("fromFlagshipList");
        __outArguments.putBoolean("fromFlagshipList", fromFlagshipList);
      }
      return __outArguments;
    }

    @NonNull
    public String getOrganizerId() {
      // Non-null by construction.
      return (String) arguments.get("organizerId");
    }

    public boolean getFromFlagshipList() {
      // Unboxes the stored flag.
      return (boolean) arguments.get("fromFlagshipList");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionExploreFragmentToFlagshipFragment that = (ActionExploreFragmentToFlagshipFragment) object;
      // Compares organizerId presence and value, the flag, then the action id.
      if (arguments.containsKey("organizerId") != that.arguments.containsKey("organizerId")) {
        return false;
      }
      if (getOrganizerId() != null ? !getOrganizerId().equals(that.getOrganizerId()) : that.getOrganizerId() != null) {
        return false;
      }
      if (arguments.containsKey("fromFlagshipList") != that.arguments.containsKey("fromFlagshipList")) {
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
      int __result = 1;
      // Hashes organizerId, then the flag as 1 or 0, then the action id.
      __result = 31 * __result + (getOrganizerId() != null ? getOrganizerId().hashCode() : 0);
      __result = 31 * __result + (getFromFlagshipList() ? 1 : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Prints both arguments.
      return "ActionExploreFragmentToFlagshipFragment(actionId=" + getActionId() + "){"
          + "organizerId=" + getOrganizerId() + ", "
          + "fromFlagshipList=" + getFromFlagshipList()
          + "}";
    }

  }

  /**
   * Direction to the art coin mission screen carrying a required id string.
   */
  public static class ActionExploreFragmentToArtCoinMissionFragment implements NavDirections {
    /**
     * Holds the single "id" entry.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Rejects a null id before the put.
     */
    private ActionExploreFragmentToArtCoinMissionFragment(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    /**
     * Keeps the id non-null on update and returns this.
     */
    @NonNull
    public ActionExploreFragmentToArtCoinMissionFragment setId(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    @Override
    public int getActionId() {
      // The art coin mission route id.
      return ResourceIds.id.action_exploreFragment_to_artCoinMissionFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Writes the id with putString.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __outArguments.putString("id", id);
      }
      return __outArguments;
    }

    @NonNull
    public String getId() {
      // Returns the stored non-null id.
      return (String) arguments.get("id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionExploreFragmentToArtCoinMissionFragment that = (ActionExploreFragmentToArtCoinMissionFragment) object;
      // Same id key as the tag direction, but getClass keeps their instances unequal.
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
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
      int __result = 1;
      // Hashes the id string, then the action id.
      __result = 31 * __result + (getId() != null ? getId().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Prints the action id and the id.
      return "ActionExploreFragmentToArtCoinMissionFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }

  }

  /**
   * Direction to the web screen carrying a required url string.
   */
  public static class ActionExploreFragmentToWebFragment implements NavDirections {
    /**
     * Holds the single "url" entry.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Only null is rejected; the string is stored as given.
     */
    private ActionExploreFragmentToWebFragment(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    /**
     * Updates the url under the same non-null rule.
     */
    @NonNull
    public ActionExploreFragmentToWebFragment setUrl(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @Override
    public int getActionId() {
      // The web route id, distinct from the service route id.
      return ResourceIds.id.action_exploreFragment_to_webFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Writes url with putString.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __outArguments.putString("url", url);
      }
      return __outArguments;
    }

    @NonNull
    public String getUrl() {
      // Returns the stored non-null url.
      return (String) arguments.get("url");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionExploreFragmentToWebFragment that = (ActionExploreFragmentToWebFragment) object;
      // Presence, then value, then the action id.
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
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
      int __result = 1;
      // Hashes the url string and then the action id.
      __result = 31 * __result + (getUrl() != null ? getUrl().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Prints the action id and the url.
      return "ActionExploreFragmentToWebFragment(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + "}";
    }

  }

  /**
   * Direction to the order list screen carrying a single int tabIndex.
   */
  public static class ActionExploreFragmentToOrderFragment implements NavDirections {
    /**
     * Holds one boxed Integer.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Stores tabIndex without validation.
     */
    private ActionExploreFragmentToOrderFragment(int tabIndex) {
      this.arguments.put("tabIndex", tabIndex);
    }

    /**
     * Overwrites tabIndex and returns this.
     */
    @NonNull
    public ActionExploreFragmentToOrderFragment setTabIndex(int tabIndex) {
      this.arguments.put("tabIndex", tabIndex);
      return this;
    }

    @Override
    public int getActionId() {
      // The order route id.
      return ResourceIds.id.action_exploreFragment_to_orderFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Writes tabIndex with putInt.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("tabIndex")) {
        int tabIndex = (int) arguments.get("tabIndex");
        __outArguments.putInt("tabIndex", tabIndex);
      }
      return __outArguments;
    }

    public int getTabIndex() {
      // Unboxes the stored Integer.
      return (int) arguments.get("tabIndex");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionExploreFragmentToOrderFragment that = (ActionExploreFragmentToOrderFragment) object;
      // Same comparison as the notification direction, kept apart from it by getClass.
      if (arguments.containsKey("tabIndex") != that.arguments.containsKey("tabIndex")) {
        return false;
      }
      if (getTabIndex() != that.getTabIndex()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // Example: with tabIndex 0 the value is 31, then 961 plus the action id.
      __result = 31 * __result + getTabIndex();
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Prints the action id and tabIndex.
      return "ActionExploreFragmentToOrderFragment(actionId=" + getActionId() + "){"
          + "tabIndex=" + getTabIndex()
          + "}";
    }

  }

  /**
   * Direction to the service screen carrying a required url string.
   */
  public static class ActionExploreFragmentToServiceFragment implements NavDirections {
    /**
     * Holds the single "url" entry.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Rejects a null url before the put.
     */
    private ActionExploreFragmentToServiceFragment(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    /**
     * Keeps the url non-null on update.
     */
    @NonNull
    public ActionExploreFragmentToServiceFragment setUrl(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @Override
    public int getActionId() {
      // The service route id.
      return ResourceIds.id.action_exploreFragment_to_serviceFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Writes url with putString.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __outArguments.putString("url", url);
      }
      return __outArguments;
    }

    @NonNull
    public String getUrl() {
      // Returns the stored non-null url.
      return (String) arguments.get("url");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionExploreFragmentToServiceFragment that = (ActionExploreFragmentToServiceFragment) object;
      // Presence, then value, then the action id.
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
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
      int __result = 1;
      // Hashes the url string and then the action id.
      __result = 31 * __result + (getUrl() != null ? getUrl().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Prints this class's name, so service and web directions are distinguishable in output.
      return "ActionExploreFragmentToServiceFragment(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + "}";
    }

  }

  /**
   * Direction to the text phone screen carrying a single int mode.
   */
  public static class ActionExploreFragmentToTextPhoneFragment implements NavDirections {
    /**
     * Holds one boxed Integer under "mode".
     */
    private final HashMap arguments = new HashMap();

    /**
     * Stores mode without validation.
     */
    private ActionExploreFragmentToTextPhoneFragment(int mode) {
      this.arguments.put("mode", mode);
    }

    /**
     * Overwrites mode and returns this.
     */
    @NonNull
    public ActionExploreFragmentToTextPhoneFragment setMode(int mode) {
      this.arguments.put("mode", mode);
      return this;
    }

    @Override
    public int getActionId() {
      // The text phone route id.
      return ResourceIds.id.action_exploreFragment_to_textPhoneFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Writes mode with putInt.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("mode")) {
        int mode = (int) arguments.get("mode");
        __outArguments.putInt("mode", mode);
      }
      return __outArguments;
    }

    public int getMode() {
      // Unboxes the stored Integer.
      return (int) arguments.get("mode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionExploreFragmentToTextPhoneFragment that = (ActionExploreFragmentToTextPhoneFragment) object;
      // Presence, then value, then the action id.
      if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
        return false;
      }
      if (getMode() != that.getMode()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // Example: with mode 1 the value is 32, then 992 plus the action id.
      __result = 31 * __result + getMode();
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Prints the action id and mode.
      return "ActionExploreFragmentToTextPhoneFragment(actionId=" + getActionId() + "){"
          + "mode=" + getMode()
          + "}";
    }

  }

  /**
   * Direction to the tag screen carrying a required id string.
   */
  public static class ActionExploreFragmentToTagFragment implements NavDirections {
    /**
     * Holds the single "id" entry.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Rejects a null id before storing it.
     */
    private ActionExploreFragmentToTagFragment(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    /**
     * Keeps the id non-null on update.
     */
    @NonNull
    public ActionExploreFragmentToTagFragment setId(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
      return this;
    }

    @Override
    public int getActionId() {
      // The tag route id.
      return ResourceIds.id.action_exploreFragment_to_tagFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Writes the id with putString.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("id")) {
        String id = (String) arguments.get("id");
        __outArguments.putString("id", id);
      }
      return __outArguments;
    }

    @NonNull
    public String getId() {
      // Returns the stored non-null id.
      return (String) arguments.get("id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionExploreFragmentToTagFragment that = (ActionExploreFragmentToTagFragment) object;
      // Presence, then value, then the action id.
      if (arguments.containsKey("id") != that.arguments.containsKey("id")) {
        return false;
      }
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
      int __result = 1;
      // Hashes the id and then the action id.
      __result = 31 * __result + (getId() != null ? getId().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Prints the action id and the id.
      return "ActionExploreFragmentToTagFragment(actionId=" + getActionId() + "){"
          + "id=" + getId()
          + "}";
    }

  }

  /**
   * Direction to the member attribute sign-up screen carrying three required strings: code, ac and
   * pd.
   */
  public static class ActionExploreFragmentToMemberAttributeSignUpFragment implements NavDirections {
    /**
     * Holds three String entries.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Validates and stores each argument in turn, so a null in a later argument throws after
     * earlier ones were put; the instance is then never returned.
     */
    private ActionExploreFragmentToMemberAttributeSignUpFragment(@NonNull String code,
        @NonNull String ac, @NonNull String pd) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      // ac is checked only after code has been stored.
      if (ac == null) {
        throw new IllegalArgumentException("Argument \"ac\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ac", ac);
      // pd is checked last.
      if (pd == null) {
        throw new IllegalArgumentException("Argument \"pd\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pd", pd);
    }

    /**
     * Each setter enforces the non-null rule for its own key and returns this.
     */
    @NonNull
    public ActionExploreFragmentToMemberAttributeSignUpFragment setCode(@NonNull String code) {
      if (code == null) {
        throw new IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("code", code);
      return this;
    }

    /**
     * Replaces ac under the non-null rule.
     */
    @NonNull
    public ActionExploreFragmentToMemberAttributeSignUpFragment setAc(@NonNull String ac) {
      if (ac == null) {
        throw new IllegalArgumentException("Argument \"ac\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ac", ac);
      return this;
    }

    /**
     * Replaces pd under the non-null rule.
     */
    @NonNull
    public ActionExploreFragmentToMemberAttributeSignUpFragment setPd(@NonNull String pd) {
      if (pd == null) {
        throw new IllegalArgumentException("Argument \"pd\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pd", pd);
      return this;
    }

    @Override
    public int getActionId() {
      // The sign-up route id.
      return ResourceIds.id.action_exploreFragment_to_memberAttributeSignUpFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Writes the three strings in the order code, ac, pd.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("code")) {
        String code = (String) arguments.get("code");
        __outArguments.putString("code", code);
      }
      if (arguments.containsKey("ac")) {
        String ac = (String) arguments.get("ac");
        __outArguments.putString("ac", ac);
      }
      if (arguments.containsKey("pd")) {
        String pd = (String) arguments.get("pd");
        __outArguments.putString("pd", pd);
      }
      return __outArguments;
    }

    @NonNull
    public String getCode() {
      // Non-null by construction.
      return (String) arguments.get("code");
    }

    @NonNull
    public String getAc() {
      // Non-null by construction.
      return (String) arguments.get("ac");
    }

    @NonNull
    public String getPd() {
      // Non-null by construction.
      return (String) arguments.get("pd");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionExploreFragmentToMemberAttributeSignUpFragment that = (ActionExploreFragmentToMemberAttributeSignUpFragment) object;
      // Compares presence and value for code, ac and pd in order, then the action id.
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
      int __result = 1;
      // Hashes the three strings in order and then the action id.
      __result = 31 * __result + (getCode() != null ? getCode().hashCode() : 0);
      __result = 31 * __result + (getAc() != null ? getAc().hashCode() : 0);
      __result = 31 * __result + (getPd() != null ? getPd().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Prints all three values after the action id.
      return "ActionExploreFragmentToMemberAttributeSignUpFragment(actionId=" + getActionId() + "){"
          + "code=" + getCode() + ", "
          + "ac=" + getAc() + ", "
          + "pd=" + getPd()
          + "}";
    }

  }

  /**
   * Direction to the member attribute screen carrying six nullable strings and two booleans,
   * subscribe and enableDeleteAccount.
   */
  public static class ActionExploreFragmentToMemberAttributeFragment implements NavDirections {
    /**
     * Holds eight entries; nulls are stored as entries, not omitted.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Nothing is validated, so construction never throws.
     */
    private ActionExploreFragmentToMemberAttributeFragment(@Nullable String name,
        @Nullable String email, @Nullable String phone, @Nullable String countryCode,
        boolean subscribe, @Nullable String birthday, @Nullable String gender,
        boolean enableDeleteAccount) {
      // The put order follows the parameter order, although HashMap iteration order is not used
      // anywhere.
      this.arguments.put("name", name);
      this.arguments.put("email", email);
      this.arguments.put("phone", phone);
      this.arguments.put("countryCode", countryCode);
      // subscribe is autoboxed to Boolean.
      this.arguments.put("subscribe", subscribe);
      this.arguments.put("birthday", birthday);
      this.arguments.put("gender", gender);
      // enableDeleteAccount is autoboxed and, like subscribe, always present.
      this.arguments.put("enableDeleteAccount", enableDeleteAccount);
    }

    /**
     * Each setter overwrites a single entry and returns this, so a call such as setEmail(null)
     * clears only email.
     */
    @NonNull
    public ActionExploreFragmentToMemberAttributeFragment setName(@Nullable String name) {
      this.arguments.put("name", name);
      return this;
    }

    /**
     * Accepts null.
     */
    @NonNull
    public ActionExploreFragmentToMemberAttributeFragment setEmail(@Nullable String email) {
      this.arguments.put("email", email);
      return this;
    }

    /**
     * Accepts null.
     */
    @NonNull
    public ActionExploreFragmentToMemberAttributeFragment setPhone(@Nullable String phone) {
      this.arguments.put("phone", phone);
      return this;
    }

    /**
     * Accepts null.
     */
    @NonNull
    public ActionExploreFragmentToMemberAttributeFragment setCountryCode(
        @Nullable String countryCode) {
      this.arguments.put("countryCode", countryCode);
      return this;
    }

    /**
     * Overwrites the subscribe flag.
     */
    @NonNull
    public ActionExploreFragmentToMemberAttributeFragment setSubscribe(boolean subscribe) {
      this.arguments.put("subscribe", subscribe);
      return this;
    }

    /**
     * Accepts null; the string is stored as given with no format check.
     */
    @NonNull
    public ActionExploreFragmentToMemberAttributeFragment setBirthday(@Nullable String birthday) {
      this.arguments.put("birthday", birthday);
      return this;
    }

    /**
     * Accepts null.
     */
    @NonNull
    public ActionExploreFragmentToMemberAttributeFragment setGender(@Nullable String gender) {
      this.arguments.put("gender", gender);
      return this;
    }

    /**
     * Overwrites the enableDeleteAccount flag.
     */
    @NonNull
    public ActionExploreFragmentToMemberAttributeFragment setEnableDeleteAccount(
        boolean enableDeleteAccount) {
      this.arguments.put("enableDeleteAccount", enableDeleteAccount);
      return this;
    }

    @Override
    public int getActionId() {
      // The member attribute route id.
      return ResourceIds.id.action_exploreFragment_to_memberAttributeFragment;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Writes the six strings with putString and the two flags with putBoolean, in parameter
      // order.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        // A null name is written as a null string.
        __outArguments.putString("name", name);
      }
      if (arguments.containsKey("email")) {
        String email = (String) arguments.get("email");
        __outArguments.putString("email", email);
      }
      if (arguments.containsKey("phone")) {
        String phone = (String) arguments.get("phone");
        __outArguments.putString("phone", phone);
      }
      if (arguments.containsKey("countryCode")) {
        String countryCode = (String) arguments.get("countryCode");
        __outArguments.putString("countryCode", countryCode);
      }
      if (arguments.containsKey("subscribe")) {
        boolean subscribe = (boolean) arguments.get("subscribe");
        // Unboxes subscribe before putBoolean.
        __outArguments.putBoolean("subscribe", subscribe);
      }
      if (arguments.containsKey("birthday")) {
        String birthday = (String) arguments.get("birthday");
        __outArguments.putString("birthday", birthday);
      }
      if (arguments.containsKey("gender")) {
        String gender = (String) arguments.get("gender");
        __outArguments.putString("gender", gender);
      }
      if (arguments.containsKey("enableDeleteAccount")) {
        boolean enableDeleteAccount = (boolean) arguments.get("enableDeleteAccount");
        // Unboxes enableDeleteAccount before putBoolean.
        __outArguments.putBoolean("enableDeleteAccount", enableDeleteAccount);
      }
      return __outArguments;
    }

    @Nullable
    public String getName() {
      // May be null.
      return (String) arguments.get("name");
    }

    @Nullable
    public String getEmail() {
      return (String) arguments.get("email");
    }

    @Nullable
    public String getPhone() {
      return (String) arguments.get("phone");
    }

    @Nullable
    public String getCountryCode() {
      return (String) arguments.get("countryCode");
    }

    public boolean getSubscribe() {
      // Unboxes subscribe; the key is always present.
      return (boolean) arguments.get("subscribe");
    }

    @Nullable
    public String getBirthday() {
      return (String) arguments.get("birthday");
    }

    @Nullable
    public String getGender() {
      return (String) arguments.get("gender");
    }

    public boolean getEnableDeleteAccount() {
      // Unboxes enableDeleteAccount the same way.
      return (boolean) arguments.get("enableDeleteAccount");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionExploreFragmentToMemberAttributeFragment that = (ActionExploreFragmentToMemberAttributeFragment) object;
      // Compares all eight arguments, presence first and then value, in parameter order, then the
      // action id.
      if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
        return false;
      }
      if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
        return false;
      }
      if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
        return false;
      }
      if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
        return false;
      }
      if (arguments.containsKey("phone") != that.arguments.containsKey("phone")) {
        return false;
      }
      if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null) {
        return false;
      }
      if (arguments.containsKey("countryCode") != that.arguments.containsKey("countryCode")) {
        return false;
      }
      if (getCountryCode() != null ? !getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() != null) {
        return false;
      }
      if (arguments.containsKey("subscribe") != that.arguments.containsKey("subscribe")) {
        return false;
      }
      // Primitive comparison for subscribe.
      if (getSubscribe() != that.getSubscribe()) {
        return false;
      }
      if (arguments.containsKey("birthday") != that.arguments.containsKey("birthday")) {
        return false;
      }
      if (getBirthday() != null ? !getBirthday().equals(that.getBirthday()) : that.getBirthday() != null) {
        return false;
      }
      if (arguments.containsKey("gender") != that.arguments.containsKey("gender")) {
        return false;
      }
      if (getGender() != null ? !getGender().equals(that.getGender()) : that.getGender() != null) {
        return false;
      }
      if (arguments.containsKey("enableDeleteAccount") != that.arguments.containsKey("enableDeleteAccount")) {
        return false;
      }
      // Primitive comparison for enableDeleteAccount.
      if (getEnableDeleteAccount() != that.getEnableDeleteAccount()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      // Example: with all strings null, subscribe true and enableDeleteAccount false, the value
      // reaches 887503712 after birthday. The gender step then overflows int and wraps to
      // 1742811296. Wrapping is allowed, because equal directions still produce equal values.
      __result = 31 * __result + (getName() != null ? getName().hashCode() : 0);
      __result = 31 * __result + (getEmail() != null ? getEmail().hashCode() : 0);
      __result = 31 * __result + (getPhone() != null ? getPhone().hashCode() : 0);
      __result = 31 * __result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
      __result = 31 * __result + (getSubscribe() ? 1 : 0);
      __result = 31 * __result + (getBirthday() != null ? getBirthday().hashCode() : 0);
      __result = 31 * __result + (getGender() != null ? getGender().hashCode() : 0);
      __result = 31 * __result + (getEnableDeleteAccount() ? 1 : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      // Prints all eight arguments in parameter order after the action id.
      return "ActionExploreFragmentToMemberAttributeFragment(actionId=" + getActionId() + "){"
          + "name=" + getName() + ", "
          + "email=" + getEmail() + ", "
          + "phone=" + getPhone() + ", "
          + "countryCode=" + getCountryCode() + ", "
          + "subscribe=" + getSubscribe() + ", "
          + "birthday=" + getBirthday() + ", "
          + "gender=" + getGender() + ", "
          + "enableDeleteAccount=" + getEnableDeleteAccount()
          + "}";
    }

  }
}

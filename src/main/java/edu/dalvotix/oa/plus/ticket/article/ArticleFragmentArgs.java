/*
 * Holds the two arguments an article screen receives, a non-null ArticleDto and an isCollected
 * flag, in a string-keyed map, and converts them to and from a Bundle or a SavedStateHandle.
 * fromBundle and fromSavedStateHandle check that both keys exist and that the article is not null,
 * and throw IllegalArgumentException otherwise. toBundle and toSavedStateHandle write back only
 * the keys present in the map. Both constructors are private, so instances come from the two
 * readers or from the nested Builder, which fills the same map and passes it to the copying
 * constructor.
 */
package edu.dalvotix.oa.plus.ticket.article;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.ArticleDto;

import java.io.Serializable;
import java.util.HashMap;

public class ArticleFragmentArgs implements NavArgs {
  /**
   * Keys are "article" and "isCollected". They must match the keys used in the Bundle or
   * SavedStateHandle. The map is raw, so every read casts its value.
   */
  private final HashMap arguments = new HashMap();

  private ArticleFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ArticleFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries, so later setter calls on that Builder do not change this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ArticleFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ArticleFragmentArgs __result = new ArticleFragmentArgs();
    // Lets the Bundle find the app's ArticleDto class when it unparcels the stored value.
    bundle.setClassLoader(ArticleFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("article")) {
      // Fails with UnsupportedOperationException before reading when ArticleDto is neither
      // Parcelable nor Serializable, because a Bundle can hold it only in one of those two forms.
      if (Parcelable.class.isAssignableFrom(ArticleDto.class) || Serializable.class.isAssignableFrom(ArticleDto.class)) {
        ArticleDto article = (ArticleDto) bundle.get("article");
        if (article == null) {
          throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("article", article);
      } else {
        throw new UnsupportedOperationException(ArticleDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"article\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isCollected")) {
      // Bundle.getBoolean returns false instead of throwing if the stored value is not a boolean.
      boolean isCollected = bundle.getBoolean("isCollected");
      __result.arguments.put("isCollected", isCollected);
    } else {
      throw new IllegalArgumentException("Required argument \"isCollected\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ArticleFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ArticleFragmentArgs __result = new ArticleFragmentArgs();
    if (savedStateHandle.contains("article")) {
      // No Parcelable or Serializable check here, because a SavedStateHandle returns the stored
      // object itself. A value of another type fails at this cast with ClassCastException.
      ArticleDto article = (ArticleDto) savedStateHandle.get("article");
      if (article == null) {
        throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("article", article);
    } else {
      throw new IllegalArgumentException("Required argument \"article\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isCollected")) {
      // The generic get is unboxed into a primitive. A key that is present but holds null throws
      // NullPointerException here, not IllegalArgumentException.
      boolean isCollected = savedStateHandle.get("isCollected");
      __result.arguments.put("isCollected", isCollected);
    } else {
      throw new IllegalArgumentException("Required argument \"isCollected\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    ArticleFragmentArgs that = (ArticleFragmentArgs) object;
    // Two instances are equal only if both hold the same keys with equal values. The article is
    // compared with equals and the flag by value.
    if (arguments.containsKey("article") != that.arguments.containsKey("article")) {
      return false;
    }
    if (getArticle() != null ? !getArticle().equals(that.getArticle()) : that.getArticle() != null) {
      return false;
    }
    if (arguments.containsKey("isCollected") != that.arguments.containsKey("isCollected")) {
      return false;
    }
    if (getIsCollected() != that.getIsCollected()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ArticleDto getArticle() {
    // Returns null only if the key is absent, which the readers and the Builder constructors do
    // not allow.
    return (ArticleDto) arguments.get("article");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsCollected() {
    // The cast unboxes, so an absent key would throw NullPointerException.
    return (boolean) arguments.get("isCollected");
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with an article hash of h and isCollected true, result goes 1, then 31 + h, then 31
    // * (31 + h) + 1 = 962 + 31h.
    result = 31 * result + (getArticle() != null ? getArticle().hashCode() : 0);
    result = 31 * result + (getIsCollected() ? 1 : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("article")) {
      ArticleDto article = (ArticleDto) arguments.get("article");
      // Parcelable is tried first. Because Parcelable.class.cast(null) returns null, a null
      // article would also go through putParcelable, not the Serializable branch.
      if (Parcelable.class.isAssignableFrom(ArticleDto.class) || article == null) {
        __result.putParcelable("article", Parcelable.class.cast(article));
      } else if (Serializable.class.isAssignableFrom(ArticleDto.class)) {
        __result.putSerializable("article", Serializable.class.cast(article));
      } else {
        throw new UnsupportedOperationException(ArticleDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("isCollected")) {
      boolean isCollected = (boolean) arguments.get("isCollected");
      __result.putBoolean("isCollected", isCollected);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, but set stores the object in the handle under the same keys rather than
    // writing a Bundle entry.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("article")) {
      ArticleDto article = (ArticleDto) arguments.get("article");
      if (Parcelable.class.isAssignableFrom(ArticleDto.class) || article == null) {
        __result.set("article", Parcelable.class.cast(article));
      } else if (Serializable.class.isAssignableFrom(ArticleDto.class)) {
        __result.set("article", Serializable.class.cast(article));
      } else {
        throw new UnsupportedOperationException(ArticleDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("isCollected")) {
      boolean isCollected = (boolean) arguments.get("isCollected");
      __result.set("isCollected", isCollected);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "ArticleFragmentArgs{"
        + "article=" + getArticle()
        + ", isCollected=" + getIsCollected()
        + "}";
  }

  /**
   * Either copies every entry from an existing instance or starts from both required values, so
   * the map always has both keys before build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ArticleFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ArticleDto article, boolean isCollected) {
      // @NonNull is not checked at runtime, so a null article is rejected explicitly.
      if (article == null) {
        throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("article", article);
      this.arguments.put("isCollected", isCollected);
    }

    @NonNull
    public ArticleFragmentArgs build() {
      // Performs no further checks, because either constructor has already filled both keys.
      ArticleFragmentArgs result = new ArticleFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setArticle(@NonNull ArticleDto article) {
      if (article == null) {
        throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("article", article);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setIsCollected(boolean isCollected) {
      // Overwrites the flag in place and returns the same Builder for chaining.
      this.arguments.put("isCollected", isCollected);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public ArticleDto getArticle() {
      return (ArticleDto) arguments.get("article");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getIsCollected() {
      // Unboxes like the outer getter.
      return (boolean) arguments.get("isCollected");
    }
  }
}

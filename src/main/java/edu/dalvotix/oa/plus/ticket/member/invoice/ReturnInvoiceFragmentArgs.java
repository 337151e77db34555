/*
 * Holds the single required navigation argument, the content string, and converts it to and from a
 * Bundle or a SavedStateHandle. fromBundle, fromSavedStateHandle, the Builder's String constructor
 * and setContent all reject a missing or null content with IllegalArgumentException. The Builder's
 * copy constructor takes entries from an existing instance, so every instance carries a non-null
 * content. Values live in a raw HashMap keyed by argument name, and build copies the Builder's map
 * into a new instance.
 */
package edu.dalvotix.oa.plus.ticket.member.invoice;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ReturnInvoiceFragmentArgs implements NavArgs {
  /**
   * Raw map, so the value is stored as Object; content is the only key any method reads or writes,
   * and the getters cast it back to String.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Only the factories call this, and they fill the map right after.
   */
  private ReturnInvoiceFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to the Builder's map do not reach the built instance.
   */
  @SuppressWarnings("unchecked")
  private ReturnInvoiceFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ReturnInvoiceFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReturnInvoiceFragmentArgs __result = new ReturnInvoiceFragmentArgs();
    // Sets the class loader before reading so the bundle can unmarshal values with this app's
    // classes.
    bundle.setClassLoader(ReturnInvoiceFragmentArgs.class.getClassLoader());
    // An absent key and a key holding null both throw, each with its own message.
    if (bundle.containsKey("content")) {
      String content;
      content = bundle.getString("content");
      if (content == null) {
        throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("content", content);
    } else {
      throw new IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Same checks as fromBundle, read from a SavedStateHandle with no class loader step.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static ReturnInvoiceFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ReturnInvoiceFragmentArgs __result = new ReturnInvoiceFragmentArgs();
    if (savedStateHandle.contains("content")) {
      String content;
      content = savedStateHandle.get("content");
      if (content == null) {
        throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("content", content);
    } else {
      throw new IllegalArgumentException("Required argument \"content\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Never null for instances made by the factories or the Builder, since each rejects a null
   * content.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getContent() {
    return (String) arguments.get("content");
  }

  /**
   * The containsKey guard only skips the write for an empty map, which no public path produces;
   * the result can be read back by fromBundle.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("content")) {
      String content = (String) arguments.get("content");
      __result.putString("content", content);
    }
    return __result;
  }

  /**
   * Mirror of toBundle that fills a new SavedStateHandle, readable by fromSavedStateHandle.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("content")) {
      String content = (String) arguments.get("content");
      __result.set("content", content);
    }
    return __result;
  }

  /**
   * Equal when both are exactly this class and agree on whether content is present and on its
   * value; a subclass instance never compares equal.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ReturnInvoiceFragmentArgs that = (ReturnInvoiceFragmentArgs) object;
    if (arguments.containsKey("content") != that.arguments.containsKey("content")) {
      return false;
    }
    if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null) {
      return false;
    }
    return true;
  }

  /**
   * Consistent with equals: for content "a", whose String hash is 97, the result is 31 * 1 + 97 =
   * 128.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReturnInvoiceFragmentArgs{"
        + "content=" + getContent()
        + "}";
  }

  /**
   * Mutable builder that starts from an existing instance or from a content string.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Takes a copy of the original's entries, so setting content here leaves the original
     * unchanged.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull ReturnInvoiceFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String content) {
      if (content == null) {
        throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("content", content);
    }

    /**
     * Each call makes a fresh instance from the current map, so one Builder can produce several.
     */
    @NonNull
    public ReturnInvoiceFragmentArgs build() {
      ReturnInvoiceFragmentArgs result = new ReturnInvoiceFragmentArgs(arguments);
      return result;
    }

    /**
     * Returns this so calls can chain; null throws just as in the constructor.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setContent(@NonNull String content) {
      if (content == null) {
        throw new IllegalArgumentException("Argument \"content\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("content", content);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContent() {
      return (String) arguments.get("content");
    }
  }
}

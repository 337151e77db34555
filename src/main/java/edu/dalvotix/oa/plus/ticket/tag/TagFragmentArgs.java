/*
 * Passes the tag screen's single required argument, a non-null "id" string, through a navigation
 * Bundle. fromBundle reads and checks it, getId returns it, toBundle writes it back and Builder
 * creates it from code.
 */
package edu.dalvotix.oa.plus.ticket.tag;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TagFragmentArgs implements NavArgs {
  /**
   * Filled only by fromBundle or by the Builder's map, and each of them puts a non-null "id"
   * first.
   */
  private final HashMap arguments = new HashMap();

  private TagFragmentArgs() {
  }

  private TagFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static TagFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TagFragmentArgs __result = new TagFragmentArgs();
    bundle.setClassLoader(TagFragmentArgs.class.getClassLoader());
    // An absent key and a null value are rejected with different messages, so the exception text
    // shows which case occurred.
    if (bundle.containsKey("id")) {
      String id;
      id = bundle.getString("id");
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("id", id);
    } else {
      throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getId() {
    return (String) arguments.get("id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // With the map filled as above this branch always runs, so the bundle always gets the "id" key
    // back.
    if (arguments.containsKey("id")) {
      String id = (String) arguments.get("id");
      __result.putString("id", id);
    }
    return __result;
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull String id) {
      if (id == null) {
        throw new IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("id", id);
    }

    @NonNull
    public TagFragmentArgs build() {
      TagFragmentArgs result = new TagFragmentArgs(arguments);
      return result;
    }
  }
}

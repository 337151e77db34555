/*
 * Carries the bulletin screen's one argument, a non-null BulletinDetailDto under the key
 * bulletinDetail. fromBundle reads and checks it from an incoming Bundle, Builder sets it when
 * navigating to the screen, and toBundle writes it back out. Both fromBundle and Builder reject a
 * null value, so getBulletinDetail returns non-null for any instance they create.
 */
package edu.dalvotix.oa.plus.ticket;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import edu.dalvotix.oa.plus.ticket.model.BulletinDetailDto;

import java.io.Serializable;
import java.util.HashMap;

public class BulletinFragmentArgs implements NavArgs {
  /**
   * Maps argument names to values; bulletinDetail is the only key ever put.
   */
  private final HashMap arguments = new HashMap();

  private BulletinFragmentArgs() {
  }

  private BulletinFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static BulletinFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BulletinFragmentArgs __result = new BulletinFragmentArgs();
    // Lets the Bundle find the DTO class when it unparcels the value.
    bundle.setClassLoader(BulletinFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("bulletinDetail")) {
      // If the DTO implements neither interface, reading fails with UnsupportedOperationException
      // rather than a bad cast.
      if (Parcelable.class.isAssignableFrom(BulletinDetailDto.class) || Serializable.class.isAssignableFrom(BulletinDetailDto.class)) {
        // A value of another type under this key fails this cast with ClassCastException.
        BulletinDetailDto bulletinDetail = (BulletinDetailDto) bundle.get("bulletinDetail");
        if (bulletinDetail == null) {
          throw new IllegalArgumentException("Argument \"bulletinDetail\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("bulletinDetail", bulletinDetail);
      } else {
        throw new UnsupportedOperationException(BulletinDetailDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"bulletinDetail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public BulletinDetailDto getBulletinDetail() {
    return (BulletinDetailDto) arguments.get("bulletinDetail");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("bulletinDetail")) {
      BulletinDetailDto bulletinDetail = (BulletinDetailDto) arguments.get("bulletinDetail");
      // Parcelable is tried first, so a type implementing both interfaces is written as a
      // Parcelable.
      if (Parcelable.class.isAssignableFrom(BulletinDetailDto.class) || bulletinDetail == null) {
        __result.putParcelable("bulletinDetail", Parcelable.class.cast(bulletinDetail));
      } else if (Serializable.class.isAssignableFrom(BulletinDetailDto.class)) {
        __result.putSerializable("bulletinDetail", Serializable.class.cast(bulletinDetail));
      } else {
        throw new UnsupportedOperationException(BulletinDetailDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull BulletinDetailDto bulletinDetail) {
      // Same null check as fromBundle, so a built instance never holds a null bulletin.
      if (bulletinDetail == null) {
        throw new IllegalArgumentException("Argument \"bulletinDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bulletinDetail", bulletinDetail);
    }

    @NonNull
    public BulletinFragmentArgs build() {
      BulletinFragmentArgs result = new BulletinFragmentArgs(arguments);
      return result;
    }
  }
}

/*
 * Supplies the argument-free navigation action from this festival screen to the coupon screen; the
 * private constructor leaves only the static factory.
 */
package edu.dalvotix.oa.plus.ticket;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class MovieFestivalFragmentDirections {
  private MovieFestivalFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMovieFestivalFragmentToCouponFragment() {
    return new ActionOnlyNavDirections(R.id.action_movieFestivalFragment_to_couponFragment);
  }
}

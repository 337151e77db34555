/*
 * Gives the navigation action out of the message screen to the movie festival screen, carrying
 * only the action id and no arguments.
 */
package edu.dalvotix.oa.plus.ticket;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class HtmlFragmentDirections {
  private HtmlFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHtmlFragmentToMovieFestivalFragment() {
    return new ActionOnlyNavDirections(R.id.action_htmlFragment_to_movieFestivalFragment);
  }
}

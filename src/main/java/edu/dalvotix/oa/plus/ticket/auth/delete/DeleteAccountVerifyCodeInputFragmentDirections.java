/*
 * Navigation directions for this screen, offering one argument-free action to the success page;
 * the private constructor leaves only the static factory method usable.
 */
package edu.dalvotix.oa.plus.ticket.auth.delete;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.R;

public class DeleteAccountVerifyCodeInputFragmentDirections {
  private DeleteAccountVerifyCodeInputFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDeleteAccountVerifyCodeInputFragmentToDeleteAccountSuccessFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_deleteAccountVerifyCodeInputFragment_to_deleteAccountSuccessFragment);
  }
}

/*
 * Provides the single navigation action out of the request-verify-code screen, leading to the
 * verification-code input screen, as a NavDirections object that carries no arguments.
 */
package edu.dalvotix.oa.plus.ticket.auth.delete;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class DeleteAccountRequestVerifyCodeFragmentDirections {
    private DeleteAccountRequestVerifyCodeFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionDeleteAccountRequestVerifyCodeFragmentToDeleteAccountVerifyCodeInputFragment() {
        // ActionOnlyNavDirections holds only the action id and supplies an empty argument bundle.
        return new ActionOnlyNavDirections(ResourceIds.id.action_deleteAccountRequestVerifyCodeFragment_to_deleteAccountVerifyCodeInputFragment);
    }
}

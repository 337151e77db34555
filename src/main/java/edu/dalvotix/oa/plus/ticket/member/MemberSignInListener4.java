package edu.dalvotix.oa.plus.ticket.member;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

/**
 * Sign-in callback for the member screen. Success reloads member and search data, and no
 * navigation happens.
 */
class MemberSignInListener4 implements CognitoServiceUtil.CognitoServiceUtilListener {
    private final MemberFragmentSignIn outer;

    MemberSignInListener4(MemberFragmentSignIn outer) {
        this.outer = outer;
    }

    /**
     * Requests favorite settings, then the area list and the category list, with no lifecycle or
     * destination check first.
     */
    @Override
    public void signInSuccess(final String username) {
        //
        // Get the favorite settings
        //
        MemberFragment.getViewModel(outer.fragment).getFavoriteConfig();

        //
        // Get the area list
        //
        MemberFragment.getSearchViewModel(outer.fragment).getAreaList();

        //
        // Get the category list
        //
        MemberFragment.getSearchViewModel(outer.fragment).getCategoryList();
    }

    /**
     * A not-signed-in error opens the sign-in screen, and SSL or Cognito internal errors raise one
     * dialog. Other failures only clear the busy mask.
     */
    @Override
    public void signInFail(final Exception exp) {
        // Returns early once the fragment, its host or its view binding is gone, since the steps
        // below act on them.
        if (!outer.fragment.isAdded()
                || outer.fragment.getActivity() == null
                || outer.fragment.isDetached()
                || MemberFragment.getBinding(outer.fragment) == null) return;
        outer.fragment.dismissBusyMask();

        if (exp instanceof UserNotSignInException) {
            if (!outer.fragment.isAdded()) return;

            // The auth action resolves only from the member destination, and navigating with it
            // elsewhere throws.
            if (outer.fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
                outer.fragment.dismissBusyMask();

                //
                // navigate
                //
                AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(
                        6, 6, null)
                        .build();

                outer.fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_authFragment,
                        authFragmentArgs.toBundle());
            }
        }
        else {
            if (exp instanceof SSLHandshakeException
                    || exp instanceof SSLProtocolException
                    || exp instanceof CognitoInternalErrorException) {

                // A dialog already on screen is kept rather than stacking another.
                if (outer.fragment.isConfirmDialogShowing()) return;

                outer.fragment.showConfirmDialog(
                        outer.fragment.getResources().
                                getString(ResourceIds.string.common_command_fail_title),
                        outer.fragment.getResources().
                                getString(ResourceIds.string.common_command_fail_message));
            }
        }
    }

    @Override
    public void signOutSuccess() {
    }

    @Override
    public void signOutFail(Exception exp) {
    }

    @Override
    public void needChangePassword(final ChallengeContinuation challengeContinuation) {
    }
}

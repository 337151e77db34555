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
 * Sign-in callback for the member screen that opens the binding screen once sign-in succeeds.
 */
class MemberSignInListener7 implements CognitoServiceUtil.CognitoServiceUtilListener {
    private final MemberFragmentSignIn outer;

    MemberSignInListener7(MemberFragmentSignIn outer) {
        this.outer = outer;
    }

    @Override
    public void signInSuccess(final String username) {

        // The callback can arrive after the fragment has left its host, when navigation is
        // unavailable, so nothing is done.
        if (!outer.fragment.isAdded()) {
            return;
        }

        // The binding action resolves only from the member destination, and navigating with it
        // elsewhere throws.
        if (outer.fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {

            // When the profile check fails, the user stays on the member screen.
            if (!MemberFragment.invokeCheckProfileCompleted(outer.fragment)) {
                return;
            }

            //
            // navigate to the binding fragment
            //
            outer.fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_bindingFragment);
        }
    }

    /**
     * A not-signed-in error opens the sign-in screen, and SSL or Cognito internal errors raise one
     * dialog. Other failures only clear the busy mask.
     */
    @Override
    public void signInFail(final Exception exp) {
        // Returns early once the fragment, its host or its view binding is gone.
        if (!outer.fragment.isAdded()
                || outer.fragment.getActivity() == null
                || outer.fragment.isDetached()
                || MemberFragment.getBinding(outer.fragment) == null) return;
        outer.fragment.dismissBusyMask();

        if (exp instanceof UserNotSignInException) {
            if (!outer.fragment.isAdded()) return;

            if (outer.fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
                outer.fragment.dismissBusyMask();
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

    /**
     * Password-change challenges are not handled by this listener.
     */
    @Override
    public void needChangePassword(final ChallengeContinuation challengeContinuation) {
    }
}

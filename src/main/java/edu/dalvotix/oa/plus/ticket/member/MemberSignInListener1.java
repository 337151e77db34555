package edu.dalvotix.oa.plus.ticket.member;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.order.OrderFragmentArgs;
import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

/**
 * Sign-in callback for the member screen that opens the order screen once sign-in succeeds.
 */
class MemberSignInListener1 implements CognitoServiceUtil.CognitoServiceUtilListener {
    private final MemberFragmentSignIn outer;

    MemberSignInListener1(MemberFragmentSignIn outer) {
        this.outer = outer;
    }

    @Override
    public void signInSuccess(final String username) {
        // The callback can arrive after the fragment has left its host, when navigation and
        // resources are unavailable, so nothing is done.
        if (!outer.fragment.isAdded()) {
            return;
        }

        // Navigation actions resolve from the current destination, and taking the member action
        // from another screen throws. It is only taken while the member screen is current.
        if (outer.fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
            // Cleared before the profile check so the mask does not stay up when that check stops
            // the flow.
            outer.fragment.dismissBusyMask();
            if (!MemberFragment.invokeCheckProfileCompleted(outer.fragment)) {
                return;
            }

            OrderFragmentArgs orderArgs = new OrderFragmentArgs.Builder(0)
                    .build();
            outer.fragment.getNavController().navigate(
                    ResourceIds.id.action_memberFragment_to_orderFragment, orderArgs.toBundle());
        }
    }

    /**
     * Only a not-signed-in error opens the sign-in screen, and only SSL or Cognito internal errors
     * raise a dialog. Any other failure just clears the busy mask.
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

            if (outer.fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {
                outer.fragment.dismissBusyMask();

                //
                // navigate to signIn to do the action
                //
                AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(
                        19, 6, null)
                        .build();

                outer.fragment.getNavController().navigate(ResourceIds.id.action_memberFragment_to_authFragment,
                        authFragmentArgs.toBundle());
            }
        }
        else {
            if (exp instanceof SSLHandshakeException
                    || exp instanceof SSLProtocolException
                    || exp instanceof CognitoInternalErrorException) {

                // Repeated failures must not stack a second dialog over the first.
                if (outer.fragment.isConfirmDialogShowing()) return;

                outer.fragment.showConfirmDialog(
                        outer.fragment.getResources().
                                getString(ResourceIds.string.common_command_fail_title),
                        outer.fragment.getResources().
                                getString(ResourceIds.string.common_command_fail_message));
            }
        }
    }

    /**
     * Sign-out results are not used by this listener.
     */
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

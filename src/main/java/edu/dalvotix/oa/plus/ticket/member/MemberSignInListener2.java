package edu.dalvotix.oa.plus.ticket.member;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.notification.NotificationFragmentArgs;
import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

/**
 * Sign-in callback for the member screen that opens the notification screen once sign-in succeeds.
 */
class MemberSignInListener2 implements CognitoServiceUtil.CognitoServiceUtilListener {
    private final MemberFragmentSignIn outer;

    MemberSignInListener2(MemberFragmentSignIn outer) {
        this.outer = outer;
    }

    @Override
    public void signInSuccess(final String username) {
        // The callback can arrive after the fragment has left its host, when navigation is
        // unavailable, so nothing is done.
        if (!outer.fragment.isAdded()) {
            return;
        }

        // The action resolves only from the member destination, and navigating with it elsewhere
        // throws.
        if (outer.fragment.getNavController().getCurrentDestination().getId() == ResourceIds.id.memberFragment) {

            if (!MemberFragment.invokeCheckProfileCompleted(outer.fragment)) {
                return;
            }

            NotificationFragmentArgs notificationFragmentArgs =
                    new NotificationFragmentArgs.Builder(0)
                            .build();

            // The reset runs before navigating, so the notification screen opens against the reset
            // view model.
            MemberFragment.getNotificationViewModel(outer.fragment).reset();
            outer.fragment.getNavController().navigate(
                    ResourceIds.id.action_memberFragment_to_notificationFragment,
                    notificationFragmentArgs.toBundle());
        }
    }

    /**
     * A not-signed-in error opens the sign-in screen, and SSL or Cognito internal errors raise one
     * dialog. Any other failure only clears the busy mask.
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
                // navigate
                //
                AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(
                        9, 6, null)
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

/*
 * Receives the result of a cached sign-in that starts when the user picks a program in a package
 * phase. It works on the package fragment, which it reaches through the phase listener's observer.
 * On success it stores the chosen combination, takes that program's first select event, resets the
 * view model's choice and requests the program. On a not-signed-in failure it routes to the auth
 * screen, and on TLS or Cognito internal errors it shows a failure dialog. The password-change and
 * sign-out callbacks do nothing.
 */
package edu.dalvotix.oa.plus.ticket.pack;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

class CognitoSignInListener implements CognitoServiceUtil.CognitoServiceUtilListener {


    /**
     * Used only as a path to the fragment, through phaseListener.observer.packageFragment.
     */
    final PhaseSelectListener phaseListener;
    final String packageCombineId;
    final String programId;

    /**
     * Holds the combination and program chosen in the phase list, because the sign-in callback
     * arrives later and must know what to load.
     */
    CognitoSignInListener(PhaseSelectListener phaseSelectListener, String combineId, String selectedProgramId) {
        phaseListener = phaseSelectListener;
        packageCombineId = combineId;
        programId = selectedProgramId;

    }

    @Override
    public void needChangePassword(ChallengeContinuation continuation) {
    }

    @Override
    public void signInSuccess(String userId) {
        // This must run before the stream below, whose filter reads the combine id back from the
        // fragment instead of using packageCombineId directly.
        PackageFragment.setCurrentConfigCombineId(phaseListener.observer.packageFragment, packageCombineId);
        // The stream finds the combination with the stored id, then the program with programId
        // that has at least one select event, and stores that program's first event; if nothing
        // matches, null is stored. Example: programs A with events [e1, e2] and B with none, with
        // programId A, store e1.
        PackageFragment.setCurrentProgramSelectEvent(phaseListener.observer.packageFragment,
                PackageFragment.getViewModel(phaseListener.observer.packageFragment)
                        .getPackageInfoListLiveData().getValue().ticketPackageCombinations
                        .stream().filter(combinePair -> combinePair.id.equals(PackageFragment.getCurrentConfigCombineId(phaseListener.observer.packageFragment)))
                        .flatMap(combinePair -> combinePair.programs.stream())
                        .filter(program -> program.id.equals(programId))
                        .filter(program -> program.selectEvents != null && !program.selectEvents.isEmpty())
                        .map(program -> program.selectEvents.get(0)).findFirst().orElse(null));

        PackageFragment.getViewModel(phaseListener.observer.packageFragment).resetChoice();
        // The request takes the program id, the package id from the fragment's navigation
        // arguments, the combine id stored above and the preview flag.
        PackageFragment.getViewModel(phaseListener.observer.packageFragment).getProgramById(programId,
                PackageFragmentArgs.fromBundle(phaseListener.observer.packageFragment.getArguments()).getPackageId(),
                PackageFragment.getCurrentConfigCombineId(phaseListener.observer.packageFragment), PackageFragment.isPreview(phaseListener.observer.packageFragment));

    }

    @Override
    public void signInFail(Exception exception) {
        // A missing session sends the user to sign in, but only while the fragment is attached and
        // the navigation controller still shows the package screen; otherwise the callback
        // returns, so a late result cannot navigate from another screen.
        if (exception instanceof UserNotSignInException) {
            if (!phaseListener.observer.packageFragment.isAdded() ||
                    phaseListener.observer.packageFragment.getNavController().getCurrentDestination().getId() !=
                            ResourceIds.id.packageFragment) {
                return;
            }
            phaseListener.observer.packageFragment.dismissBusyMask();
            // Both leading arguments of the auth screen are the package marker, and the third is
            // null.
            AuthFragmentArgs authFragmentArgs = new AuthFragmentArgs.Builder(CoreSharedHelper.PACKAGE, CoreSharedHelper.PACKAGE, null).build();
            phaseListener.observer.packageFragment.getNavController().navigate(ResourceIds.id.action_packageFragment_to_authFragment, authFragmentArgs.toBundle());
        } else if (
                exception instanceof SSLHandshakeException || exception instanceof SSLProtocolException
                        || exception instanceof CognitoInternalErrorException) {
            // Transport and Cognito internal failures share one generic failure dialog, which is
            // not opened again while one is already showing, so repeated failures do not stack
            // dialogs. Any other exception type is ignored.
            boolean b = phaseListener.observer.packageFragment.isConfirmDialogShowing();
            if (!b) {
                phaseListener.observer.packageFragment.showConfirmDialog(phaseListener.observer.packageFragment.getResources().getString(ResourceIds.string.common_command_fail_title),
                        phaseListener.observer.packageFragment.getResources().getString(ResourceIds.string.common_command_fail_message));
            }
        }
    }

    @Override
    public void signOutSuccess() {

    }

    @Override
    public void signOutFail(Exception exception) {

    }
}

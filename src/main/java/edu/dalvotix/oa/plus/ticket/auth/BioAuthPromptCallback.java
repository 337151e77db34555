package edu.dalvotix.oa.plus.ticket.auth;

import schedulers.MainThreadScheduler;

import android.hardware.biometrics.BiometricPrompt;
import android.view.View;

import edu.dalvotix.oa.plus.ticket.util.BiometricUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;

import java.util.concurrent.TimeUnit;

import reactive.Observable2;

/**
 * Outcome of the prompt started from the biometric offer. Errors and success both end in leave.
 */
class BioAuthPromptCallback
        extends BiometricPrompt.AuthenticationCallback {
    final BioAuthEnableClickListener clickListener;

    BioAuthPromptCallback(BioAuthEnableClickListener bioAuthenableclicklistener) {
        super();
        clickListener = bioAuthenableclicklistener;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        // An error, including the user cancelling the prompt, leaves without storing anything.
        clickListener.listener.fragment.leave();
    }

    @Override
    public void onAuthenticationFailed() {
        // A rejected attempt keeps the prompt open, so nothing is done here.
        super.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        super.onAuthenticationHelp(helpCode, helpString);
    }

    @Override
    public void onAuthenticationSucceeded(android.hardware.biometrics.BiometricPrompt.AuthenticationResult authentication) {
        super.onAuthenticationSucceeded(authentication);
        CoreSharedHelper.getInstance().setAgreeBioAuth(true);

        // Stored as code, ac and pd joined with "/", e.g. "c/a/p".
        String bioAuthData = MemberAttributeSignUpFragmentArgs.fromBundle(clickListener.listener.fragment.getArguments()).getCode()
                + "/"
                + MemberAttributeSignUpFragmentArgs.fromBundle(clickListener.listener.fragment.getArguments()).getAc()
                + "/"
                + MemberAttributeSignUpFragmentArgs.fromBundle(clickListener.listener.fragment.getArguments()).getPd();
        // A storage failure is ignored: the flag is already true and the screen still leaves.
        try {
            BiometricUtil.storeData(clickListener.listener.fragment.mContext, bioAuthData);
        } catch (Exception ex) {

        }

        clickListener.listener.fragment.binding.successDialog.setVisibility(View.VISIBLE);

        // The success dialog stays for one second, then the screen leaves.
        Observable2.timer(1, TimeUnit.SECONDS)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(tick -> {
                    clickListener.listener.fragment.binding.successDialog.setVisibility(View.GONE);
                    clickListener.listener.fragment.leave();
                });
    }
}

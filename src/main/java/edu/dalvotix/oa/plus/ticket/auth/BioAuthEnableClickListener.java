package edu.dalvotix.oa.plus.ticket.auth;

import android.view.View;

import edu.dalvotix.oa.plus.ticket.util.BiometricUtil;

/**
 * "Allow" button of the biometric offer. It closes the dialog and starts the prompt;
 * BioAuthPromptCallback handles the outcome.
 */
class BioAuthEnableClickListener
        implements View.OnClickListener {
    final BioAuthStatusListener listener;

    BioAuthEnableClickListener(BioAuthStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.fragment.closeConfirmCancelDialog();
        BiometricUtil.startBiometric(listener.fragment.getActivity(), new BioAuthPromptCallback(this));
    }
}

package edu.dalvotix.oa.plus.ticket.auth;

import android.view.View;

import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;

/**
 * "Decline" button of the biometric offer. It stores false rather than null, then leaves.
 */
class BioAuthDeclineClickListener
        implements View.OnClickListener {
    final BioAuthStatusListener listener;

    BioAuthDeclineClickListener(BioAuthStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.fragment.closeConfirmCancelDialog();
        CoreSharedHelper.getInstance().setAgreeBioAuth(false);
        listener.fragment.leave();
    }
}

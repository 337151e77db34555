package edu.dalvotix.oa.plus.ticket.auth;

import textutils.StringUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.util.BiometricUtil;

import java.util.Map;

/**
 * Handles the config read started by checkBeforeLeave. A failed read leaves at once; a "bioAuth"
 * document either offers biometric login or leaves.
 */
class BioAuthStatusListener
        implements OnCompleteListener<QuerySnapshot> {
    final MemberAttributeSignUpFragment fragment;

    BioAuthStatusListener(MemberAttributeSignUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(@NonNull Task<QuerySnapshot> task) {
        if (task != null && task.isSuccessful()) {
            for (QueryDocumentSnapshot doc : task.getResult()) {
                if (doc.getId().equals("bioAuth")) {
                    // Both "ac" and "pd" arguments must be non-empty, so settings mode (empty
                    // "pd") never gets the offer.
                    Map<String, Object> data = doc.getData();
                    // Offer biometric login only when enabled remotely and the device supports it
                    if ((Boolean) data.get("enable") &&
                            BiometricUtil.getDeviceBiometricSupportedState(fragment.mContext) == BiometricUtil.BiometricStatus.AVAILABLE &&
                            !StringUtils.isEmpty(MemberAttributeSignUpFragmentArgs.fromBundle(fragment.getArguments()).getAc()) &&
                            !StringUtils.isEmpty(MemberAttributeSignUpFragmentArgs.fromBundle(fragment.getArguments()).getPd())
                    ) {
                        // "Allow" starts the biometric prompt; "Decline" stores false and leaves.
                        fragment.showConfirmCancelDialog(fragment.getResources().getString(ResourceIds.string.bio_auth_request_permission_title),
                                fragment.getResources().getString(ResourceIds.string.bio_auth_request_permission_message),
                                new BioAuthEnableClickListener(this),
                                new BioAuthDeclineClickListener(this));
                        fragment.setDialogConfirmCancelText(fragment.getResources().getString(ResourceIds.string.common_allow),
                                fragment.getResources().getString(ResourceIds.string.common_decline));
                    } else {
                        fragment.leave();
                    }
                }
            }
        } else {
            task.getException();
            fragment.leave();
        }
    }
}

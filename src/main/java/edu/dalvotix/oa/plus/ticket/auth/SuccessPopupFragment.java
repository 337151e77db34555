/*
 * Shows one centred, white-on-black text chosen by a State value. Both setMessage and onCreateView
 * end in showMessage, which does nothing until the state and the TextView both exist. So whichever
 * of the two runs last fills in the text.
 */
package edu.dalvotix.oa.plus.ticket.auth;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

/**
 * Small popup that shows one success message. Its host adds it hidden into a placeholder and shows
 * it when the matching request succeeds. The message may be set before the view exists.
 */
public class SuccessPopupFragment extends Fragment {

    public enum State {
        BINDING_SUCCESS,
        DISABILITY_BINDING_SUCCESS,
        CHANGE_PASSWORD_SUCCESS
    }

    private State state;
    private TextView message;

    public static SuccessPopupFragment newInstance() {
        return new SuccessPopupFragment();
    }

    public void setMessage(State state) {
        // The state is stored even before a view exists, and a later call replaces the text
        // already shown.
        this.state = state;
        showMessage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code rather than from a layout and kept in a field, so later
        // setMessage calls can update it.
        message = new TextView(inflater.getContext());
        message.setGravity(Gravity.CENTER);
        message.setBackgroundColor(getResources().getColor(ResourceIds.color.black, null));
        message.setTextColor(getResources().getColor(ResourceIds.color.white, null));
        showMessage();
        return message;
    }

    private void showMessage() {
        // Returns early before onCreateView has run or while no state is set. A null state leaves
        // any text already shown unchanged.
        if (message == null || state == null) {
            return;
        }
        switch (state) {
            case BINDING_SUCCESS:
                message.setText(ResourceIds.string.member_binding_success);
                break;
            case DISABILITY_BINDING_SUCCESS:
                message.setText(ResourceIds.string.disability_auth_success);
                break;
            case CHANGE_PASSWORD_SUCCESS:
                message.setText(ResourceIds.string.auth_reset_password_success_message);
                break;
        }
    }
}

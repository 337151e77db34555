/*
 * Builds a centred dialog from the opentix_round_dialog layout, finds its title, message, confirm
 * and cancel views once in the constructor, and exposes setters that write straight into those
 * views. The cancel image always dismisses the dialog. The confirm text does nothing until a
 * listener is supplied, and that listener must call dismiss itself if the dialog should close.
 */
package edu.dalvotix.oa.plus.ticket.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class OpentixDialog extends Dialog {
    private ImageView cancelButton;
    private TextView confirmButton, messageTextView, titleTextView;

    public OpentixDialog(Context context) {
        super(context);

        // Must come before setContentView, since window features can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(ResourceIds.layout.opentix_round_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.CENTER);
        // Set dimAmount for background dim 50%
        getWindow().setDimAmount(0.5f);

        titleTextView = (TextView) findViewById(ResourceIds.id.title);
        messageTextView = (TextView) findViewById(ResourceIds.id.message);
        confirmButton = (TextView) findViewById(ResourceIds.id.confirmButton);
        cancelButton = (ImageView) findViewById(ResourceIds.id.cancelButton);

        // Replaces the transparent ColorDrawable set above, so the window ends up showing the
        // dialog_background drawable.
        getWindow().setBackgroundDrawableResource(ResourceIds.drawable.dialog_background);
        getWindow().getAttributes().windowAnimations = ResourceIds.style.DialogAnimation;

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setCancelButtonVisibility(int visibility) {
        cancelButton.setVisibility(visibility);
    }

    public void setConfirmButton(String confirmText) {
        confirmButton.setText(confirmText);
    }

    public void setConfirmButtonOnClickListener(View.OnClickListener onClickListener) {
        confirmButton.setOnClickListener(onClickListener);
    }

    public void setMessage(String textString) {
        messageTextView.setText(textString);
    }

    /**
     * A String argument picks this overload over Dialog.setTitle(CharSequence), so it fills the
     * title view rather than the window title.
     */
    public void setTitle(String title) {
        titleTextView.setText(title);
    }
}

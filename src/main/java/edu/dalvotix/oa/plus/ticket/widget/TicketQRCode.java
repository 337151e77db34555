/*
 * Compound view holding a QR code image and a used-mask label, both inflated from ticket_qrcode
 * into the view itself by every constructor. Callers set the bitmap and toggle the mask
 * independently.
 */
package edu.dalvotix.oa.plus.ticket.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import edu.dalvotix.oa.plus.ticket.ResourceIds;

public class TicketQRCode extends ConstraintLayout {

    private static final String TAG = "TicketQRCode";
    private ImageView qrcode;
    private TextView usedMask;

    public TicketQRCode(Context context) {
        super(context);
        init(context);
    }

    public TicketQRCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TicketQRCode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View.inflate(context, ResourceIds.layout.ticket_qrcode, this);
        qrcode = (ImageView) findViewById(ResourceIds.id.qrcode);
        usedMask = (TextView) findViewById(ResourceIds.id.usedMask);
    }

    /**
     * Any exception from setting the bitmap is swallowed, leaving the previous image shown; a null
     * bitmap clears the image.
     */
    public void setBitmapResource(Bitmap resId) {
        try {
            qrcode.setImageBitmap(resId);
        } catch (Exception e) {
        }
    }

    /**
     * GONE rather than INVISIBLE takes the hidden mask out of the layout entirely.
     */
    public void setUsed(boolean used) {
        if (used) {
            usedMask.setVisibility(VISIBLE);
        } else {
            usedMask.setVisibility(GONE);
        }
    }
}

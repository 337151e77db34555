package edu.dalvotix.oa.plus.ticket.seat;

import A3.a_2;

import K0.k_2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.model.SeatPreviewDto;

import y3.v_2;

class SeatFragment$20 implements Observer<SeatPreviewDto> {
    final SeatFragment this$0;

    SeatFragment$20(SeatFragment seatFragment) {
        this.this$0 = seatFragment;
    }

    @Override
    public void onChanged(final SeatPreviewDto seatPreviewDto) {
        // A null preview is ignored, as is one for which k_2.a(url) is true.
        if (seatPreviewDto != null && !k_2.a(seatPreviewDto.url)) {
            // Images are shown in the preview layout, anything else is opened externally
            v_2.create(new SeatFragment$20$1(this, seatPreviewDto)).subscribeOn(W3.a_2.b()).observeOn(a_2.a()).subscribe(result -> {
                Boolean bool = (Boolean) result;
                StringBuilder sb = new StringBuilder();
                sb.append("onChanged: isImage = ");
                sb.append(bool);
                if (bool.booleanValue()) {
                    GlideApp.with((Context) this.this$0.mContext).load(seatPreviewDto.url).into(SeatFragment.getBinding(this.this$0).previewImage);
                    SeatFragment.getBinding(this.this$0).previewLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // A non-image URL goes to whichever app handles ACTION_VIEW for that URI.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(seatPreviewDto.url));
                this.this$0.startActivity(intent);
            }, throwable -> {
            });
        }
    }
}

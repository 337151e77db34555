package edu.dalvotix.oa.plus.ticket.seat;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import edu.dalvotix.oa.plus.ticket.model.SeatPreviewDto;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import y3.x_2;
import y3.z_2;

/**
 * Emits whether the preview URL serves an image, judged by a Content-Type that starts with
 * "image/". For example, "image/png" gives true and "application/pdf" gives false. An IOException
 * goes to onError, and the connection is wrapped for Firebase Performance.
 */
class SeatFragment$20$1 implements z_2 {
    final SeatFragment$20 outer;
    final SeatPreviewDto val$seatPreviewDto;

    SeatFragment$20$1(SeatFragment$20 outer, SeatPreviewDto seatPreviewDto) {
        this.outer = outer;
        this.val$seatPreviewDto = seatPreviewDto;
    }

    @Override
    public void subscribe(@NonNull x_2 emitter) throws Exception {
        boolean isImage;
        try {
            URL url = new URL(this.val$seatPreviewDto.url);
            URLConnection openConnection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            if (openConnection.getHeaderField("Content-Type").startsWith("image/")) {
                isImage = true;
            } else {
                isImage = false;
            }
            StringBuilder sb = new StringBuilder();
            sb.append("onChanged: isImage = ");
            sb.append(isImage);
            emitter.onSuccess(Boolean.valueOf(isImage));
        } catch (IOException e) {
            emitter.onError(e);
        }
    }
}

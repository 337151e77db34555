package edu.dalvotix.oa.plus.ticket.ticket;

import G.d_2;

import K0.k_2;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import edu.dalvotix.oa.plus.ticket.model.TicketContentDto;

import l.e_2;

import s.m_2;
import s.n_2;
import s.q_2;

import s2.b_2;

/**
 * Turns a ticket's token into a QR bitmap that is generated on the device, never downloaded.
 */
public class QRCodeModelLoader implements m_2<TicketContentDto, Bitmap> {

    @Nullable
    @Override
    public a_2<Bitmap> buildLoadData(@NonNull TicketContentDto ticketDto, int width, int height, @NonNull e_2 options) {
        // A fetcher is created only when k_2.a(token) is false; otherwise null is returned and
        // this ticket has no load data.
        if (!k_2.a(ticketDto.token)) {
            return new a_2<>(new d_2(ticketDto.token), new QRCodeBitmapFetcher(ticketDto.token));
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull TicketContentDto ticketDto) {
        // Every ticket is accepted here; the token check happens in buildLoadData.
        return true;
    }

    class QRCodeBitmapFetcher implements m.d_2<Bitmap> {
        private String token;
        private Bitmap qrcode;

        public QRCodeBitmapFetcher(String token) {
            this.token = token;
        }

        /**
         * The result is kept in qrcode so that cleanup can reach it later.
         */
        private Bitmap getQRcode(@NonNull String token) throws WriterException {
            int width = 1024;
            int height = 1024;
            // 1024 by 1024 is only requested; the bitmap below takes its size from bt, not from
            // these values.
            b_2 bt = new A2.b_2().b(token, BarcodeFormat.QR_CODE, width, height);
            width = bt.h();
            height = bt.f();

            // RGB_565 fits a black-and-white image with no alpha at 2 bytes per pixel, so 1024 x
            // 1024 takes 2 MiB instead of the 4 MiB ARGB_8888 would need.
            qrcode = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    qrcode.setPixel(x, y, bt.d(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return qrcode;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull m.d_2.a_2<? super Bitmap> callback) {
            try {
                // Encoding failures are handed to the callback instead of escaping loadData.
                callback.c(getQRcode(token));
            } catch (WriterException e) {
                callback.a(e);
            }
        }

        @Override
        public void cleanup() {
            // no bitmap exists when encoding failed
            if (qrcode != null) {
                qrcode.recycle();
            }
        }

        @Override
        public void cancel() {

        }

        @NonNull
        @Override
        public Class<Bitmap> getDataClass() {
            return Bitmap.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    public static class Factory implements n_2<TicketContentDto, Bitmap> {
        @NonNull
        @Override
        public m_2<TicketContentDto, Bitmap> build(@NonNull q_2 multiFactory) {
            // multiFactory is not used; every call returns a new loader.
            return new QRCodeModelLoader();
        }

        public void teardown() {

        }
    }
}

/*
 * Generates QR code bitmaps for Glide from a ticket's token. buildLoadData keys each load on the
 * token and hands the token to an inner fetcher. The fetcher encodes the token with ZXing, copies
 * the resulting matrix into a bitmap pixel by pixel, and passes that bitmap, or the encoding
 * error, to Glide's callback. Factory supplies Glide with a new loader whenever it asks for one,
 * and the loader itself keeps no state.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import com.bumptech.glide.signature.ObjectKey;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import edu.dalvotix.oa.plus.ticket.model.TicketContentDto;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.bumptech.glide.load.data.DataFetcher;
import com.google.common.base.Strings;

public class QRCodeModelLoader implements ModelLoader<TicketContentDto, Bitmap> {

    @Nullable
    @Override
    public LoadData<Bitmap> buildLoadData(@NonNull TicketContentDto ticketDto, int width, int height, @NonNull Options options) {
        // A fetcher is created only when Strings.isNullOrEmpty(token) is false; otherwise null is returned and
        // this ticket has no load data.
        if (!Strings.isNullOrEmpty(ticketDto.token)) {
            // Keying on the token means Glide caches by token alone, so two tickets with the same
            // token share one cached bitmap, and the requested width and height play no part in
            // the key.
            return new LoadData<>(new ObjectKey(ticketDto.token), new QRCodeBitmapFetcher(ticketDto.token));
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull TicketContentDto ticketDto) {
        // Accepting every ticket sends all TicketContentDto models here, and those without a token
        // are then turned away by buildLoadData returning null.
        return true;
    }

    class QRCodeBitmapFetcher implements DataFetcher<Bitmap> {
        private String token;
        /**
         * Holds the bitmap from the last getQRcode call so that cleanup can drop the reference.
         */
        private Bitmap qrcode;

        public QRCodeBitmapFetcher(String token) {
            this.token = token;
        }

        private Bitmap getQRcode(@NonNull String token) throws WriterException {
            int width = 1024;
            int height = 1024;
            // 1024 is only the requested size, so the bitmap size and both loop bounds are read
            // back from the matrix, which keeps every setPixel call inside the bitmap; a
            // WriterException is left for loadData to report.
            BitMatrix bt = new MultiFormatWriter().encode(token, BarcodeFormat.QR_CODE, width, height);
            width = bt.getWidth();
            height = bt.getHeight();

            // RGB_565 has no alpha and uses two bytes per pixel, so a 1024 by 1024 matrix needs
            // 2,097,152 bytes.
            qrcode = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // Set modules become black and all others white, one setPixel call per module,
                    // which is about a million calls at 1024 by 1024.
                    qrcode.setPixel(x, y, bt.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return qrcode;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Bitmap> callback) {
            try {
                // Encoding runs synchronously on whatever thread Glide calls loadData from, and a
                // WriterException is reported through onLoadFailed rather than thrown.
                callback.onDataReady(getQRcode(token));
            } catch (WriterException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // no bitmap exists when encoding failed
            if (qrcode != null) {
                // Only the field is cleared here, and the bitmap already handed to the callback
                // stays with Glide.
                qrcode = null;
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
            // LOCAL tells Glide the data is produced on the device rather than fetched from a
            // remote source.
            return DataSource.LOCAL;
        }
    }

    public static class Factory implements ModelLoaderFactory<TicketContentDto, Bitmap> {
        @NonNull
        @Override
        public ModelLoader<TicketContentDto, Bitmap> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new QRCodeModelLoader();
        }

        public void teardown() {

        }
    }
}

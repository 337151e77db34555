/*
 * Turns text into a barcode image with ZXing. encode asks a new MultiFormatWriter for a BitMatrix
 * of the given format and size, and createBitmap paints that matrix into an ARGB_8888 Bitmap, one
 * pixel per module. The encodeBitmap overloads chain the two, with or without encoding hints.
 */
package edu.dalvotix.oa.plus.ticket.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import java.util.Map;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;


/**
 * Holds no state, so one instance can serve any number of calls.
 */
public class BarcodeEncoder {

    private static final int BLACK = -16777216;
    private static final int WHITE = -1;

    /**
     * Writes each module as an ARGB int in row-major order: BLACK is 0xFF000000 (opaque black)
     * and WHITE is 0xFFFFFFFF (opaque white). For a 200-wide matrix, module (3, 2) lands at index
     * 2*200+3 = 403.
     */
    public Bitmap createBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];

        for(int y = 0; y < height; ++y) {
            // Start of row y in the flat array; rows are packed with no padding between them.
            int offset = y * width;

            for(int x = 0; x < width; ++x) {
                pixels[offset + x] = matrix.get(x, y) ? BLACK : WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals width because the array holds exactly width pixels per row, so the
        // whole bitmap is filled from index 0.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public Bitmap encodeBitmap(String content, BarcodeFormat format, int width, int height) throws WriterException {
        return this.createBitmap(this.encode(content, format, width, height));
    }

    public Bitmap encodeBitmap(String content, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        return this.createBitmap(this.encode(content, format, width, height, hints));
    }

    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        try {
            return (new MultiFormatWriter()).encode(contents, format, width, height);
        } catch (WriterException e) {
            // A WriterException from the writer passes through unchanged.
            throw e;
        } catch (Exception e) {
            // Any other exception, such as the IllegalArgumentException the writer raises for a
            // format it has no encoder for, is wrapped so callers handle only WriterException.
            throw new WriterException(e);
        }
    }

    /**
     * Same as the four-argument form, but passes hints to the writer.
     */
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        try {
            return (new MultiFormatWriter()).encode(contents, format, width, height, hints);
        } catch (WriterException e) {
            throw e;
        } catch (Exception e) {
            throw new WriterException(e);
        }
    }
}

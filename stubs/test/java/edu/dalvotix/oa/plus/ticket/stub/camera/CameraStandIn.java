// Stand-in for the camera's part of the QR scanner (test scope). The scanner is the served QRCodeReaderView
// (com.dlazaro66.qrcodereaderview); only the device camera is missing under Robolectric. Instead of preview frames from a
// sensor, show() renders the given text as a QR code (ZXing), decodes that frame with ZXing's QRCodeReader as the view's
// decode task does, and hands the decoded text and result points to the OnQRCodeReadListener the app registered on the
// view, as the view does. (The view also needs the device to declare a camera: a test declares
// PackageManager.FEATURE_CAMERA through Robolectric's ShadowPackageManager before the scanner screen opens.)
package edu.dalvotix.oa.plus.ticket.stub.camera;

import android.graphics.PointF;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;

public final class CameraStandIn {
    private static final int FRAME = 320;

    private CameraStandIn() {
    }

    /** Shows the scanner a QR code holding {@code text}; call on the main thread. */
    public static void show(QRCodeReaderView view, String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, FRAME, FRAME);
        byte[] frame = new byte[FRAME * FRAME * 3 / 2];
        for (int y = 0; y < FRAME; y++) {
            for (int x = 0; x < FRAME; x++) {
                frame[y * FRAME + x] = matrix.get(x, y) ? 0 : (byte) 255;
            }
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frame, FRAME, FRAME, 0, 0, FRAME, FRAME, false);
        Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        PointF[] points = new PointF[result.getResultPoints().length];
        for (int i = 0; i < points.length; i++) {
            ResultPoint point = result.getResultPoints()[i];
            points[i] = new PointF(point.getX(), point.getY());
        }
        Field field = QRCodeReaderView.class.getDeclaredField("mOnQRCodeReadListener");
        field.setAccessible(true);
        QRCodeReaderView.OnQRCodeReadListener listener = (QRCodeReaderView.OnQRCodeReadListener) field.get(view);
        if (listener != null) listener.onQRCodeRead(result.getText(), points);
    }
}

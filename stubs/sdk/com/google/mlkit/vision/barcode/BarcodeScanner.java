// Stand-in for Google ML Kit (com.google.mlkit.vision.barcode.BarcodeScanner), which is not served:
// it decodes for real by handing the image's pixels to zxing (served), for the formats asked for.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public final class BarcodeScanner implements Closeable {
    private final int formats;

    BarcodeScanner(int formats) {
        this.formats = formats;
    }

    /**
     * Decoding runs on the calling thread and the Task comes back already complete, unlike ML Kit,
     * which processes asynchronously.
     */
    public Task<List<Barcode>> process(InputImage image) {
        try {
            return Task.forResult(decode(image));
        } catch (RuntimeException e) {
            return Task.forException(e);
        }
    }

    private List<Barcode> decode(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (image.getRotationDegrees() % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(image.getRotationDegrees());
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));

        // With neither flag set, zxing tries all its formats and formatOf labels every non-QR
        // result EAN-13, unlike ML Kit, which reports the real format.
        EnumSet<BarcodeFormat> wanted = EnumSet.noneOf(BarcodeFormat.class);
        if ((formats & Barcode.FORMAT_EAN_13) != 0) wanted.add(BarcodeFormat.EAN_13);
        if ((formats & Barcode.FORMAT_QR_CODE) != 0) wanted.add(BarcodeFormat.QR_CODE);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (!wanted.isEmpty()) hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);

        List<Barcode> found = new ArrayList<>();
        try {
            Result[] results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(binary, hints);
            for (Result result : results) {
                found.add(new Barcode(formatOf(result.getBarcodeFormat()), result.getText(), boundsOf(result.getResultPoints())));
            }
        } catch (NotFoundException e) {
            // no code in this image
        }
        return found;
    }

    private static int formatOf(BarcodeFormat format) {
        return format == BarcodeFormat.QR_CODE ? Barcode.FORMAT_QR_CODE : Barcode.FORMAT_EAN_13;
    }

    private static Rect boundsOf(ResultPoint[] points) {
        if (points == null || points.length == 0) return null;
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (ResultPoint p : points) {
            if (p == null) continue;
            left = Math.min(left, p.getX());
            top = Math.min(top, p.getY());
            right = Math.max(right, p.getX());
            bottom = Math.max(bottom, p.getY());
        }
        return new Rect((int) left, (int) top, (int) right, (int) bottom);
    }

    @Override
    public void close() {
    }
}

// Stand-in for Google ML Kit (com.google.mlkit.vision.barcode.common.Barcode), which is not served:
// one code found by the zxing-backed scanner stand-in. Format numbers are ML Kit's.
package com.google.mlkit.vision.barcode.common;

import android.graphics.Rect;

public final class Barcode {
    public static final int FORMAT_EAN_13 = 32;
    public static final int FORMAT_QR_CODE = 256;

    private final int format;
    private final String rawValue;
    private final Rect boundingBox;

    public Barcode(int format, String rawValue, Rect boundingBox) {
        this.format = format;
        this.rawValue = rawValue;
        this.boundingBox = boundingBox;
    }

    public int getFormat() {
        return format;
    }

    public String getRawValue() {
        return rawValue;
    }

    public String getDisplayValue() {
        return rawValue;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}

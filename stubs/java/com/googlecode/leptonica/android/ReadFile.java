package com.googlecode.leptonica.android;

import android.graphics.Bitmap;

/**
 * Stand-in for Leptonica's ReadFile (tess-two): turns a bitmap into a Pix of the same size.
 */
public final class ReadFile {
    private ReadFile() {
    }

    public static Pix readBitmap(Bitmap bitmap) {
        return new Pix(bitmap.getWidth(), bitmap.getHeight());
    }
}

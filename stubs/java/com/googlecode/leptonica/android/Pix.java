package com.googlecode.leptonica.android;

/**
 * Stand-in for Leptonica's Pix (tess-two), whose native image library is absent on this host: an
 * image of a given size, as the SDK's OCR engines use it.
 */
public class Pix {
    private final int width;
    private final int height;

    public Pix(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void recycle() {
    }
}

package com.googlecode.tesseract.android;

/**
 * Stand-in for tess-two's result iterator (the Tesseract native engine is absent on this host):
 * the stand-in engine recognizes no text, so the iterator holds one empty block.
 */
public class ResultIterator {

    public void begin() {
    }

    public boolean next(int level) {
        return false;
    }

    public String getUTF8Text(int level) {
        return "";
    }

    public float confidence(int level) {
        return 0f;
    }

    public int[] getBoundingBox(int level) {
        return new int[] {0, 0, 0, 0};
    }

    public void delete() {
    }
}

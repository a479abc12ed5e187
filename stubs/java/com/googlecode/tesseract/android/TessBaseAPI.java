package com.googlecode.tesseract.android;

import android.graphics.Bitmap;

import com.googlecode.leptonica.android.Pix;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for tess-two's TessBaseAPI: the Tesseract native engine cannot be had on this host. It
 * takes images and languages as the SDK's OCR engines hand them over and recognizes no text; PDF
 * documents get their pages but no text layer. Only the members the SDK calls.
 */
public class TessBaseAPI {

    /** Page segmentation modes. */
    public static final class PageSegMode {
        public static final int PSM_OSD_ONLY = 0;
        public static final int PSM_AUTO_OSD = 1;

        private PageSegMode() {
        }
    }

    /** Levels of the result iterator. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageIteratorLevel {
        int RIL_BLOCK = 0;
        int RIL_PARA = 1;
        int RIL_TEXTLINE = 2;
        int RIL_WORD = 3;
        int RIL_SYMBOL = 4;
    }

    private int pageSegMode = PageSegMode.PSM_AUTO_OSD;
    private Pix image;
    private int documentPages;

    public boolean init(String dataPath, String language) {
        return dataPath != null && language != null;
    }

    public int getPageSegMode() {
        return pageSegMode;
    }

    public void setPageSegMode(int mode) {
        this.pageSegMode = mode;
    }

    public void setImage(Bitmap bitmap) {
        image = new Pix(bitmap.getWidth(), bitmap.getHeight());
    }

    public void setImage(Pix pix) {
        image = pix;
    }

    public String getUTF8Text() {
        return "";
    }

    public Pix getThresholdedImage() {
        return image;
    }

    public ResultIterator getResultIterator() {
        return new ResultIterator();
    }

    public boolean beginDocument(TessPdfRenderer renderer) {
        documentPages = 0;
        return true;
    }

    public boolean addPageToDocument(Pix imageToProcess, String imageToWrite, TessPdfRenderer renderer) {
        documentPages++;
        return true;
    }

    public boolean addPageToDocument(Pix imageToProcess, Pix imageToWrite, TessPdfRenderer renderer) {
        documentPages++;
        return true;
    }

    public boolean endDocument(TessPdfRenderer renderer) {
        return true;
    }

    /** The PDF kept in memory by a renderer made without an output path. */
    public byte[] getOutputBuffer(TessPdfRenderer renderer) {
        return renderer.output;
    }

    public void end() {
        image = null;
    }
}

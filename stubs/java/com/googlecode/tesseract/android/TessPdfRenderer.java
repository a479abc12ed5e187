package com.googlecode.tesseract.android;

/**
 * Stand-in for tess-two's PDF renderer (the Tesseract native engine is absent on this host). It
 * collects the pages added through TessBaseAPI and, without an output path, keeps the PDF in
 * memory.
 */
public class TessPdfRenderer {
    final String outputPath;
    byte[] output = new byte[0];

    public TessPdfRenderer(TessBaseAPI baseApi) {
        this(baseApi, null);
    }

    public TessPdfRenderer(TessBaseAPI baseApi, String outputPath) {
        this.outputPath = outputPath;
    }

    public void recycle() {
    }
}

/*
 * Opens a PDF held wholly in memory by passing the byte array stored at construction, with the
 * password, straight to the Pdfium engine.
 */
package app.pdf.source;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

public class ByteArrayDocumentSource implements DocumentSource {
    private byte[] data;

    public ByteArrayDocumentSource(byte[] data) {
        this.data = data;
    }

    @Override
    public PdfDocument open(Context context, PdfiumCore engine, String password) throws IOException {
        return engine.newDocument(data, password);
    }
}

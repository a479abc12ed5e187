/*
 * Opens a PDF from an input stream. Streams.readBytes reads the stream's bytes into an array,
 * which is then passed with the password to the Pdfium engine.
 */
package app.pdf.source;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;
import java.io.InputStream;

import util.Streams;

public class StreamDocumentSource implements DocumentSource {
    private InputStream stream;

    public StreamDocumentSource(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public PdfDocument open(Context context, PdfiumCore engine, String password) throws IOException {
        byte[] data = Streams.readBytes(stream);
        return engine.newDocument(data, password);
    }
}

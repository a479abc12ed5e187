/*
 * Opens a PDF named by a content Uri. The context's ContentResolver opens a read-only file
 * descriptor in "r" mode, which is then passed with the password to the Pdfium engine.
 */
package app.pdf.source;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

public class UriDocumentSource implements DocumentSource {
    private Uri uri;

    public UriDocumentSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public PdfDocument open(Context context, PdfiumCore engine, String password) throws IOException {
        final ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
        return engine.newDocument(openFileDescriptor, password);
    }
}

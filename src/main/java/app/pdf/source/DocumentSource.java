package app.pdf.source;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

/**
 * Opens a {@link PdfDocument} with the given {@link PdfiumCore} and password.
 */
public interface DocumentSource {
    /**
     * Only the asset and URI sources use context. The others ignore it.
     */
    PdfDocument open(Context context, PdfiumCore engine, String password) throws IOException;
}

/*
 * Opens a PDF bundled as an app asset. AssetFiles first resolves the asset path to a cached file.
 * That file is then opened read-only and passed, with the password, to the Pdfium engine.
 */
package app.pdf.source;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;

import app.util2.AssetFiles;

public class AssetDocumentSource implements DocumentSource {
    private final String assetPath;

    public AssetDocumentSource(String assetPath) {
        this.assetPath = assetPath;
    }

    @Override
    public PdfDocument open(Context context, PdfiumCore engine, String password) throws IOException {
        File file = AssetFiles.getCachedAssetFile(context, assetPath);
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        return engine.newDocument(pfd, password);
    }
}

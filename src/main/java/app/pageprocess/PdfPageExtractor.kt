package app.pageprocess

import android.graphics.Bitmap
import android.net.Uri
import io.gallero.sdk.exceptions.OperationCancelledException
import io.gallero.sdk.util.CancellationCallback
import io.gallero.sdk.util.ProgressCallback
import java.io.File
import java.io.IOException

/**
 * Turns each page of a PDF document into an image. imageUrlsFromPdf writes the images as files,
 * while pagesFromPdf returns the pages as strings.
 */
interface PdfPageExtractor {

    /**
     * Defaults live in the companion so that callers and implementations share the same values.
     */
    companion object Constants {
        /**
         * Compression quality on the 0..100 scale of Bitmap.compress. Lossless formats such as PNG
         * ignore it.
         */
        const val defaultQuality: Int = 90
        /**
         * Default scaling shared by both extraction methods.
         */
        const val defaultScaling: Float = 2.0f
    }

    /**
     * Extracts all pages from PDF document as images.
     *
     * @param pdfFile The local PDF document file to extract images.
     * @param outputDir The local working directory to store the images.
     * @param prefix The prefix for extracted images.
     * @param compression The compression format for extracted images.
     * @param quality The compression quality for extracted images.
     * @param scaling The scaling for extracted images.
     * @param bitmapConfig The bitmap configuration used during image extraction.
     * @param cancelCallback The cancellation callback.
     * @param progressCallback The progress callback.
     * @return The list of urls for PDF extracted images
     * @throws OperationCancelledException if request was cancelled
     * @throws IOException if an error occurred on PDF extracting
     */
    @Throws(IOException::class, OperationCancelledException::class)
    fun imageUrlsFromPdf(
        pdfFile: File,
        outputDir: File,
        prefix: String,
        compression: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        quality: Int = Constants.defaultQuality,
        scaling: Float = Constants.defaultScaling,
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
        cancelCallback: CancellationCallback? = null,
        progressCallback: ProgressCallback? = null,
    ): List<Uri>

    /**
     * Extracts all pages from PDF document as images.
     *
     * @param pdfFile The local PDF document file to extract images.
     * @param scaling The scaling for extracted images.
     * @param bitmapConfig The bitmap configuration used during image extraction.
     * @param cancelCallback The cancellation callback.
     * @param progressCallback The progress callback.
     * @return The list of extracted pages.
     * @throws OperationCancelledException if request was cancelled
     * @throws IOException if an error occurred on PDF extracting
     */
    @Throws(IOException::class, OperationCancelledException::class)
    fun pagesFromPdf(
        pdfFile: File,
        scaling: Float = Constants.defaultScaling,
        bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
        cancelCallback: CancellationCallback? = null,
        progressCallback: ProgressCallback? = null,
    ): List<String>
}

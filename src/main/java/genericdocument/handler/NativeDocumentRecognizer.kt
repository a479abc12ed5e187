/*
 * Implements DocumentRecognizer on a NativeGenericDocumentScanner, which is built once from the
 * OCR blob directory and receives each later property change through the setters. Every scan call
 * delegates to the scanner and converts its output with toRecognitionResult().
 */
package genericdocument.handler

import android.graphics.Bitmap
import android.graphics.Rect
import blobs.BlobManager
import io.gallero.genericdocument.NativeGenericDocumentScanner
import io.gallero.genericdocument.entity.RootDocumentType
import io.gallero.sdk.exceptions.ocr.OcrBlobRuntimeException
import io.gallero.sdk.genericdocument.GenericDocumentRecognitionResult
import java.io.IOException

class NativeDocumentRecognizer(blobManager: BlobManager) : DocumentRecognizer {

    /**
     * Each setter stores the value and pushes it to the native scanner, so the scanner's settings
     * follow the property from then on.
     */
    override var sharpnessScore: Float = 0f
        set(value) {
            field = value
            scanner.setAcceptedSharpnessScore(value)
        }

    override var documentTypes: List<RootDocumentType> = RootDocumentType.ALL_TYPES
        set(value) {
            field = value
            scanner.setAcceptedDocumentTypes(value.map { it.toDocumentType() })
        }

    override var excludedFieldTypes: Set<String> = setOf()
        set(value) {
            field = value
            scanner.setExcludedFieldTypes(value)
        }

    private val scanner: NativeGenericDocumentScanner

    /**
     * Initial sharpness and document types are pushed here because property initializers bypass
     * the setters; excludedFieldTypes is sent only once it is assigned.
     */
    init {
        // An IOException while locating the blobs is rethrown as OcrBlobRuntimeException, so
        // construction fails before any scanner exists.
        val blobDir = try {
            blobManager.ocrBlobsDirectory
        } catch (e: IOException) {
            throw OcrBlobRuntimeException("OCR trained data is not available.")
        }
        scanner = NativeGenericDocumentScanner(blobDir.path, true).apply {
            setAcceptedSharpnessScore(sharpnessScore)
            setAcceptedDocumentTypes(documentTypes.map { it.toDocumentType() })
        }
    }

    override fun scanBitmap(bitmap: Bitmap, shouldRecognize: Boolean, orientation: Int) =
        scanner.scanBitmap(bitmap, shouldRecognize, orientation).toRecognitionResult()

    override fun scanJpeg(jpeg: ByteArray, shouldRecognize: Boolean, orientation: Int) =
        scanner.scanJpeg(jpeg, shouldRecognize, orientation).toRecognitionResult()

    override fun clear() = scanner.clear()

    override fun scanNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect?,
        shouldRecognize: Boolean
    ) = scanner.scanNv21(nv21, width, height, orientation, finderRect, shouldRecognize)
        .toRecognitionResult()
}

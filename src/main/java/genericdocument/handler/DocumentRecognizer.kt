/*
 * Declares document scanners with three tuning properties and scans of a Bitmap, a JPEG byte array
 * or an NV21 frame, each returning a recognition result or null.
 */
package genericdocument.handler

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.genericdocument.entity.RootDocumentType
import io.gallero.sdk.genericdocument.GenericDocumentRecognitionResult

interface DocumentRecognizer {

    var sharpnessScore: Float

    var documentTypes: List<RootDocumentType>

    var excludedFieldTypes: Set<String>

    /**
     * Defaults let callers scan with recognition on and orientation 0; scanNv21 also takes an
     * optional finder rectangle.
     */
    fun scanBitmap(
        bitmap: Bitmap,
        shouldRecognize: Boolean = true,
        orientation: Int = 0
    ): GenericDocumentRecognitionResult?

    fun scanJpeg(
        jpeg: ByteArray,
        shouldRecognize: Boolean = true,
        orientation: Int = 0
    ): GenericDocumentRecognitionResult?

    fun scanNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int = 0,
        finderRect: Rect? = null,
        shouldRecognize: Boolean = true
    ): GenericDocumentRecognitionResult?

    fun clear()
}

/*
 * Stands in as a DocumentRecognizer that recognizes nothing. Each scan returns null and clear does
 * nothing, while the three properties just store what is assigned. Given this recognizer,
 * GenericDocumentRecognizerFrameHandler.process returns true for every licensed frame without
 * notifying handlers.
 */
package genericdocument.handler

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.genericdocument.entity.RootDocumentType
import io.gallero.sdk.genericdocument.GenericDocumentRecognitionResult

internal class NoOpGenericDocumentRecognizer : DocumentRecognizer {


    /**
     * Starts at 0, so a frame handler built on this instance logs its sharpness hint at
     * construction.
     */
    private var acceptedSharpnessScore: Float = 0f
    override var sharpnessScore: Float
        get() = acceptedSharpnessScore
        set(value) {
            acceptedSharpnessScore = value
        }

    override var documentTypes: List<RootDocumentType> = emptyList()

    /**
     * Backing field for excludedFieldTypes, starting empty.
     */
    private var supportedTypeNames = emptySet<String>()
    override var excludedFieldTypes: Set<String>
        get() = supportedTypeNames
        set(value) {
            supportedTypeNames = value
        }

    override fun scanBitmap(
        bitmap: Bitmap,
        shouldRecognize: Boolean,
        orientation: Int
    ): GenericDocumentRecognitionResult? {
        return null
    }

    override fun scanJpeg(
        jpeg: ByteArray,
        shouldRecognize: Boolean,
        orientation: Int
    ): GenericDocumentRecognitionResult? {
        return null
    }

    override fun clear() {
        // nop
    }

    override fun scanNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect?,
        shouldRecognize: Boolean,
    ): GenericDocumentRecognitionResult? {
        return null
    }
}

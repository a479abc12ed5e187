/*
 * Defines one contract for detecting text orientation, either from JPEG bytes with their
 * dimensions or from a Bitmap, each with a requested confidence.
 */
package app.textorientation

import android.graphics.Bitmap

import io.gallero.textorientation.model.TextOrientation

interface OrientationDetector {
    fun recognizeJpeg(
        jpeg: ByteArray,
        width: Int,
        height: Int,
        requestedConfidence: Float
    ): TextOrientation

    fun recognizeBitmap(
        bitmap: Bitmap,
        requestedConfidence: Float
    ): TextOrientation
}

/*
 * Implements OrientationDetector without running any recognizer. Each call runs the SapManager
 * feature check for text orientation detection and returns TEXT_ORIENTATION_NOTRECOGNIZED,
 * ignoring the image and confidence arguments.
 */
package app.textorientation

import android.graphics.Bitmap

import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.textorientation.model.TextOrientation

class SapOrientationDetector(val sapManager: SapManager?) : OrientationDetector {

    override fun recognizeJpeg(
        jpeg: ByteArray,
        width: Int,
        height: Int,
        requestedConfidence: Float
    ): TextOrientation {
        // Only the feature check runs here; no orientation is ever recognized.
        sapManager?.checkFeature(SdkFeature.TextOrientationDetection)
        return TextOrientation.TEXT_ORIENTATION_NOTRECOGNIZED
    }

    override fun recognizeBitmap(
        bitmap: Bitmap,
        requestedConfidence: Float
    ): TextOrientation {
        // When sapManager is null, the safe call skips the check, so only the constant is
        // returned.
        sapManager?.checkFeature(SdkFeature.TextOrientationDetection)
        return TextOrientation.TEXT_ORIENTATION_NOTRECOGNIZED
    }
}

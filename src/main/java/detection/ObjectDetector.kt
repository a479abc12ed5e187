/*
 * Declares the detector contract: callers pass DetectorParams, then ask for the polygons found in
 * an NV21 frame or a Bitmap at a given orientation.
 */
package detection

import android.graphics.Bitmap
import io.gallero.multipleobjectsscanner.model.Polygon

interface ObjectDetector {
    data class DetectorParams(
            private val minAspectRatio: Float = 1.0f,
            private val maxAspectRatio: Float = 2.0f) {

        init {
            // The check runs on construction, so equal or swapped bounds, such as min 2.0 and max
            // 1.0, throw IllegalArgumentException; the defaults 1.0 and 2.0 pass.
            require(maxAspectRatio > minAspectRatio) {
                "maxAspectRatio must be greater than minAspectRatio"
            }
        }

        fun getMinAspectRatio(): Float {
            return minAspectRatio
        }

        fun getMaxAspectRatio(): Float {
            return maxAspectRatio
        }

        override fun toString(): String {
            return "Params(minAspectRatio=$minAspectRatio, maxAspectRatio=$maxAspectRatio)"
        }
    }

    fun setParams(params: DetectorParams)

    fun detectFromNv21(nv21: ByteArray, width: Int, height: Int, orientation: Int): List<Polygon>

    fun detectBitmap(image: Bitmap, orientation: Int): List<Polygon>

    // Detects on the bitmap as is, with orientation 0
    fun detectBitmapDefault(image: Bitmap): List<Polygon> {
        return detectBitmap(image, 0)
    }
}

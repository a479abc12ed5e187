/*
 * Implements ObjectDetector as a no-op: any parameters are dropped and no detection work is done.
 */
package detection

import android.graphics.Bitmap
import io.gallero.multipleobjectsscanner.model.Polygon

class EmptyObjectDetector : ObjectDetector {
    override fun setParams(params: ObjectDetector.DetectorParams) {
        // No parameters to apply
    }

    override fun detectFromNv21(nv21: ByteArray, width: Int, height: Int, orientation: Int): List<Polygon> {
        // Returns an empty list for any frame, so callers always see no polygons.
        return emptyList()
    }

    override fun detectBitmap(image: Bitmap, orientation: Int): List<Polygon> {
        return emptyList()
    }
}

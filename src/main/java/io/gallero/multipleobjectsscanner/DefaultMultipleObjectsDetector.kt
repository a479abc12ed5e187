/*
 * Detects polygonal objects in images by handing each request to a native detector instance. The
 * instance is created when the object is built, its handle is passed into every native call, and
 * finalize releases it. Both the Bitmap and NV21 entry points read the minimum and maximum aspect
 * ratio from the current params at call time. A setParams call therefore only affects detections
 * started after it.
 */
package io.gallero.multipleobjectsscanner

import android.graphics.Bitmap
import detection.ObjectDetector
import detection.ObjectDetector.DetectorParams
import io.gallero.multipleobjectsscanner.model.Polygon

class DefaultMultipleObjectsDetector : ObjectDetector {
    /**
     * Created once per object and never reassigned, so every detect call and the final dtor use
     * the same native instance.
     */
    private val nativeHandle = ctor()
    /**
     * Starts from a default DetectorParams and is replaced as a whole by setParams.
     */
    private var params: DetectorParams = DetectorParams()

    private external fun ctor(): Long
    private external fun dtor(coreInstancePtr: Long)
    private external fun detectBitmap(coreInstancePtr: Long,
                                      image: Bitmap,
                                      orientation: Int,
                                      minAspectRatio: Float,
                                      maxAspectRatio: Float
    ): List<Polygon>
    private external fun detectNV21(coreInstancePtr: Long,
                                    nv21: ByteArray,
                                    width: Int,
                                    height: Int,
                                    orientation: Int,
                                    minAspectRatio: Float,
                                    maxAspectRatio: Float
    ): List<Polygon>

    override fun detectBitmap(image: Bitmap, orientation: Int): List<Polygon> {
        return detectBitmap(nativeHandle, image, orientation, params.getMinAspectRatio(), params.getMaxAspectRatio())
    }

    /**
     * Detects multiple objects represented by polygons in the given NV21 YUV-based image.
     * @param nv21 Raw NV21 image data.
     * @param width Image width.
     * @param height Image height.
     * @param orientation Orientation of the original image data.
     */
    override fun detectFromNv21(nv21: ByteArray, width: Int, height: Int, orientation: Int): List<Polygon> = detectNV21(
        nativeHandle,
        nv21,
        width,
        height,
        orientation,
        params.getMinAspectRatio(),
        params.getMaxAspectRatio()
    )

    /**
     * Adds nothing to the interface's default implementation; it only delegates to it.
     */
    override fun detectBitmapDefault(bitmap: Bitmap): List<Polygon> {
        return super.detectBitmapDefault(bitmap)
    }

    override fun setParams(params: DetectorParams) {
        this.params = params
    }

    /**
     * Runs when the garbage collector reclaims this object, so the native instance stays alive
     * until then.
     */
    protected fun finalize() {
        dtor(nativeHandle)
    }
}

package io.gallero.sdk.core.contourdetector

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import androidx.annotation.RestrictTo
import io.gallero.core.NativeCoreRecognizer
import java.io.IOException

class ContourDetector @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP) constructor(private val contourDetectorType: DetectorType) : NativeCoreRecognizer() {

    var config: Config = Config()

    /**
     * A zero handle means native creation failed, so it throws here instead of handing back an
     * unusable pointer.
     */
    override fun ctor(): Long {
        val mlBased = contourDetectorType == DetectorType.ML_BASED
        val ptr = ctor(mlBased)
        if (ptr == 0L) {
            throw IllegalStateException("Failed to create native resources.")
        }
        return ptr
    }

    private external fun ctor(useMlBased: Boolean): Long

    override external fun dtor(ptr: Long)

    /**
     * Reapplies the whole stored config each time the native side is configured, so earlier update
     * calls are not lost.
     */
    override fun configure(ptr: Long) = applyConfig(ptr)

    private external fun setAcceptedAngleScore(ptr: Long, value: Double)

    private external fun setAcceptedSizeScore(ptr: Long, value: Double)

    private external fun setRequiredAspectRatios(ptr: Long, value: List<PageAspectRatio>)

    private external fun setRectOfInterest(ptr: Long, left: Double, top: Double, width: Double, height: Double)

    private external fun detect(ptr: Long, bitmap: Bitmap): DetectionResult

    private external fun detectNV21(ptr: Long, nv21: ByteArray, width: Int, height: Int): DetectionResult

    private external fun resetPolygonHistory(ptr: Long)

    /**
     * Pushes every config field to the native side. The rect goes as left, top, width, height,
     * e.g. RectF(0.1, 0.2, 0.9, 0.8) gives 0.1, 0.2, 0.8, 0.6.
     */
    fun applyConfig(ptr: Long) = config.run {
        setAcceptedSizeScore(ptr, acceptedSizeScore)
        setAcceptedAngleScore(ptr, acceptedAngleScore)
        setRequiredAspectRatios(ptr, requiredAspectRatios)
        rectOfInterest.run { setRectOfInterest(ptr, left.toDouble(), top.toDouble(), width().toDouble(), height().toDouble()) }
    }

    /**
     * Performs contour detection on the given bitmap.
     *
     * @param bitmap the input image.
     * @return the detection result, or null.
     */
    @Synchronized
    fun detectBitmap(bitmap: Bitmap): DetectionResult? = runWithNative { ptr -> detect(ptr, bitmap) }

    /**
     * Performs contour detection on the image stored in the given file.
     *
     * @param fileName path of the image file.
     * @return the detection result, or null.
     */
    @Synchronized
    @Throws(IOException::class)
    fun detectFile(fileName: String): DetectionResult? = runWithNative { ptr ->
        val bitmap = decodeBitmapFile(fileName)
        // The bitmap is created here and used by no one else, so it is recycled once detection
        // returns.
        val result = detect(ptr, bitmap)
        bitmap.recycle()
        result
    }

    /**
     * Performs contour detection on the given encoded image data.
     *
     * @param data the encoded image bytes.
     * @return the detection result, or null.
     */
    @Synchronized
    fun detectImageData(data: ByteArray): DetectionResult? = runWithNative { ptr ->
        val bitmap = decodeBitmapBytes(data)
        // The bitmap is decoded only for this call, so it is recycled after detection.
        val result = detect(ptr, bitmap)
        bitmap.recycle()
        result
    }

    /**
     * Performs contour detection on the given NV21 frame.
     *
     * @param nv21 the raw NV21 data.
     * @param width the frame width.
     * @param height the frame height.
     * @return the detection result, or null.
     */
    @Synchronized
    fun detectNv21Frame(nv21: ByteArray, width: Int, height: Int): DetectionResult? = runWithNative { ptr ->
        detectNV21(ptr, nv21, width, height)
    }


    /**
     * Clears the polygon history of the native detector.
     **/
    @Synchronized
    fun clearHistory() {
        runWithNative { ptr -> resetPolygonHistory(ptr) }
    }

    /**
     * Updates the accepted angle score.
     */
    @Synchronized
    fun updateAcceptedAngleScore(acceptedAngleScore: Double) {
        // The config copy is updated before the native call so a later configure applies the same
        // value.
        config = config.copy(acceptedAngleScore = acceptedAngleScore)
        runWithNative { ptr -> setAcceptedAngleScore(ptr, acceptedAngleScore) }
    }

    /**
     * Updates the accepted size score.
     */
    @Synchronized
    fun updateAcceptedSizeScore(acceptedSizeScore: Double) {
        config = config.copy(acceptedSizeScore = acceptedSizeScore)
        runWithNative { ptr -> setAcceptedSizeScore(ptr, acceptedSizeScore) }
    }

    /**
     * Updates the rectOfInterest.
     */
    @Synchronized
    fun updateRectOfInterest(rectOfInterest: RectF) {
        // Stored as a RectF but sent to native in width and height form, as in applyConfig.
        config = config.copy(rectOfInterest = rectOfInterest)
        runWithNative { ptr -> setRectOfInterest(ptr, rectOfInterest.left.toDouble(), rectOfInterest.top.toDouble(), rectOfInterest.width().toDouble(), rectOfInterest.height().toDouble()) }
    }

    @Synchronized
    fun updateRequiredAspectRatios(requiredPageAspectRatios: List<PageAspectRatio>) {
        config = config.copy(requiredAspectRatios = requiredPageAspectRatios)
        runWithNative { ptr -> setRequiredAspectRatios(ptr, requiredPageAspectRatios) }
    }

    /**
     * Immutable; the update methods replace it with a copy.
     */
    data class Config(
            /**
             * The accepted size score.
             */
            val acceptedSizeScore: Double = 80.0,

            /**
             * The accepted angle score.
             */
            val acceptedAngleScore: Double = 75.0,

            /**
             * The required page aspect ratios.
             */
            val requiredAspectRatios: List<PageAspectRatio> = emptyList(),

            /**
             * The rectangle of interest.
             */
            val rectOfInterest: RectF = RectF(0f, 0f, 1f, 1f))

    /**
     * Only ML_BASED makes the native constructor use the ML path; every other value uses the edge
     * path.
     */
    enum class DetectorType {
        EDGE_BASED, ML_BASED
    }
    companion object {
        @JvmStatic
        fun decodeBitmapBytes(data: ByteArray): Bitmap =
                BitmapFactory.Options().run {
                    // Decoded as ARGB_8888 without dithering; decodeBitmapFile uses the same
                    // options.
                    inDither = false
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                    BitmapFactory.decodeByteArray(data, 0, data.size, this)
                            ?: throw IOException("Can't decode Bitmap")
                }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeBitmapFile(fileName: String?): Bitmap =
                BitmapFactory.Options().run {
                    // decodeFile returns null for a missing or undecodable file, which is turned
                    // into an IOException here.
                    inDither = false
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                    BitmapFactory.decodeFile(fileName, this)
                            ?: throw IOException("Can't open Bitmap")
                }
    }
  }

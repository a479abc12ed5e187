package app.payform.scanner

import io.gallero.sdk.core.payformscanner.model.PayFormRecognitionResult
import payform.detection.DetectionResult as DetectionResult2

/**
 * Preview methods return only DetectionResult2 detection info for live frames. The other methods
 * return a full PayFormRecognitionResult for a single image. Each method handles one pixel layout,
 * JPEG, NV21 or BGR, so the bytes must match the method called. Every result may be null, so
 * callers must handle null.
 */
interface PayFormScanner {

    /**
     * Performs PayForm recognition on the given image in JPEG format.
     **/
    fun recognizeJpeg(jpeg: ByteArray, width: Int, height: Int, orientation: Int): PayFormRecognitionResult?

    /**
     * A specialized version of that API for the frame-preview scanning case.
     *
     * Returns the PayForm detection info for the given [nv21] image.
     *
     * @param nv21 A byte array of the image in NV21 to detect [PayForm]
     * @param previewWidth The preview width of the image in pixels
     * @param previewHeight The preview height of the image in pixels
     * @param orientation The counter-clock wise orientation used to display the image
     *
     * @return a [payform.detection.DetectionResult2] PayForm detection info if a PayForm has been found, or `null` otherwise.
     */
    fun recognizePreviewNv21(nv21: ByteArray, previewWidth: Int, previewHeight: Int, orientation: Int): DetectionResult2?

    /**
     * Performs PayForm recognition on a given image at NV21 format.
     **/
    fun recognizeNv21(nv21: ByteArray, width: Int, height: Int, orientation: Int): PayFormRecognitionResult?

    /**
     * A specialized version of that API for the frame-preview scanning case.
     *
     * Returns the PayForm detection info for the given [bgr] image.
     *
     * @param bgr A byte array of the image in BGR format to detect Pay form
     * @param previewWidth The preview width of the image in pixels
     * @param previewHeight The preview height of the image in pixels
     * @param orientation The counter-clock wise orientation used to display the image
     *
     * @return a [payform.detection.DetectionResult2] PayForm detection info if a PayForm has been found, or `null` otherwise.
     */
    fun recognizePreviewBgr(bgr: ByteArray, previewWidth: Int, previewHeight: Int, orientation: Int): DetectionResult2?

    /**
     * Performs PayForm recognition on a given image at BGR format.
     **/
    fun recognizeBgr(bgr: ByteArray, width: Int, height: Int, orientation: Int): PayFormRecognitionResult?
}

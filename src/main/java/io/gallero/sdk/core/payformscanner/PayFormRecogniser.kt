/*
 * Wraps a native recognizer handle that is created at construction and passes raw image bytes,
 * frame size and orientation to JNI functions. Detection calls bundle the native DetectedForm with
 * the input frame into a DetectionResult. Recognition calls turn a nullable field list into a
 * PayFormRecognitionResult, which is empty when the list is null. Every call reuses the same
 * nativePtr, and dtor frees it when finalize runs.
 */
package io.gallero.sdk.core.payformscanner

import io.gallero.sdk.core.payformscanner.model.DetectedForm
import io.gallero.sdk.core.payformscanner.model.PayFormRecognitionResult
import io.gallero.sdk.core.payformscanner.model.RecognizedField
import payform.detection.DetectionResult as DetectionResult2

/**
 * Both paths are handed to the native constructor exactly once, during property initialisation.
 * The resulting handle is shared by every method below.
 */
internal class PayFormRecogniser(tessDataPath: String, banksFilePath: String) {
    // Handle to the native recognizer, released in finalize()
    private val nativePtr: Long = ctor(tessDataPath, banksFilePath)

    private external fun ctor(tessDataPath: String, banksFilePath: String): Long
    /**
     * Only finalize calls this in this class, so the handle stays valid for the object's whole
     * lifetime.
     */
    private external fun dtor(recognizerPtr: Long)

    /**
     * The three recognize variants differ only in the encoding of the byte array they take: NV21,
     * BGR or JPEG. A null return means native code produced no field list.
     */
    private external fun recognize(
        recognizerPtr: Long,
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): List<RecognizedField>?

    private external fun recognizeBGR(
        recognizerPtr: Long,
        bgr: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): List<RecognizedField>?

    private external fun recognizeJPEG(
        recognizerPtr: Long,
        jpeg: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): List<RecognizedField>?

    private external fun detect(
        recognizerPtr: Long,
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): DetectedForm

    /**
     * Detection has NV21 and BGR entry points only; this class has no JPEG detection path.
     */
    private external fun detectBGR(
        recognizerPtr: Long,
        bgr: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): DetectedForm

    /**
     * Keeps the input array and preview size next to the native result, so callers can relate the
     * detected polygon to the same frame.
     */
    fun detectForm(
        image: ByteArray,
        previewWidth: Int,
        previewHeight: Int,
        orientation: Int
    ): DetectionResult2 {
        val detectedForm = detect(nativePtr, image, previewWidth, previewHeight, orientation)
        return DetectionResult2(
            detectedForm,
            image,
            previewWidth,
            previewHeight
        )
    }

     /**
      * Same flow as detectForm, but for BGR pixel data.
      */
     fun detectFormBgr(
        image: ByteArray,
        previewWidth: Int,
        previewHeight: Int,
        orientation: Int
    ): DetectionResult2 {
        val detectedForm = detectBGR(nativePtr, image, previewWidth, previewHeight, orientation)
        return DetectionResult2(
            detectedForm,
            image,
            previewWidth,
            previewHeight
        )
    }

    fun recognizeNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): PayFormRecognitionResult {
        val fields =
            recognize(nativePtr, nv21, width, height, orientation)
        // A null from native becomes a result with the default empty list, so callers never
        // receive a null field list.
        return if (fields != null) {
            PayFormRecognitionResult(fields)
        } else {
            PayFormRecognitionResult()
        }
    }

    fun recognizeBgrResult(
        bgr: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): PayFormRecognitionResult {
        val fields =
            recognizeBGR(nativePtr, bgr, width, height, orientation)
        return if (fields != null) {
            PayFormRecognitionResult(fields)
        } else {
            PayFormRecognitionResult()
        }
    }

    fun recognizeJpegResult(
        jpeg: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): PayFormRecognitionResult {
        val fields =
            recognizeJPEG(nativePtr, jpeg, width, height, orientation)
        return if (fields != null) {
            PayFormRecognitionResult(fields)
        } else {
            PayFormRecognitionResult()
        }
    }

    /**
     * Runs when the garbage collector finalizes this object. There is no explicit close method, so
     * when the native memory is freed depends on the collector.
     */
    fun finalize() {
        dtor(nativePtr)
    }
}

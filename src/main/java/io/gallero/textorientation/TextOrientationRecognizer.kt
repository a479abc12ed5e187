package io.gallero.textorientation

import android.graphics.Bitmap
import io.gallero.textorientation.model.TextOrientation

/**
 * Wraps a native text-orientation recognizer. The constructor creates a native instance from the
 * tessdata path and keeps its handle, each recognize call passes that handle with the image and a
 * confidence threshold, and finalize frees it.
 */
class TextOrientationRecognizer(tessDataPath: String) {

    private external fun ctor(tessDataPath: String): Long

    private external fun dtor(recognizerPtr: Long)

    private external fun recognizeBitmapNative(recognizerPtr: Long, image: Bitmap, requestedConfidence: Float): Int

    private external fun recognizeJPEGNative(recognizerPtr: Long, jpeg: ByteArray, width: Int, height: Int, requestedConfidence: Float): Int

    private val recognizerPtr: Long

    init {
        // The handle is fixed for the object's lifetime and is used by every native call.
        recognizerPtr = ctor(tessDataPath)
    }

    /**
     * Called by the garbage collector, so the native instance lives until this object is
     * collected.
     */
    fun finalize() {
        dtor(recognizerPtr)
    }

    /**
     * The native side returns an int code that TextOrientation.getByCode maps.
     */
    fun recognizeBitmap(bitmap: Bitmap, requestedConfidence: Float): TextOrientation =
        TextOrientation.getByCode(recognizeBitmapNative(recognizerPtr, bitmap, requestedConfidence))

    fun recognizeJPEG(jpeg: ByteArray, width: Int, height: Int, requestedConfidence: Float): TextOrientation =
        TextOrientation.getByCode(recognizeJPEGNative(recognizerPtr, jpeg, width, height, requestedConfidence))
}

/*
 * Wraps a native MRZ recognizer behind a handle stored in nativePtr. The handle is created by the
 * native ctor when the object is built, from the tessdata path and the cascade file path, and each
 * public scan or parse method forwards it with its input to the matching external function. Image
 * inputs come as NV21 bytes, JPEG bytes, BGR bytes or a Bitmap, each with an orientation; the area
 * variants also pass a rectangle and a detectMRZ flag. The native side is released only when the
 * object is finalized.
 */
package io.gallero.mrzscanner

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.mrzscanner.model.MRZRecognitionResult

class MRZRecognizer(tessDataPath: String, cascadeFilePath: String) {

    /**
     * Initialized during construction, so the native recognizer exists before any method can use
     * it; the same value is passed unchanged to each external call.
     */
    @JvmField
    val nativePtr: Long = ctor(tessDataPath, cascadeFilePath)

    private external fun ctor(tessDataPath: String, cascadeFilePath: String): Long

    private external fun dtor(ptr: Long)

    private external fun recognize(recognizerPtr: Long, nv21: ByteArray?, width: Int, height: Int, orientation: Int): MRZRecognitionResult?

    private external fun recognizeInAreaNV21(recognizerPtr: Long, nv21: ByteArray?, width: Int, height: Int, orientation: Int, areaLeft: Int, areaTop: Int, areaWidth: Int, areaHeight: Int, detectMRZ: Boolean): MRZRecognitionResult?

    private external fun recognizeInAreaJPEG(recognizerPtr: Long, jpeg: ByteArray?, width: Int, height: Int, orientation: Int, areaLeft: Int, areaTop: Int, areaWidth: Int, areaHeight: Int, detectMRZ: Boolean): MRZRecognitionResult?

    private external fun recognizeJPEG(recognizerPtr: Long, jpeg: ByteArray?, width: Int, height: Int, orientation: Int): MRZRecognitionResult?

    private external fun recognizeBGR(recognizerPtr: Long, bgr: ByteArray?, width: Int, height: Int, orientation: Int): MRZRecognitionResult?

    private external fun recognizeBitmap(recognizerPtr: Long, bitmap: Bitmap?, orientation: Int): MRZRecognitionResult?

    private external fun parseStringNative(recognizerPtr: Long, mrzString: String): MRZRecognitionResult?

    fun parseString(mrzString: String): MRZRecognitionResult? {
        return parseStringNative(nativePtr, mrzString)
    }

    fun scanNV21InArea(nv21: ByteArray?, width: Int, height: Int, orientation: Int, areaRect: Rect, detectMRZ: Boolean): MRZRecognitionResult? {
        // The Rect is unpacked into left, top, width and height, so Rect(10, 20, 110, 70) reaches
        // native code as 10, 20, 100, 50.
        return recognizeInAreaNV21(nativePtr, nv21, width, height, orientation, areaRect.left, areaRect.top, areaRect.width(), areaRect.height(), detectMRZ)
    }

    fun scanNV21(nv21: ByteArray?, width: Int, height: Int, orientation: Int): MRZRecognitionResult? {
        return recognize(nativePtr, nv21, width, height, orientation)
    }

    fun scanBGR(bgr: ByteArray?, width: Int, height: Int, orientation: Int): MRZRecognitionResult? {
        return recognizeBGR(nativePtr, bgr, width, height, orientation)
    }

    fun scanBitmap(bitmap: Bitmap?, orientation: Int): MRZRecognitionResult? {
        return recognizeBitmap(nativePtr, bitmap, orientation)
    }

    fun scanJPEGInArea(jpeg: ByteArray?, width: Int, height: Int, orientation: Int, areaRect: Rect, detectMRZ: Boolean): MRZRecognitionResult? {
        return recognizeInAreaJPEG(nativePtr, jpeg, width, height, orientation, areaRect.left, areaRect.top, areaRect.width(), areaRect.height(), detectMRZ)
    }

    fun scanJPEG(jpeg: ByteArray?, width: Int, height: Int, orientation: Int): MRZRecognitionResult? {
        return recognizeJPEG(nativePtr, jpeg, width, height, orientation)
    }

    /**
     * Frees the native recognizer; since no other method calls dtor, its memory stays allocated
     * until the garbage collector finalizes this object.
     */
    protected fun finalize() {
        dtor(nativePtr)
    }
}

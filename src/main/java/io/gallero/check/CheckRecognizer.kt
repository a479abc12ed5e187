package io.gallero.check

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.check.model.CheckRecognitionResult

/**
 * Stand-in for the scanner SDK's native check recognition engine (absent): it finds no check in
 * any image, so every call returns null. Only the members the SDK calls.
 */
class CheckRecognizer {
    fun recognizeBitmap(image: Bitmap, orientation: Int): CheckRecognitionResult? = null

    fun recognizeNv21(nv21: ByteArray, width: Int, height: Int, orientation: Int): CheckRecognitionResult? = null

    fun recognizeNv21WithFinder(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect,
    ): CheckRecognitionResult? = null

    fun recognizeImage(image: ByteArray, orientation: Int): CheckRecognitionResult? = null

    fun recognizeBgr(bgr: ByteArray, width: Int, height: Int, orientation: Int): CheckRecognitionResult? = null
}

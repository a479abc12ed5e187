/*
 * Wraps one native scanner instance addressed by nativePtr: the constructor creates it through
 * ctor, each public method passes nativePtr plus its own arguments to a matching external
 * function, and finalize hands the pointer to dtor. No scan results or settings are kept on the
 * Kotlin side; whatever the setters and clear change lives behind the pointer. Every public method
 * except finalize is @Synchronized on the instance, so threads sharing one scanner reach the
 * native calls one at a time.
 */
package io.gallero.genericdocument

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.genericdocument.entity.GenericDocumentScanResult

/**
 * @suppress
 */
class NativeGenericDocumentScanner(tessDataPath: String, accumulateFrames: Boolean) {
    /**
     * Exposed as a plain field with no getter, so Java and JNI code can read the pointer directly.
     */
    @JvmField
    val nativePtr: Long
    private external fun clearNative(ptr: Long)
    private external fun ctor(tessDataPath: String, accumulateFrames: Boolean): Long
    private external fun dtor(ptr: Long)
    private external fun jniScanBitmap(ptr: Long, bitmap: Bitmap, shouldRecognize: Boolean, orientation: Int): GenericDocumentScanResult?
    private external fun jniScanJpeg(ptr: Long, jpeg: ByteArray, shouldRecognize: Boolean, orientation: Int): GenericDocumentScanResult?
    private external fun jniScanNv21(ptr: Long, nv21: ByteArray, width: Int, height: Int, orientation: Int, finderRect: Rect?, shouldRecognize: Boolean): GenericDocumentScanResult?
    private external fun setAcceptedDocumentTypesNative(ptr: Long, acceptedDocumentTypes: List<GenericDocumentScanResult.DocumentType>)
    private external fun setAcceptedSharpnessScoreNative(ptr: Long, acceptedSharpnessScore: Float)
    private external fun setExcludedFieldTypesNative(ptr: Long, excludedFieldTypes: List<String>)

    init {
        // Assigned once here and never reassigned, so every later call uses the handle that ctor
        // returned.
        nativePtr = ctor(tessDataPath, accumulateFrames)
    }

    @Synchronized
    fun clear() {
        clearNative(nativePtr)
    }

    /**
     * Runs when the garbage collector finalizes the object, not under the instance lock; no method
     * here is meant to be called after it.
     */
    fun finalize() {
        dtor(nativePtr)
    }

    @Synchronized
    fun scanBitmap(bitmap: Bitmap, shouldRecognize: Boolean, orientation: Int): GenericDocumentScanResult? {
        return jniScanBitmap(nativePtr, bitmap, shouldRecognize, orientation)
    }

    @Synchronized
    fun scanJpeg(jpeg: ByteArray, shouldRecognize: Boolean, orientation: Int): GenericDocumentScanResult? {
        return jniScanJpeg(nativePtr, jpeg, shouldRecognize, orientation)
    }

    @Synchronized
    fun scanNv21(nv21: ByteArray, width: Int, height: Int, orientation: Int = 0, finderRect: Rect? = null, shouldRecognize: Boolean): GenericDocumentScanResult? {
        return jniScanNv21(nativePtr, nv21, width, height, orientation, finderRect, shouldRecognize)
    }

    @Synchronized
    fun setAcceptedDocumentTypes(acceptedDocumentTypes: List<GenericDocumentScanResult.DocumentType>) {
        setAcceptedDocumentTypesNative(nativePtr, acceptedDocumentTypes)
    }

    @Synchronized
    fun setAcceptedSharpnessScore(acceptedSharpnessScore: Float) {
        setAcceptedSharpnessScoreNative(nativePtr, acceptedSharpnessScore)
    }

    @Synchronized
    fun setExcludedFieldTypes(excludedFieldTypes: Set<String>) {
        // The native setter takes a List, so the Set is converted here; because the input is a
        // Set, the list holds no duplicates.
        setExcludedFieldTypesNative(nativePtr, excludedFieldTypes.toList())
    }

}

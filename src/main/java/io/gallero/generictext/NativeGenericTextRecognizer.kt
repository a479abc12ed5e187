/*
 * Wraps a handle to a native recognizer. The init block creates the handle from the given path,
 * scanning, configuration and queue clearing each pass it to a JNI call, and finalize hands it to
 * the native destructor. The Kotlin side keeps a copy of the last configuration it set, starting
 * from the companion defaults with substring matching off.
 */
package io.gallero.generictext

import android.graphics.Rect

class NativeGenericTextRecognizer(tessDataPath: String) {

    private val nativePointer: Long

    fun cleanRecognitionQueue() {
        jniCleanRecognitionQueue(nativePointer)
    }

    fun finalize() {
        dtor(nativePointer)
    }

    private var config: NativeGenericTextRecognizerConfig = NativeGenericTextRecognizerConfig(
        DEFAULT_MINIMUM_REQUIRED_FRAME_COUNT, DEFAULT_MAXIMUM_ACCUMULATED_FRAME_COUNT, DEFAULT_OCR_RESOLUTION_LIMIT, false
    )

    fun scanNv21(nv21: ByteArray, width: Int, height: Int, orientation: Int = 0,
                   finderRect: Rect? = null): NativeTextRecognitionResult? {
        return jniScanNv21(nativePointer, nv21, width, height, orientation, finderRect)
    }

    /**
     * Stores the config locally as well as passing it to native code, so the field holds what was
     * last sent.
     */
    fun setConfiguration(config: NativeGenericTextRecognizerConfig) {
        this.config = config
        jniSetConfiguration(nativePointer, config)
    }

    private external fun ctor(tessDataPath: String): Long
    private external fun dtor(nativePointer: Long)
    private external fun jniCleanRecognitionQueue(nativePtr: Long)
    private external fun jniScanNv21(nativePtr: Long,nv21: ByteArray, width: Int, height: Int, orientation: Int, finderRect: Rect?): NativeTextRecognitionResult
    private external fun jniSetConfiguration(nativePtr: Long, conf: NativeGenericTextRecognizerConfig)

    companion object {

        const val DEFAULT_MINIMUM_REQUIRED_FRAME_COUNT = 2

        const val DEFAULT_MAXIMUM_ACCUMULATED_FRAME_COUNT = 3

        const val DEFAULT_OCR_RESOLUTION_LIMIT = 0
    }

    /**
     * Assigns the handle once at construction; every other method reads this value.
     */
    init {
        nativePointer = ctor(tessDataPath)
    }
}

package io.gallero.licenseplate

import android.graphics.Rect

/**
 * Object form to scan results from image data.
 */
class NativeLicensePlateScanner(tessDataPath: String) {

    /**
     * Native handle from ctor, assigned once in init and released by dtor in finalize; every jni
     * call passes it.
     */
    private val nativePointer: Long

    /** Queries / Modifies current [NativeLicensePlateScannerConfig]. */
    var configuration: NativeLicensePlateScannerConfig = NativeLicensePlateScannerConfig(
        minimumNumberOfRequiredFramesWithEqualScanResult = DEFAULT_MINIMUM_REQUIRED_FRAME_COUNT,
        maximumNumberOfAccumulatedFrames = DEFAULT_MAXIMUM_ACCUMULATED_FRAME_COUNT,
        scannerStrategy = NativeLicensePlateScanStrategy.LicensePlateML.nativeId
    )
        set(config) {
            // The field is stored before the config is pushed to native code. The initializer
            // above bypasses this setter, so those defaults reach native code only when
            // configuration is reassigned.
            field = config
            jniSetConfiguration(nativePointer, config)
        }

    init {
        nativePointer = ctor(tessDataPath)
    }

    /**
     * Returns null when the native scan yields no result; orientation defaults to 0 and finderRect
     * to null.
     */
    fun scanNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int = 0,
        finderRect: Rect? = null
    ): NativeLicensePlateScanResult? = jniScanNv21(
        recognizerPtr = nativePointer,
        nv21 = nv21,
        width = width,
        height = height,
        orientation = orientation,
        finderRect = finderRect
    )

    /**
     * Clean result queue of main recognizer. Visual accumulation of partial results mitigated
     */
    fun cleanRecognitionQueue() = jniCleanRecognitionQueue(nativePointer)

    /** Called when object is no longer needed */
    protected fun finalize() = dtor(nativePointer)

    private external fun ctor(tessDataPath: String): Long
    private external fun dtor(nativePointer: Long)

    private external fun jniScanNv21(
        recognizerPtr: Long,
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect?
    ): NativeLicensePlateScanResult?

    private external fun jniCleanRecognitionQueue(nativePointer: Long)

    private external fun jniSetConfiguration(
        nativePointer: Long,
        recognizerConfig: NativeLicensePlateScannerConfig
    )

    companion object {
        /** Default minimum number of required frames with equal scan result. */
        const val DEFAULT_MINIMUM_REQUIRED_FRAME_COUNT = 2
        /** Default maximum number of accumulated frames. */
        const val DEFAULT_MAXIMUM_ACCUMULATED_FRAME_COUNT = 3
    }
}

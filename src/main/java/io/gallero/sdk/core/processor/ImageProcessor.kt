/*
 * Wraps a native image-processing object through a handle obtained at construction. A zero handle
 * aborts construction. Each public method passes that handle, its input and an operations string
 * to a native call that returns a Bitmap or null. finalize releases the handle through dtor.
 */
package io.gallero.sdk.core.processor

import android.graphics.Bitmap

class ImageProcessor {

    /**
     * Exposed as a plain Java field with no getter. It is assigned before the init block runs,
     * because initializers run in declaration order.
     */
    @JvmField
    val nativeHandle: Long = ctor()

    /**
     * Zero here means native creation produced nothing, so no usable instance ever escapes the
     * constructor.
     */
    init {
        if (nativeHandle == 0L) {
            throw IllegalStateException("Failed to create native resources.")
        }
    }

    @JvmName("ctor")
    private external fun ctor(): Long
    private external fun processImage(ptr: Long, bitmap: Bitmap, operations: String, forceCpu: Boolean = false): Bitmap?
    private external fun processJpeg(ptr: Long, jpeg: ByteArray, operations: String, forceCpu: Boolean = false): Bitmap?
    private external fun processNv21(ptr: Long, nv21: ByteArray, width: Int, height: Int, operations: String, forceCpu: Boolean = false): Bitmap?
    @JvmName("dtor")
    private external fun dtor(ptr: Long)

    @Deprecated(
        message = "Deprecated in favor of explicitly named method",
        replaceWith = ReplaceWith("processBitmap(image, operations, forceCpu)")
    )
    /**
     * Forwards its arguments unchanged, so results match processBitmap exactly.
     */
    fun processBitmapLegacy(image: Bitmap, operations: String, forceCpu: Boolean = false): Bitmap? {
        return processBitmap(image, operations, forceCpu)
    }

    fun processBitmap(image: Bitmap, operations: String, forceCpu: Boolean = false): Bitmap? {
        return processImage(nativeHandle, image, operations, forceCpu)
    }

    /**
     * The garbage collector calls this, so the native resources live until collection and no
     * explicit close exists.
     */
    fun finalize() {
        dtor(nativeHandle)
    }

    fun processJpegImage(jpeg: ByteArray, operations: String, forceCpu: Boolean = false): Bitmap? {
        return processJpeg(nativeHandle, jpeg, operations, forceCpu)
    }

    /**
     * Processes an image given as NV21 bytes.
     *
     * @param nv21 source data
     * @param width image width
     * @param height image height
     * @param operations operations to be performed on the input image
     * @param forceCpu passed to the native processing
     */
    fun processNv21Image(nv21: ByteArray, width: Int, height: Int, operations: String, forceCpu: Boolean = false): Bitmap? {
        // Width and height go to native code as given. Nothing here checks them against the size
        // of the nv21 array.
        return processNv21(nativeHandle, nv21, width, height, operations, forceCpu)
    }

}

package io.gallero.sdk.ui.camera

import androidx.camera.core.ImageProxy
import java.util.concurrent.Executor

/**
 * Reads the JPEG bytes and the rotation of a captured image, closes the image and hands the bytes
 * to [listener] on [executor].
 */
internal class ImageSaver(
    private val image: ImageProxy,
    private val executor: Executor,
    private val listener: Listener
) : Runnable {

    enum class ErrorType {
        /** The image could not be read. */
        ENCODE_FAILED,
        UNKNOWN
    }

    interface Listener {
        fun onImageCaptured(bytes: ByteArray, orientation: Int)

        fun onCaptureError(imageCaptureError: ErrorType?, message: String?, cause: Throwable?)
    }

    override fun run() {
        val bytes: ByteArray
        val rotation: Int
        try {
            image.use {
                val buffer = it.planes[0].buffer
                buffer.rewind()
                bytes = ByteArray(buffer.remaining())
                buffer.get(bytes)
                rotation = it.imageInfo.rotationDegrees
            }
        } catch (e: Exception) {
            executor.execute { listener.onCaptureError(ErrorType.ENCODE_FAILED, "Failed to read the captured image", e) }
            return
        }
        executor.execute { listener.onImageCaptured(bytes, rotation) }
    }
}

package io.gallero.sdk.camera

import android.graphics.Bitmap
import android.graphics.PointF
import app.imaging.BitmapProcessor
import io.gallero.sdk.process.CropOperation
import io.gallero.sdk.process.Operation
import io.gallero.sdk.process.RotateOperation

/**
 * Picture callback that rotates and crops the captured image before passing it on.
 */
abstract class ImageProcessingPictureCallback(val imageProcessor: BitmapProcessor) : PictureCallback {

    override fun onPictureTaken(image: ByteArray, orientation: Int, finderRect: List<PointF>, flipCapture: Boolean) {
        val ops = arrayListOf<Operation>()
        ops.add(RotateOperation(orientation))
        // Without finder points the whole rotated image is kept.
        if (finderRect.isNotEmpty()) {
            ops.add(CropOperation(finderRect))
        }
        // The result may be null, so onImageProcessed takes Bitmap?.
        val bitmap = imageProcessor.processJpegWithOperations(image, ops, true)
        // The bitmap is already rotated, so no orientation is passed on.
        onImageProcessed(bitmap, CaptureInfo(0, flipCapture))
    }

    abstract fun onImageProcessed(bitmap: Bitmap?, captureInfo: CaptureInfo)
}

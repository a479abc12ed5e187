/*
 * Adapts a CheckRecognizer to the CheckScanner interface. It runs recognition on bitmaps, encoded
 * images, BGR buffers and NV21 camera frames, and maps each native result through the stored list
 * of accepted check standards. That list starts empty and is replaced wholesale by
 * setResultHandlers, so results mapped before that call see no accepted standards. The two NV21
 * paths can also attach an image, but only when the status is SUCCESS and the caller asked for
 * one: the frame is rotated by the orientation, and in the finder path it is then cropped to the
 * finder's corners. A null native result yields null.
 */
package check.recognition

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF

import app.document.check.CheckType
import app.imaging.BitmapProcessor

import io.gallero.check.CheckRecognizer
import io.gallero.check.model.CheckRecognizerStatus
import io.gallero.sdk.check.entity.CheckRecognizerResult
import io.gallero.sdk.process.CropOperation
import io.gallero.sdk.process.RotateOperation

import check.mapping.map

class LocalCheckRecognizer(val imageProcessor: BitmapProcessor) : CheckScanner {

    private val recognizer: CheckRecognizer = CheckRecognizer()

    /**
     * Shared by every recognize path; setResultHandlers stores the caller's list itself here, not
     * a copy.
     */
    private var checkStandards = ArrayList<CheckType>()

    override fun recognizeBitmap(image: Bitmap, orientation: Int): CheckRecognizerResult? {
        recognizer.recognizeBitmap(image, orientation)?.let {
            return it.map(checkStandards)
        }
        return null
    }

    override fun recognizeWithFinderOverlay(
        nv21: ByteArray, width: Int, height: Int, orientation: Int,
        finderRect: Rect, returnImageOnSuccess: Boolean
    ): CheckRecognizerResult? {
        val result = recognizer.recognizeNv21WithFinder(nv21, width, height, orientation, finderRect)
        var croppedImage: Bitmap? = null
        // The image is built only after a successful recognition that asked for it, so failures
        // skip the rotate-and-crop work and return no image.
        if (result?.status == CheckRecognizerStatus.SUCCESS && returnImageOnSuccess) {
            // Corners are computed against the rotated frame because the crop comes after
            // RotateOperation in the operation list; reversing that order would crop the wrong
            // region.
            val finderCorners = finderCorners(width, height, orientation, finderRect)
            croppedImage = imageProcessor.processNv21WithOperations(
                nv21, width, height,
                listOf(
                    RotateOperation(orientation),
                    CropOperation(finderCorners)
                )
            )
        }
        return result?.map(checkStandards, croppedImage)
    }

    override fun recognizeImage(image: ByteArray, orientation: Int): CheckRecognizerResult? {
        recognizer.recognizeImage(image, orientation)?.let {
            return it.map(checkStandards)
        }
        return null
    }

    override fun recognize(
        nv21: ByteArray, width: Int, height: Int,
        orientation: Int, returnImageOnSuccess: Boolean,
    ): CheckRecognizerResult? {
        var checkImage: Bitmap? = null
        val recognizedCheck = recognizer.recognizeNv21(nv21, width, height, orientation)

        if (recognizedCheck?.status == CheckRecognizerStatus.SUCCESS && returnImageOnSuccess) {
            checkImage = imageProcessor.processNv21WithOperation(
                nv21, width, height,
                RotateOperation(orientation)
            )
        }
        return recognizedCheck?.map(checkStandards, checkImage)
    }

    override fun recognizeBgr(bgr: ByteArray, width: Int, height: Int, orientation: Int): CheckRecognizerResult? = recognizer.recognizeBgr(bgr, width, height, orientation)?.map(checkStandards)

    override fun setResultHandlers(acceptedCheckStandards: ArrayList<CheckType>) {
        checkStandards = acceptedCheckStandards
    }

    /**
     * Corners of the finder rect relative to the size of the rotated frame.
     */
    private fun finderCorners(
        width: Int, height: Int, matrixRotation: Int,
        normalizedFinderRect: Rect
    ): java.util.ArrayList<PointF> {
        // For 90 or 270 degrees the frame's sides swap. For example, a 1920x1080 frame at 90 gives
        // imageWidth 1080 and imageHeight 1920, so a finder left edge of 108 maps to 0.1.
        val imageWidth = (if (matrixRotation == 90 || matrixRotation == 270) height else width).toFloat()
        val imageHeight = (if (matrixRotation == 90 || matrixRotation == 270) width else height).toFloat()

        // Dividing by the rotated size turns pixel edges into fractions, which lie between 0 and 1
        // when the rect is inside the frame.
        val scaledCheckFinderRect = RectF(
            normalizedFinderRect.left / imageWidth,
            normalizedFinderRect.top / imageHeight,
            normalizedFinderRect.right / imageWidth,
            normalizedFinderRect.bottom / imageHeight
        )
        // Corners run clockwise from top-left, the perimeter order that CropOperation expects.
        val points = ArrayList<PointF>()
        points.add(PointF(scaledCheckFinderRect.left, scaledCheckFinderRect.top))
        points.add(PointF(scaledCheckFinderRect.right, scaledCheckFinderRect.top))
        points.add(PointF(scaledCheckFinderRect.right, scaledCheckFinderRect.bottom))
        points.add(PointF(scaledCheckFinderRect.left, scaledCheckFinderRect.bottom))
        return points
    }
}

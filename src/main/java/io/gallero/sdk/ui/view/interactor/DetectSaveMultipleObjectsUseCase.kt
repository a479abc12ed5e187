/*
 * Turns one captured image into several pages. The bytes are decoded and rotated by the capture
 * orientation, and the object detector finds polygons on that rotated bitmap. Each polygon then
 * becomes its own stored page, cropped to that polygon. The detector and the crop both work on the
 * same already-rotated bitmap, so the polygons need no further transformation.
 */
package io.gallero.sdk.ui.view.interactor

import android.graphics.PointF
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import detection.ObjectDetector
import app.imaging.BitmapProcessor
import app.imaging.FilterType
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.core.contourdetector.DetectionStatus
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.PageImageSource
import io.gallero.sdk.persistence.PageManager
import io.gallero.sdk.process.RotateOperation
import java.io.IOException
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import app.pageprocess.PageProcessor

class DetectSaveMultipleObjectsUseCase @Inject constructor(
        private val pageProcessor: PageProcessor,
        private val pageFileStorage: PageManager,
        private val imageProcessor: BitmapProcessor,
        private val multipleObjectsDetector: ObjectDetector
) {

    fun detectAndSave(image: ByteArray, captureInfo: CaptureInfo): Flow<List<Page>> = flow {
        val bitmap = decodeAndRotate(image, captureInfo.imageOrientation)
        val pages = createPages(bitmap, captureInfo)
        emit(pages)
    }.take(1)

    /**
     * Gives one page per detected polygon, and an empty detection gives an empty list, which is
     * still emitted. Each iteration stores the whole bitmap again through addPageFromBitmap before
     * cropping.
     */
    @Throws(IOException::class)
    private fun createPages(bitmap: Bitmap, captureInfo: CaptureInfo): List<Page> =
            multipleObjectsDetector
                    .detectBitmapDefault(bitmap)
                    .map { polygon ->
                        val page = Page(
                                pageFileStorage.addPageFromBitmap(bitmap),
                                polygon = Collections.emptyList<PointF>(),
                                detectionStatus = DetectionStatus.OK,
                                filter = FilterType.NONE,
                                pageImageSource = when {
                                    // Automatically captured shots are tagged AUTOSNAPPING; all
                                    // others are tagged MANUAL_SNAP.
                                    captureInfo.isCapturedAutomatically -> PageImageSource.AUTOSNAPPING
                                    else -> PageImageSource.MANUAL_SNAP
                                }
                        )
                        // Uses rotation index 0 because decodeAndRotate has already applied the
                        // orientation, so only the crop is done here.
                        pageProcessor.cropAndRotate(page, 0, polygon.polygonF)
                    }

    private fun decodeAndRotate(image: ByteArray, imageOrientation: Int): Bitmap =
            BitmapFactory.decodeByteArray(image, 0, image.size).let {
                // The non-null assertion throws inside the flow if the processor returns null, so
                // collection fails instead of emitting.
                imageProcessor.processBitmapWithOperations(
                        it, listOf(RotateOperation(imageOrientation))
                )!!
            }

}

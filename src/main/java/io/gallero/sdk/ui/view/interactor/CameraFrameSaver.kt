/*
 * Turns a raw NV21 camera frame into a draft page. compressToJpeg encodes the full frame as JPEG
 * bytes in memory, then saveCameraFrame builds a processing Configuration tagged as a camera frame
 * and passes both to the draft page storage. The work runs only when the returned cold flow is
 * collected, and the flow emits the single resulting Page.
 */
package io.gallero.sdk.ui.view.interactor

import android.graphics.ImageFormat
import android.graphics.RectF
import android.graphics.YuvImage
import io.gallero.sdk.core.contourdetector.PageAspectRatio
import io.gallero.sdk.persistence.DraftPageStorageImpl
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.PageImageSource
import io.gallero.sdk.persistence.PageProcessor.Configuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import java.io.ByteArrayOutputStream
import javax.inject.Inject

class CameraFrameSaver @Inject constructor(
    private val draftPageFileStorage: DraftPageStorageImpl
) {

    /**
     * Compresses NV21 bytes to the JPEG format.
     */
    private fun compressToJpeg(
        nv21Image: ByteArray,
        imageWidth: Int,
        imageHeight: Int
    ): ByteArray = ByteArrayOutputStream().use { baos: ByteArrayOutputStream ->
        val image = YuvImage(nv21Image, ImageFormat.NV21, imageWidth, imageHeight, null)
        // The rectangle covers the whole frame, so nothing is cropped here. The width and height
        // must match the NV21 buffer's dimensions.
        val rect = android.graphics.Rect(0, 0, imageWidth, imageHeight)

        image.compressToJpeg(rect, 100, baos)

        baos.toByteArray()
    }

    /**
     * Every processing option except orientation falls back to Configuration.default, so callers
     * only need the frame, its size and its rotation.
     */
    fun saveCameraFrame(
        nv21Image: ByteArray,
        imageWidth: Int,
        imageHeight: Int,
        imageOrientation: Int,
        imageScale: Float = Configuration.default.imageScale,
        requiredAspectRatios: List<PageAspectRatio> = Configuration.default.requiredAspectRatios,
        rectOfInterest: RectF = Configuration.default.rectOfInterest,
        documentImageSizeLimit: Configuration.Size = Configuration.default.documentImageSizeLimit
    ): Flow<Page> = flow<Page> {
        val documentImage = compressToJpeg(nv21Image, imageWidth, imageHeight)
        // The configuration always requests document creation and marks the page source as
        // CAMERA_FRAME.
        val imgProcessingConfig = Configuration(
            createDocument = true,
            documentImageSizeLimit = documentImageSizeLimit,
            imageScale = imageScale,
            imageOrientation = imageOrientation,
            requiredAspectRatios = requiredAspectRatios,
            rectOfInterest = rectOfInterest,
            pageImageSource = PageImageSource.CAMERA_FRAME
        )
        // A second attempt is made if the first one runs out of memory
        val page = try {
            draftPageFileStorage.add(
                documentImage,
                imgProcessingConfig
            )
        } catch (e: OutOfMemoryError) {
            // The retry uses the same bytes and configuration. A second OutOfMemoryError is not
            // caught and propagates to the collector.
            draftPageFileStorage.add(
                documentImage,
                imgProcessingConfig
            )
        }
        emit(page)
    }.take(1)
}

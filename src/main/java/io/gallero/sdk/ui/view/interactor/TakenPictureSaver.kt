/*
 * Stores a camera picture as a draft page, tagging it as autosnapped or manually snapped according
 * to the capture info. Unlike CameraFrameSaver, the bytes go to storage unchanged, with no NV21 to
 * JPEG step. Orientation comes from the capture info, and imageScale and documentImageSizeLimit
 * have no defaults, so every caller must supply them.
 */
package io.gallero.sdk.ui.view.interactor

import android.graphics.RectF
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.core.contourdetector.PageAspectRatio
import io.gallero.sdk.persistence.DraftPageStorageImpl
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.PageImageSource
import io.gallero.sdk.persistence.PageProcessor.Configuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import javax.inject.Inject

class TakenPictureSaver @Inject constructor(
    private val draftPageFileStorage: DraftPageStorageImpl
) {

    fun saveTakenPicture(
        image: ByteArray,
        captureInfo: CaptureInfo,
        imageScale: Float,
        requiredAspectRatios: List<PageAspectRatio> = Configuration.default.requiredAspectRatios,
        rectOfInterest: RectF = Configuration.default.rectOfInterest,
        documentImageSizeLimit: Configuration.Size
    ): Flow<Page> = flow<Page> {
        val documentImage = image
        // The page source depends only on how the capture was triggered.
        val imageSource = if (captureInfo.isCapturedAutomatically) {
            PageImageSource.AUTOSNAPPING
        } else {
            PageImageSource.MANUAL_SNAP
        }
        val imageOrientation = captureInfo.imageOrientation

        val imgProcessingConfig = Configuration(
            createDocument = true,
            documentImageSizeLimit = documentImageSizeLimit,
            imageScale = imageScale,
            imageOrientation = imageOrientation,
            requiredAspectRatios = requiredAspectRatios,
            rectOfInterest = rectOfInterest,
            pageImageSource = imageSource
        )
        // A second attempt is made if the first one runs out of memory
        val page = try {
            draftPageFileStorage.add(
                documentImage,
                imgProcessingConfig
            )
        } catch (e: OutOfMemoryError) {
            // The retry repeats the identical call. If it also runs out of memory, the error
            // reaches whoever collects the flow.
            draftPageFileStorage.add(
                documentImage,
                imgProcessingConfig
            )
        }
        // With one emit followed by take(1), the flow completes after delivering this page.
        emit(page)
    }.take(1)
}

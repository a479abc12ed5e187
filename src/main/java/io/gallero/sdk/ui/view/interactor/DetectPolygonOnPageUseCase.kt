/*
 * Loads a page's original image, runs contour detection on it and emits the crop polygon, the
 * detected line sets and the bitmap together in a one-shot Flow. A result whose status is one of
 * the accepted OK variants keeps its own polygon. Any other status, or a null detector result,
 * falls back to the default polygon. When no original image can be loaded, the Flow emits null.
 */
package io.gallero.sdk.ui.view.interactor

import android.graphics.Bitmap
import android.graphics.PointF
import io.gallero.sdk.core.contourdetector.ContourDetector
import io.gallero.sdk.core.contourdetector.DetectionStatus
import io.gallero.sdk.core.contourdetector.Line2D
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.PageManager
import io.gallero.sdk.persistence.PageManager.PageImageType
import io.gallero.sdk.util.DefaultPolygonProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take

class DetectPolygonOnPageUseCase(
        private val contourDetector: ContourDetector,
        private val pageFileStorage: PageManager
) {

    /**
     * Holds a crop polygon together with the bitmap it refers to; the line lists are always null
     * when the detector returned nothing and may also arrive null from the detector itself.
     */
    data class BitmapLines(
            val polygon: List<PointF>,
            val vertical: List<Line2D>?,
            val horizontal: List<Line2D>?,
            val bitmap: Bitmap
    )

    suspend fun detectPolygonOnPage(page: Page): Flow<BitmapLines?> = flow {
        val bitmap = pageFileStorage.getImage(page.pageId, PageImageType.ORIGINAL)
        val result =
                bitmap?.let {
                    contourDetector.detectBitmap(bitmap)?.let {
                        val successfulDetectionStatuses = listOf(
                                DetectionStatus.OK,
                                DetectionStatus.OK_BUT_BAD_ANGLES,
                                DetectionStatus.OK_BUT_TOO_SMALL,
                                DetectionStatus.OK_BUT_BAD_ASPECT_RATIO
                        )
                        // For statuses outside this list, only the polygon is replaced; the
                        // detector's line lists are still passed on.
                        if (successfulDetectionStatuses.contains(it.status)) {
                            BitmapLines(
                                    it.polygonF,
                                    it.verticalLines,
                                    it.horizontalLines,
                                    bitmap
                            )
                        } else {
                            // fall back to the default polygon when nothing usable was detected
                            BitmapLines(
                                    DefaultPolygonProvider.defaultPolygon(),
                                    it.verticalLines,
                                    it.horizontalLines,
                                    bitmap
                            )
                        }
                    } ?: BitmapLines(
                        DefaultPolygonProvider.defaultPolygon(),
                        null,
                        null,
                        bitmap
                    )
                }

       /**
        * result is null only when the ORIGINAL image lookup returned null, because detection is
        * then skipped entirely.
        */
       emit(result)
    }.take(1)

}

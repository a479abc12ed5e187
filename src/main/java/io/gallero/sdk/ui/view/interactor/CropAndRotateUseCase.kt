/*
 * Wraps a single PageProcessor crop-and-rotate call in a one-shot Flow, turning the Rotation's
 * degrees into a quarter-turn index first.
 */
package io.gallero.sdk.ui.view.interactor

import android.graphics.PointF
import io.gallero.sdk.persistence.Page
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import common.model.Rotation
import app.pageprocess.PageProcessor

class CropAndRotateUseCase(
        private val pageProcessor: PageProcessor
) {

    fun cropAndRotate(
            polygon: List<PointF>,
            rotation: Rotation,
            page: Page
    ): Flow<Page> = flow {
        // number of quarter turns, counted against the rotation's direction
        val rotationIndex = (rotation.degrees / -90.0f).toInt()
        // Examples: 90 degrees gives -1 and 270 gives -3; 45 gives -0.5, which toInt truncates to
        // 0, so no turn is applied.
        val cropAndRotate = pageProcessor.cropAndRotate(page, rotationIndex, polygon)
        emit(cropAndRotate)
    }.take(1)

}

/*
 * Records an optional step result for the current step, then saves the captured picture bytes as a
 * page and returns that save flow. It needs a current step: each currentStep!! throws a
 * NullPointerException when there is none.
 */
package io.gallero.sdk.ui.view.workflow

import android.graphics.RectF
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.entity.workflow.WorkflowStepResult
import kotlinx.coroutines.flow.Flow

internal class StorePageLambda(
    private val viewModel: WorkflowCameraViewModel,
    private val bytes: ByteArray,
    private val captureInfo: CaptureInfo
) {
    suspend operator fun invoke(result: WorkflowStepResult?): Flow<Page> {
        result?.let {
            val cachedResult = viewModel.stepsCache.currentStepResult
            // When a result is already cached, the new one takes over its captured and video frame
            // pages, so pages stored earlier for this step stay attached after the entry is
            // replaced.
            if (cachedResult === null) {
                viewModel.stepsCache.stepResults[viewModel.stepsCache.currentStep!!] = it
            } else {
                it.capturedPage = cachedResult.capturedPage
                it.videoFramePage = cachedResult.videoFramePage
                viewModel.stepsCache.stepResults[viewModel.stepsCache.currentStep!!] = it
            }
        }
        // A null result skips caching, but the picture is still saved.
        return viewModel.saveTakenPictureUseCase.saveTakenPicture(
            bytes,
            captureInfo,
            viewModel.pageScale,
            viewModel.stepsCache.currentStep!!.requiredAspectRatios,
            viewModel.stepsCache.currentFrameData?.rectOfInterest ?: RectF(0F, 0F, 1F, 1F),
            viewModel.documentImageSizeLimit
        )
    }
}

package io.gallero.sdk.ui.view.workflow

import android.content.Context
import android.util.AttributeSet
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.ui.camera.AdaptiveFinderOverlayView
import io.gallero.sdk.ui.camera.FinderAspectRatios
import io.gallero.sdk.ui.view.workflow.camera.WorkflowFrameHandler
import io.gallero.sdk.ui.view.workflow.camera.WorkflowFrameHandler.DetectedFrameData

open class WorkflowFinderOverlayView(context: Context, attr: AttributeSet?) :
    AdaptiveFinderOverlayView(context, attr) {

    val workflowResultHandler = WorkflowFrameHandler.ResultListener { result ->
        return@ResultListener handleResult(result)
    }

    private fun handleResult(result: CameraResult): Boolean {
        // Non-success results leave the finder unchanged.
        if (result is CameraResult.CameraResultSuccess) {
            // Success values are assumed to be DetectedFrameData. Any other type throws
            // ClassCastException.
            val payload = result.value as DetectedFrameData

            updateFinderFromDetection(
                aspectRatioList = FinderAspectRatios.convert(payload.aspectRatioList),
                status = payload.status,
                imageWidth = payload.width,
                imageHeight = payload.height,
                orientation = payload.orientation,
                polygon = payload.polygonPoints
            )
        }
        // Returns false for every result, successful or not.
        return false
    }
}

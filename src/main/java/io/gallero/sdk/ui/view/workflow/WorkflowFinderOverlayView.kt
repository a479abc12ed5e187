/*
 * Feeds frame-detection results into the adaptive finder overlay: the public workflowResultHandler
 * hands each result to handleResult, which on success converts the required aspect ratios and
 * passes them, with the detection status, frame size, orientation and polygon, to
 * updateFinderFromDetection.
 */
package io.gallero.sdk.ui.view.workflow

import android.content.Context
import android.util.AttributeSet
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.ui.camera.AdaptiveFinderOverlayView
import io.gallero.sdk.ui.camera.toFinderAspectRatios
import io.gallero.sdk.ui.view.workflow.camera.WorkflowFrameHandler
import io.gallero.sdk.ui.view.workflow.camera.WorkflowFrameHandler.DetectedFrameData

open class WorkflowFinderOverlayView(context: Context, attr: AttributeSet?) :
    AdaptiveFinderOverlayView(context, attr) {

    val workflowResultHandler = WorkflowFrameHandler.ResultListener { result ->
        return@ResultListener handleResult(result)
    }

    private fun handleResult(result: CameraResult<out DetectedFrameData, out LicenseException>): Boolean {
        // Failed results, which carry a LicenseException, leave the finder unchanged.
        if (result is CameraResult.CameraResultSuccess) {
            val payload = result.value

            updateFinderFromDetection(
                requiredAspectRatios = payload.requiredAspectRatios.toFinderAspectRatios(),
                detectionStatus = payload.detectionStatus,
                frameWidth = payload.frameWidth,
                frameHeight = payload.frameHeight,
                orientation = payload.frameOrientation,
                polygon = payload.polygon
            )
        }
        // False is returned in every case, whether or not the finder was updated.
        return false
    }
}

/*
 * Holds the outcome of a contour detection workflow step as a parcelable data class: the detected
 * polygon, its status and score, plus the captured and video-frame pages.
 */
package io.gallero.sdk.ui.entity.workflow

import android.graphics.PointF
import io.gallero.sdk.core.contourdetector.DetectionStatus
import io.gallero.sdk.persistence.Page
import kotlinx.android.parcel.Parcelize

/**
 * The defaults describe a failed detection: an empty polygon, ERROR_NOTHING_DETECTED and a score
 * of 0.0.
 */
@Parcelize
data class ContourDetectorWorkflowStepResult(
        override val step: WorkflowStep,
        val polygon: List<PointF>? = listOf(),
        val detectionStatus: DetectionStatus = DetectionStatus.ERROR_NOTHING_DETECTED,
        val detectionScore: Double = 0.0,
        override var capturedPage: Page? = null,
        override var videoFramePage: Page? = null
) : BasicWorkflowStepResult(step)

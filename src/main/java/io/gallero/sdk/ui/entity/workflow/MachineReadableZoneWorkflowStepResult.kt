/*
 * Pairs an MRZ recognition result from a workflow step with the captured and video-frame pages;
 * Parcelize makes it Parcelable.
 */
package io.gallero.sdk.ui.entity.workflow

import io.gallero.mrzscanner.model.MRZRecognitionResult
import io.gallero.sdk.persistence.Page
import kotlinx.android.parcel.Parcelize

/**
 * Every field except step defaults to null.
 */
@Parcelize
data class MachineReadableZoneWorkflowStepResult(
        override val step: WorkflowStep,
        override var capturedPage: Page? = null,
        override var videoFramePage: Page? = null,
        val mrzResult: MRZRecognitionResult? = null
) : BasicWorkflowStepResult(step)

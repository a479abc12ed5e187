/*
 * Carries a medical certificate recognition result for one workflow step, together with the
 * captured and video-frame pages, as a parcelable data class.
 */
package io.gallero.sdk.ui.entity.workflow

import io.gallero.sdk.welvono.entity.MedicalCertificateRecognizerResult
import io.gallero.sdk.persistence.Page
import kotlinx.android.parcel.Parcelize

/**
 * Every field except step defaults to null, so a result can be built from its step alone.
 */
@Deprecated("This workflow step result is deprecated and will be replaced with Medical Certificate recognizer result object")
@Parcelize
data class DisabilityCertificateWorkflowStepResult(
        override val step: WorkflowStep,
        override var capturedPage: Page? = null,
        override var videoFramePage: Page? = null,
        val medicalCertificateResult: MedicalCertificateRecognizerResult? = null
) : BasicWorkflowStepResult(step)

/*
 * Declares a parcelable workflow step that validates PayFormWorkflowStepResult values and never
 * requests a video frame page; its default validation returns null, which accepts every result.
 */
package io.gallero.sdk.ui.entity.workflow

import io.gallero.sdk.core.contourdetector.PageAspectRatio
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScanPayFormWorkflowStep(
    override val title: String = "",
    override val message: String = "",
    override val requiredAspectRatios: List<PageAspectRatio> = emptyList(),
    override val wantsCapturedPage: Boolean = false,
    override val workflowStepValidation: StepValidation<PayFormWorkflowStepResult> = StepValidation { null }
) : WorkflowStep(title, message, requiredAspectRatios, wantsCapturedPage, false, workflowStepValidation) {

    // Zero means the parcel holds no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }
}

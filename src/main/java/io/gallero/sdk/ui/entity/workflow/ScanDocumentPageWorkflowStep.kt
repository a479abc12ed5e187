package io.gallero.sdk.ui.entity.workflow

import io.gallero.sdk.core.contourdetector.PageAspectRatio
import kotlinx.parcelize.Parcelize

/**
 * wantsCapturedPage is always true and wantsVideoFramePage always false, whatever
 * requiredAspectRatios holds. Unlike the sibling steps, neither flag can be set by the caller.
 */
@Parcelize
data class ScanDocumentPageWorkflowStep(
    override val title: String = "",
    override val message: String = "",
    override val requiredAspectRatios: List<PageAspectRatio> = listOf(),
    // validation implementation can be passed via the constructor of this class
    override val workflowStepValidation: StepValidation<ContourDetectorWorkflowStepResult> =
        StepValidation<ContourDetectorWorkflowStepResult> { null }
) : WorkflowStep(
    title = title,
    message = message,
    requiredAspectRatios = requiredAspectRatios,
    wantsCapturedPage = true,
    wantsVideoFramePage = false,
    workflowStepValidation = workflowStepValidation) {
}

package io.gallero.sdk.ui.entity.workflow

import io.gallero.sdk.core.contourdetector.PageAspectRatio
import kotlinx.parcelize.Parcelize

/**
 * wantsVideoFramePage is derived once at construction and is true only when requiredAspectRatios is
 * empty and wantsCapturedPage is false. Supplying any aspect ratio or asking for the captured page
 * turns it off. The default validation returns null for every result.
 */
@Parcelize
@Deprecated(message = "This workflow step is deprecated and will be replaced with Medical Certificate ready to use scanner screen")
data class ScanDisabilityCertificateWorkflowStep(
    override val title: String = "",
    override val message: String = "",
    override val requiredAspectRatios: List<PageAspectRatio> = listOf(),
    override val wantsCapturedPage: Boolean = false,
    // validation implementation can be passed via the constructor of this class
    override val workflowStepValidation: StepValidation<DisabilityCertificateWorkflowStepResult> =
        StepValidation<DisabilityCertificateWorkflowStepResult> { null }
) : WorkflowStep(
    title = title,
    message = message,
    requiredAspectRatios = requiredAspectRatios,
    wantsCapturedPage = wantsCapturedPage,
    wantsVideoFramePage = requiredAspectRatios.isEmpty() && !wantsCapturedPage,
    workflowStepValidation = workflowStepValidation) {
}

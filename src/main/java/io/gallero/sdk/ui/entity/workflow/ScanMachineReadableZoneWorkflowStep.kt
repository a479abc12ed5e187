package io.gallero.sdk.ui.entity.workflow

import io.gallero.sdk.core.contourdetector.PageAspectRatio
import kotlinx.parcelize.Parcelize

/**
 * wantsVideoFramePage is fixed at construction: true only with no aspect ratios and no captured
 * page.
 */
@Parcelize
data class ScanMachineReadableZoneWorkflowStep(
    override val title: String = "",
    override val message: String = "",
    override val requiredAspectRatios: List<PageAspectRatio> = listOf(),
    override val wantsCapturedPage: Boolean = false,
    // validation implementation can be passed via the constructor of this class
    override val workflowStepValidation: StepValidation<MachineReadableZoneWorkflowStepResult> =
        StepValidation<MachineReadableZoneWorkflowStepResult> { null }
) : WorkflowStep(
    title = title,
    message = message,
    requiredAspectRatios = requiredAspectRatios,
    wantsCapturedPage = wantsCapturedPage,
    wantsVideoFramePage = requiredAspectRatios.isEmpty() && !wantsCapturedPage,
    workflowStepValidation = workflowStepValidation) {
}

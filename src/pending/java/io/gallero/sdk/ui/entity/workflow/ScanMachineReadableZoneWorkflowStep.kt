package io.gallero.sdk.ui.entity.workflow

import io.gallero.sdk.core.contourdetector.PageAspectRatio
import kotlinx.parcelize.Parcelize

/**
 * workflowStepValidation is a var and can be replaced after construction. The base constructor
 * only receives the initial value. capturesDocument is fixed at construction: true only with no
 * aspect ratios and no captured page.
 */
@Parcelize
data class ScanMachineReadableZoneWorkflowStep(
    override val title: String = "",
    override val message: String = "",
    override val requiredAspectRatios: List<PageAspectRatio> = listOf(),
    override val wantsCapturedPage: Boolean = false,
    // validation implementation can be passed via the constructor of this class
    override var workflowStepValidation: WorkflowStep.StepValidation<MachineReadableZoneWorkflowStepResult> =
        WorkflowStep.StepValidation<MachineReadableZoneWorkflowStepResult> { null }
) : WorkflowStep<MachineReadableZoneWorkflowStepResult>(
    title = title,
    message = message,
    requiredAspectRatios = requiredAspectRatios,
    wantsCapturedPage = wantsCapturedPage,
    capturesDocument = requiredAspectRatios.isEmpty() && !wantsCapturedPage,
    workflowStepValidation = workflowStepValidation) {
}

/*
 * Scans one camera frame for a workflow step as a cold flow: a scanner built for the step reads
 * the image with the frame's orientation and optional finder rectangle, and the step's validation
 * checks the result before it is emitted once.
 */
package io.gallero.sdk.ui.view.interactor

import android.graphics.RectF
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.ui.entity.workflow.WorkflowError
import io.gallero.sdk.ui.entity.workflow.WorkflowScannerFactory
import io.gallero.sdk.ui.entity.workflow.WorkflowStep
import io.gallero.sdk.ui.entity.workflow.WorkflowStepResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take

class WorkflowDetectionUseCase @Inject constructor(
    private val workflowScannersFactory: WorkflowScannerFactory
) {

    /**
     * Carries the validation error so collectors can read it, with its localized description as
     * the message.
     */
    class WorkflowStepException(val workflowStepError: WorkflowError) : RuntimeException(workflowStepError.localizedDescription)

    /**
     * Nothing runs until the flow is collected, and each collection builds a new scanner and scans
     * again.
     */
    fun detect(currentStep: WorkflowStep, image: ByteArray, captureInfo: CaptureInfo, finderRectF: RectF?): Flow<WorkflowStepResult> =
        flow {
            val scanner = workflowScannersFactory.createScanner(currentStep)
            val detectionResult = scanner.processImage(image, captureInfo.imageOrientation, finderRectF)
            // The step's validation is typed by the result kind that the step's own scanner makes.
            @Suppress("UNCHECKED_CAST")
            val validation = currentStep.workflowStepValidation as WorkflowStep.StepValidation<WorkflowStepResult>
            val validationError = validation.validate(detectionResult)
            if (validationError != null) {
                // Thrown inside the flow, so the collector sees a failure and no result is
                // emitted.
                throw WorkflowStepException(validationError)
            }
            emit(detectionResult)
        }.take(1)

}

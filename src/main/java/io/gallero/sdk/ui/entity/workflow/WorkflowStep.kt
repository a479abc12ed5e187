package io.gallero.sdk.ui.entity.workflow

import android.os.Parcelable
import io.gallero.sdk.core.contourdetector.PageAspectRatio
import java.io.Serializable

abstract class WorkflowStep(
    open val title: String,
    open val message: String,
    open val requiredAspectRatios: List<PageAspectRatio>,
    open val wantsCapturedPage: Boolean,
    open val wantsVideoFramePage: Boolean,
    open val workflowStepValidation: StepValidation<out WorkflowStepResult> = StepValidation { null }
) : Parcelable {
    // Serializable, so a lambda validation can be written into a parcel. Any values the lambda
    // captures must be serializable too.
    fun interface StepValidation<T : WorkflowStepResult> : Serializable {
        // Returns the error to show for the given result, or null if it passes.
        fun validate(result: T): WorkflowError?
    }
}

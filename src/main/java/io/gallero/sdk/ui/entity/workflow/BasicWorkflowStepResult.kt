/*
 * Parcelable base result for a workflow step, holding the step and two optional pages that callers
 * may replace.
 */
package io.gallero.sdk.ui.entity.workflow

import io.gallero.sdk.persistence.Page
import kotlinx.parcelize.Parcelize

@Parcelize
open class BasicWorkflowStepResult(
      override val step: WorkflowStep,
      override var capturedPage: Page? = null,
      override var videoFramePage: Page? = null,
) : WorkflowStepResult(step) {

  /**
   * Zero marks the parcel as holding no file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }
}

/*
 * Workflow step result that also carries an optional barcode scan result next to the captured and
 * video-frame pages.
 */
package io.gallero.sdk.ui.entity.workflow

import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.persistence.Page
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes all four constructor properties, and equals and hashCode also read the mutable
 * pages, so changing a page changes the hash.
 */
@Parcelize
data class BarCodeWorkflowStepResult(
      override val step: WorkflowStep,
      override var capturedPage: Page? = null,
      override var videoFramePage: Page? = null,
      val barcodeResults: BarcodeScanningResult? = null,

      ) : BasicWorkflowStepResult(
      step = step
)

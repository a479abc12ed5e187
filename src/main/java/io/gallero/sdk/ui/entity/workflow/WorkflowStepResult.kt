/*
 * Base result tying a step to optional, mutable captured and video frame pages.
 */
package io.gallero.sdk.ui.entity.workflow

import android.os.Parcelable
import io.gallero.sdk.persistence.Page

abstract class WorkflowStepResult(open val step: WorkflowStep, open var capturedPage: Page? = null, open var videoFramePage: Page? = null) : Parcelable

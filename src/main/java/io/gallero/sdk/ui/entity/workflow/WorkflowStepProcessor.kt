/*
 * Base for step-specific image handling: a subclass turns a captured image, its orientation and an
 * optional finder rectangle into a result, while a preview frame may yield none.
 */
package io.gallero.sdk.ui.entity.workflow

import android.content.Context
import android.graphics.RectF
import io.gallero.sdk.camera.FrameProcessor

abstract class WorkflowStepProcessor(val context: Context, val step: WorkflowStep) {
    abstract fun processImage(image: ByteArray, imageOrientation: Int, finderRectF: RectF?): WorkflowStepResult
    abstract fun processPreviewFrame(previewFrame: FrameProcessor.Frame): WorkflowStepResult?
}

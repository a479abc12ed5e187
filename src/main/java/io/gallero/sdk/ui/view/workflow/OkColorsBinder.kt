/*
 * Applies one configured Int color to two OK-state visuals: the tint of the progress view's
 * indeterminate drawable and the polygon's OK stroke color.
 */
package io.gallero.sdk.ui.view.workflow

import android.graphics.PorterDuff
import app.camera.config.WorkflowItem
import ui.binding.WorkflowCameraViewBinding

internal class OkColorsBinder(
    private val binding: WorkflowCameraViewBinding,
    private val fragment: WorkflowCameraFragment,
    private val item: WorkflowItem
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // SRC_IN keeps the drawable's shape but replaces its pixels with the color.
        binding.progressView.indeterminateDrawable.setColorFilter(
            fragment.customConfiguration[item.key] as Int, PorterDuff.Mode.SRC_IN)
        binding.polygonView.setStrokeColorOK(fragment.customConfiguration[item.key] as Int)
    }
}

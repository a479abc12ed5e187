/*
 * Sets the polygon view's OK fill color from the fragment's custom configuration, keyed by the
 * item, and does not use the passed value.
 */
package io.gallero.sdk.ui.view.workflow

import app.camera.config.WorkflowItem
import ui.binding.WorkflowCameraViewBinding

internal class FillColorOkBinder(
    private val binding: WorkflowCameraViewBinding,
    private val fragment: WorkflowCameraFragment,
    private val item: WorkflowItem
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        binding.polygonView.setFillColorOK(fragment.customConfiguration[item.key] as Int)
    }
}

/*
 * Sets the polygon view's stroke color from the Int that the fragment's custom configuration holds
 * for the item's key.
 */
package io.gallero.sdk.ui.view.workflow

import app.camera.config.WorkflowItem
import ui.binding.WorkflowCameraViewBinding

internal class StrokeColorBinder(
    private val binding: WorkflowCameraViewBinding,
    private val fragment: WorkflowCameraFragment,
    private val item: WorkflowItem
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        binding.polygonView.setStrokeColor(fragment.customConfiguration[item.key] as Int)
    }
}

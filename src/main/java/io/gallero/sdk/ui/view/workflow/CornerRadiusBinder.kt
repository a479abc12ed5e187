/*
 * Sets the polygon view's corner radius from the Int entry under the item's key in the fragment's
 * custom configuration.
 */
package io.gallero.sdk.ui.view.workflow

import app.camera.config.WorkflowItem
import ui.binding.WorkflowCameraViewBinding

internal class CornerRadiusBinder(
    private val binding: WorkflowCameraViewBinding,
    private val fragment: WorkflowCameraFragment,
    private val item: WorkflowItem
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        binding.polygonView.setCornerRadius(fragment.customConfiguration[item.key] as Int)
    }
}

/*
 * Switches polygon shadow drawing on or off using the Boolean under the item's key in the
 * fragment's custom configuration.
 */
package io.gallero.sdk.ui.view.workflow

import app.camera.config.WorkflowItem
import ui.binding.WorkflowCameraViewBinding

internal class ShadowBinder(
    private val binding: WorkflowCameraViewBinding,
    private val fragment: WorkflowCameraFragment,
    private val item: WorkflowItem
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        binding.polygonView.setDrawShadows(fragment.customConfiguration[item.key] as Boolean)
    }
}

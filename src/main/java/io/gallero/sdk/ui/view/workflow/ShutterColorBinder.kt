/*
 * Sets the shutter button's auto outer color from the Int stored under the item's key in the
 * fragment's custom configuration.
 */
package io.gallero.sdk.ui.view.workflow

import app.camera.config.WorkflowItem
import ui.binding.WorkflowCameraViewBinding

internal class ShutterColorBinder(
    private val binding: WorkflowCameraViewBinding,
    private val fragment: WorkflowCameraFragment,
    private val item: WorkflowItem
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        binding.shutterButton.setShutterButtonAutoOuterColor(
            fragment.customConfiguration[item.key] as Int)
    }
}

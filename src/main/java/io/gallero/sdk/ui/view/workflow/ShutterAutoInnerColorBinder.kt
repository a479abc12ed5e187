/*
 * Passes the Int stored in the fragment's customConfiguration under the item key to the shutter
 * button's auto inner color setter on each invocation.
 */
package io.gallero.sdk.ui.view.workflow

import app.camera.config.WorkflowItem
import ui.binding.WorkflowCameraViewBinding

internal class ShutterAutoInnerColorBinder(
    private val binding: WorkflowCameraViewBinding,
    private val fragment: WorkflowCameraFragment,
    private val item: WorkflowItem
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        applyColor(value)
    }

    fun applyColor(value: Any) {
        // The passed value is ignored, and a missing or non-Int entry makes the cast throw.
        binding.shutterButton.setShutterButtonAutoInnerColor(fragment.customConfiguration[item.key] as Int)
    }
}

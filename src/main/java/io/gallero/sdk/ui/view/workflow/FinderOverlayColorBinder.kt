/*
 * Sets the finder overlay's color from the fragment's customConfiguration entry under the item key
 * each time the binder is invoked.
 */
package io.gallero.sdk.ui.view.workflow

import app.camera.config.WorkflowItem
import ui.binding.WorkflowCameraViewBinding

internal class FinderOverlayColorBinder(
    private val binding: WorkflowCameraViewBinding,
    private val fragment: WorkflowCameraFragment,
    private val item: WorkflowItem
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        applyColor(value)
    }

    fun applyColor(value: Any) {
        // The passed value is ignored, and a missing or non-Int entry makes the cast throw.
        binding.finderOverlay.setOverlayColor(fragment.customConfiguration[item.key] as Int)
    }
}

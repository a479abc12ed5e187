/*
 * Sets the polygon view's auto-snap progress flag from the fragment's custom configuration.
 */
package io.gallero.sdk.ui.view.workflow

import app.camera.config.WorkflowItem
import ui.binding.WorkflowCameraViewBinding

internal class AutoSnapEnabledBinder(
    private val binding: WorkflowCameraViewBinding,
    private val fragment: WorkflowCameraFragment,
    private val item: WorkflowItem
) : (Any) -> Unit {
    /**
     * The argument is ignored, and a missing or non-Boolean entry makes the cast throw.
     */
    override fun invoke(value: Any) {
        binding.polygonView.autoSnapProgressEnabled = fragment.customConfiguration[item.key] as Boolean
    }
}

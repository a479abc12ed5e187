/*
 * Applies the auto-snap progress stroke color on the polygon view, read from the fragment's custom
 * configuration by item key.
 */
package io.gallero.sdk.ui.view.workflow

import app.camera.config.WorkflowItem
import ui.binding.WorkflowCameraViewBinding

internal class AutoSnapStrokeColorBinder(
    private val binding: WorkflowCameraViewBinding,
    private val fragment: WorkflowCameraFragment,
    private val item: WorkflowItem
) : (Any) -> Unit {
    /**
     * Ignores its argument and reads the entry again on each call.
     */
    override fun invoke(value: Any) {
        binding.polygonView.setAutoSnappingProgressStrokeColor(fragment.customConfiguration[item.key] as Int)
    }
}

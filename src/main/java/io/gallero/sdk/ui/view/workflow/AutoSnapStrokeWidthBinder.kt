/*
 * Applies the auto-snap progress stroke width on the polygon view from the fragment's custom
 * configuration entry for the item.
 */
package io.gallero.sdk.ui.view.workflow

import app.camera.config.WorkflowItem
import ui.binding.WorkflowCameraViewBinding

internal class AutoSnapStrokeWidthBinder(
    private val binding: WorkflowCameraViewBinding,
    private val fragment: WorkflowCameraFragment,
    private val item: WorkflowItem
) : (Any) -> Unit {
    /**
     * The entry must be an Int, or else the cast throws.
     */
    override fun invoke(value: Any) {
        binding.polygonView.setAutoSnappingProgressStrokeWidth(fragment.customConfiguration[item.key] as Int)
    }
}

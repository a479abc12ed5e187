/*
 * Sets the cancel view's image from a drawable resource ID held under the item's key in the
 * fragment's custom configuration.
 */
package io.gallero.sdk.ui.view.workflow

import app.camera.config.WorkflowItem
import ui.binding.WorkflowCameraViewBinding

internal class ImageResourceBinder(
    private val binding: WorkflowCameraViewBinding,
    private val fragment: WorkflowCameraFragment,
    private val item: WorkflowItem
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        binding.cancelView.setImageDrawableResource(fragment.customConfiguration[item.key] as Int)
    }
}

/*
 * Colors the info bottom bar's background with the Int stored under the item's key in the
 * fragment's custom configuration.
 */
package io.gallero.sdk.ui.view.workflow

import app.camera.config.WorkflowItem
import ui.binding.WorkflowCameraViewBinding

internal class BackgroundColorBinder(
    private val binding: WorkflowCameraViewBinding,
    private val fragment: WorkflowCameraFragment,
    private val item: WorkflowItem
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        binding.infoBottomBar.setBackgroundColor(fragment.customConfiguration[item.key] as Int)
    }
}

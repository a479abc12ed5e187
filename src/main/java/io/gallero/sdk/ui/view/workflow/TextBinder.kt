/*
 * Sets the cancel view's text from the String under the item's key in the fragment's custom
 * configuration and ignores the argument.
 */
package io.gallero.sdk.ui.view.workflow

import app.camera.config.WorkflowItem
import ui.binding.WorkflowCameraViewBinding

internal class TextBinder(
    private val binding: WorkflowCameraViewBinding,
    private val fragment: WorkflowCameraFragment,
    private val item: WorkflowItem
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        binding.cancelView.setText(fragment.customConfiguration[item.key] as String)
    }
}

/*
 * Passes the camera view the delay it waits after focus completes, read from the fragment's custom
 * configuration by item key.
 */
package io.gallero.sdk.ui.view.workflow

import app.camera.config.WorkflowItem
import ui.binding.WorkflowCameraViewBinding

internal class FocusDelayBinder(
    private val binding: WorkflowCameraViewBinding,
    private val fragment: WorkflowCameraFragment,
    private val item: WorkflowItem
) : (Any) -> Unit {
    /**
     * The entry must be a Long, so a boxed Int such as 500 would make the cast throw.
     */
    override fun invoke(value: Any) {
        binding.galleroCameraView.setDelayAfterFocusCompleteMs(fragment.customConfiguration[item.key] as Long)
    }
}

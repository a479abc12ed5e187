package io.gallero.sdk.ui.view.workflow

import android.view.View
import app.camera.config.WorkflowItem
import ui.binding.WorkflowCameraViewBinding

internal class FlashVisibilityBinder(
    private val binding: WorkflowCameraViewBinding,
    private val fragment: WorkflowCameraFragment,
    private val item: WorkflowItem
) : (Any) -> Unit {
    /**
     * A true entry hides the button, and a false entry still leaves it hidden without
     * FEATURE_CAMERA_FLASH. The entry must be a Boolean.
     */
    override fun invoke(value: Any) {
        // The flash button is shown only when not disabled and the device has a flash
        binding.flashButton.visibility =
            if (
                (fragment.customConfiguration[item.key] as Boolean)
                || !binding.flashButton.context.packageManager.hasSystemFeature(
                    android.content.pm.PackageManager.FEATURE_CAMERA_FLASH)
            ) View.GONE else View.VISIBLE
    }
}

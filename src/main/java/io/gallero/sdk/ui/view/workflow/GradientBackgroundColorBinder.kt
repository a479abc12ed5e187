/*
 * Recolors the hint view's gradient background with the Int stored in the fragment's
 * customConfiguration under the item key each time the binder is invoked.
 */
package io.gallero.sdk.ui.view.workflow

import android.graphics.drawable.GradientDrawable
import app.camera.config.WorkflowItem
import ui.binding.WorkflowCameraViewBinding

internal class GradientBackgroundColorBinder(
    private val binding: WorkflowCameraViewBinding,
    private val fragment: WorkflowCameraFragment,
    private val item: WorkflowItem
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        applyColor(value)
    }

    fun applyColor(value: Any) {
        // The hint background must be a GradientDrawable, or this cast throws.
        val drawable = binding.hint.background as GradientDrawable
        val color = fragment.customConfiguration.get(item.key) as Int
        // Both gradient stops get the same color, giving a solid fill
        (drawable.mutate() as GradientDrawable).let {
            it.setColors(intArrayOf(color, color))
        }
    }
}

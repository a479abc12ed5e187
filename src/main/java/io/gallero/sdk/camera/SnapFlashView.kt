/*
 * Shows a white overlay that appears at 0.9 alpha, springs down to transparent and then hides
 * itself. show and hide post their work to the view's queue, so it runs on the UI thread, and the
 * spring animation is built lazily on first use.
 */
package io.gallero.sdk.camera

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation

/**
 * A white overlay to handle the snap flash animation.
 */
class SnapFlashView(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs) {

    private val snapAnimator: SpringAnimation by lazy {
        val anim = SpringAnimation(this, DynamicAnimation.ALPHA, 0f)
        // A damping ratio of 1 gives critical damping, so alpha settles at 0 without overshooting.
        anim.spring.dampingRatio = 1f
        anim.spring.stiffness = 200f
        // Canceled or finished, the flash always ends hidden; cancel() runs only when the run was not
        // canceled.
        anim.addEndListener { dynamicAnimation, canceled, _, _ ->
            visibility = View.GONE
            if (!canceled) {
                dynamicAnimation.cancel()
            }
        }
        anim
    }

    init {
        visibility = View.GONE
        setBackgroundColor(Color.WHITE)
    }

    private fun playHideAnimation() {
        // If the flash is running, cancelling ends it, and the end listener then sets the view to
        // GONE.
        snapAnimator.cancel()
    }

    private fun playShowAnimation() {
        // The spring animates alpha from this 0.9 start down to the final position of 0.
        alpha = 0.9f
        visibility = View.VISIBLE
        snapAnimator.animateToFinalPosition(0f)
    }

    fun hide() {
        post { playHideAnimation() }
    }

    fun show() {
        post { playShowAnimation() }
    }
}

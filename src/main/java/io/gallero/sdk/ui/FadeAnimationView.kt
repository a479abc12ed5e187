/*
 * Draws a black overlay whose opacity follows a ValueAnimator. fadeIn ramps an internal alpha from
 * 0 to MAX_ALPHA with bounce or linear easing, and fadeOut ramps from the current alpha back to 0
 * within FADE_OUT_DURATION. Each animation frame stores the value and invalidates, and onDraw maps
 * it to a paint alpha and fills the view bounds. fadeIn and fadeOut post their work to the view's
 * message queue rather than running it at once, and bounds is resized on every measure and layout.
 */
package io.gallero.sdk.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import sdkresources.R

class FadeAnimationView : View {
    companion object {
        const val LINEAR_DURATION = 500L
        const val BOUNCE_DURATION = 3000L
        const val FADE_OUT_DURATION = 100L
        /**
         * MAX_ALPHA is the animation scale, and ALPHA_MULTIPLIER caps the paint alpha: a full
         * value of 100 gives 100 * 150 / 100 = 150 out of 255.
         */
        const val MAX_ALPHA = 100
        const val ALPHA_MULTIPLIER = 150
    }

    /**
     * The view has no size yet at construction, so this rectangle starts empty until onMeasure or
     * onLayout fills it.
     */
    private var bounds = RectF(0f, 0f, width.toFloat(), height.toFloat())
    private val bounceInterpolator = BounceInterpolator()
    private val linearInterpolator = LinearInterpolator()
    private lateinit var animator: ValueAnimator
    private lateinit var paint: Paint
    var useBounceInterpolator: Boolean = true
    /**
     * Current animated value in 0..MAX_ALPHA; at 0 onDraw paints nothing.
     */
    private var alpha = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.BLACK
        context.theme.obtainStyledAttributes(attrs, R.styleable.FadeAnimationView, 0, 0).run {
            try {
                useBounceInterpolator = getBoolean(R.styleable.FadeAnimationView_use_bounce_interpolator, true)
            } finally {
                recycle()
            }
        }
        // The single start value is a placeholder; both start methods set the value range before
        // each start.
        animator = ValueAnimator.ofInt(MAX_ALPHA)
        animator.addUpdateListener { onAnimationUpdate(it) }
    }

    fun fadeIn() {
        post { startAnimation() }
    }

    fun fadeOut() {
        post { stopAnimation() }
    }

    fun startAnimation() {
        // A running fade-in is left alone so repeated calls don't restart it, while a running
        // fade-out (recognised by its duration) is replaced by a fresh fade-in.
        if (!animator.isRunning || animator.duration == FADE_OUT_DURATION) {
            animator.cancel()
            animator.duration = if (useBounceInterpolator) BOUNCE_DURATION else LINEAR_DURATION
            animator.setIntValues(0, MAX_ALPHA)
            animator.interpolator = if (useBounceInterpolator) bounceInterpolator else linearInterpolator
            animator.start()
        }
    }

    fun stopAnimation() {
        animator.cancel()
        // With alpha already 0 there is nothing to fade, so only a redraw is requested.
        if (alpha > 0) {
            animator.duration = FADE_OUT_DURATION
            animator.interpolator = linearInterpolator
            // Starting from the current alpha continues from wherever the fade-in stopped, e.g. 60
            // down to 0 within 100 ms.
            animator.setIntValues(alpha, 0)
            animator.start()
        }
        invalidate()
    }

    private fun onAnimationUpdate(animator: ValueAnimator) {
        // Frames arriving while the view is not visible are dropped, so alpha keeps its last
        // value.
        if (visibility == View.VISIBLE) {
            alpha = animator.animatedValue as Int
            invalidate()
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animator from invalidating a view that has left the window.
        animator.cancel()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (alpha > 0) {
            // Integer math, e.g. alpha 50 gives 50 * 150 / 100 = 75.
            paint.alpha = (alpha * ALPHA_MULTIPLIER / MAX_ALPHA)
            canvas.drawRect(bounds, paint)
        }
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
    }

}

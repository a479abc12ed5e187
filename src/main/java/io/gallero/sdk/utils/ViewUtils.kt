package io.gallero.sdk.utils

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import kotlin.math.min

/**
 * Provides helpers for image views and animations. computeFitScale rotates the image bounds and
 * then finds the largest uniform scale that fits them inside the view's padded content area; the
 * bitmap and drawable variants build those bounds from pixel or intrinsic sizes. saveViewState and
 * restoreViewState round-trip a view's transform and alpha through its tag as a six-float array.
 * The listener classes deliver one finish callback per animation run, and one subclass swaps in a
 * hardware layer for the run's duration.
 */
object ViewUtils {

    /**
     * Slots in the FloatArray that saveViewState writes and restoreViewState reads; the two must
     * agree.
     */
    private const val TRANSLATION_X_INDEX = 0
    private const val TRANSLATION_Y_INDEX = 1
    private const val SCALE_X_INDEX = 2
    private const val SCALE_Y_INDEX = 3
    private const val ROTATION_INDEX = 4
    private const val ALPHA_INDEX = 5

    val minScale = 0f
    val maxScale = 1f
    val defaultScale = 1f
    val initialRotation = 0f

    /**
     * Returning false from onCreateActionMode stops the action mode from starting.
     */
    var actionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem) = false

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {}

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false
    }

    @JvmStatic
    fun computeFitScale(view: View, rotation: Float, imageBounds: RectF): Float {
        // measure available view area
        val viewWidth = if (view.width != 0) view.width else view.measuredWidth
        // Falls back to the measured size when the view has not been laid out yet and its width or
        // height is still 0.
        val viewHeight = if (view.height != 0) view.height else view.measuredHeight
        val viewBounds = RectF(
            0f,
            0f,
            viewWidth - view.paddingLeft - view.paddingRight.toFloat(),
            viewHeight - view.paddingBottom - view.paddingTop.toFloat()
        )
        // rotate image bounds first, as this might cause distored(!) image aspect ratio
        val rotationMatrix = Matrix()
        rotationMatrix.setRotate(rotation, imageBounds.centerX(), imageBounds.centerY())
        // mapRect overwrites the caller's RectF in place. A 400x200 image rotated 90 degrees
        // becomes 200x400 bounds.
        rotationMatrix.mapRect(imageBounds)
        // compute matching scale
        val matrix = Matrix()
        matrix.setRectToRect(imageBounds, viewBounds, Matrix.ScaleToFit.FILL)
        val matrixValues = FloatArray(9)
        matrix.getValues(matrixValues)
        // The smaller axis scale keeps the aspect ratio. For a 1000x500 content area and 200x400
        // bounds, X is 5 and Y is 1.25, so the result is 1.25.
        return min(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSCALE_Y])
    }

    fun computeBitmapFitScale(
        bitmap: Bitmap?,
        view: View,
        rotation: Float
    ): Float {
        // With no bitmap, the scale is 1 and the view is not consulted.
        if (bitmap == null) {
            return defaultScale
        }
        val imageBounds = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        return computeFitScale(view, rotation, imageBounds)
    }

    fun computeDrawableFitScale(
        drawable: Drawable?,
        view: View,
        rotation: Float,
    ): Float {
        if (drawable == null) {
            return defaultScale
        }
        val imageBounds = RectF(
            0f,
            0f,
            drawable.intrinsicWidth.toFloat(),
            drawable.intrinsicHeight.toFloat()
        )
        return computeFitScale(view, rotation, imageBounds)
    }

    fun getVisibleRect(view: View): Rect {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return rect
    }

    fun runOnNextPreDraw(view: View, runnable: Runnable) {
        // The listener removes itself in finally, so the runnable runs once even if it throws.
        // Returning true lets that frame draw.
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                try {
                    runnable.run()
                } finally {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                }
                return true
            }
        })
    }

    @Throws(IllegalStateException::class)
    fun restoreViewState(view: View) {
        // A view without a tag is left unchanged. Any tag that is not a FloatArray throws.
        val tag = view.tag ?: return
        if (tag !is FloatArray) {
            throw IllegalStateException()
        }
        view.translationX = tag[TRANSLATION_X_INDEX]
        view.translationY = tag[TRANSLATION_Y_INDEX]
        view.scaleX = tag[SCALE_X_INDEX]
        view.scaleY = tag[SCALE_Y_INDEX]
        view.rotation = tag[ROTATION_INDEX]
        view.alpha = tag[ALPHA_INDEX]
    }

    fun saveViewState(view: View) {
        // Six floats, one for each index constant. Any existing tag is replaced.
        val tag = FloatArray(ALPHA_INDEX + 1)
        tag[TRANSLATION_X_INDEX] = view.translationX
        tag[TRANSLATION_Y_INDEX] = view.translationY
        tag[SCALE_X_INDEX] = view.scaleX
        tag[SCALE_Y_INDEX] = view.scaleY
        tag[ROTATION_INDEX] = view.rotation
        tag[ALPHA_INDEX] = view.alpha
        view.tag = tag
    }

    open class EndOnceAnimatorListener : Animator.AnimatorListener {

        private var hasEnded: Boolean = false

        /**
         * method is allowed to be called only once!
         */
        open fun onAnimationFinished(animation: Animator) {
            // NOP
        }

        override fun onAnimationCancel(animation: Animator) {
            // NOP
        }

        override fun onAnimationEnd(animation: Animator) {
            if (hasEnded) {
                return
            }
            // The subclass hook runs before the flag is set, so repeated end events within one run
            // call it only once.
            onAnimationFinished(animation)
            hasEnded = true
        }

        override fun onAnimationRepeat(animation: Animator) {
            // NOP
        }

        override fun onAnimationStart(animation: Animator) {
            // Re-arms the guard so that a reused animator reports the end of each run.
            hasEnded = false
        }
    }

    class LayerTypeAnimatorListener(
        private val view: View
    ) : EndOnceAnimatorListener() {

        /**
         * Captured at construction, so the view is restored to the layer type it had when this
         * listener was created, not at animation start.
         */
        private val originalLayerType: Int = view.layerType

        override fun onAnimationFinished(animation: Animator) {
            view.setLayerType(originalLayerType, null)
        }

        /**
         * Calls super so hasEnded is re-armed, and every run of this instance restores the layer
         * type.
         */
        override fun onAnimationStart(animation: Animator) {
            super.onAnimationStart(animation)
            // use HW layer for animation
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
    }

}

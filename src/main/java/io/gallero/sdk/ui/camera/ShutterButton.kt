/*
 * Draws a shutter control from the shutter_button layout with two alternative buttons: an auto
 * button of two counter-rotating images and a manual button with one image. The constructor
 * applies colors, the manual image and the starting mode from XML attributes, then builds two
 * infinite rotation animators without starting them. switchToAuto and switchToManual change mode,
 * swap the visible button and start or cancel the rotation. Detaching cancels any running
 * rotation, and onSizeChanged keeps an oval outline sized to the view.
 */
package io.gallero.sdk.ui.camera

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import gallero.common.R

class ShutterButton(context: Context, attrs: AttributeSet): FrameLayout(context, attrs) {

    companion object {
        /**
         * Time in ms for one full turn; the outer ring turns slower than the inner one.
         */
        private const val OUTER_ROTATION_DURATION_MS = 3600
        private const val INNER_ROTATION_DURATION_MS = 2500

        private val DEFAULT_MODE = ShutterMode.Auto
    }

    /**
     * The mode of the shutter button.
     */
    enum class ShutterMode(val attrValue: Int) {
        /**
         * attrValue is the integer held by the shutterButtonDefaultMode attribute, which init
         * matches against.
         */
        Auto(0),
        Manual(1),
        ;
    }

    private val autoOuterImage: ImageView
    private val autoInnerImage: ImageView
    private val manualImage: ImageView

    private val autoButton: View
    private val manualButton: View

    private var mode: ShutterMode

    private val innerRotationAnimator: ObjectAnimator
    private val outerRotationAnimator: ObjectAnimator

    init {
        val inflater = LayoutInflater.from(context)

        // attachToRoot is true, so the inflated views become children of this FrameLayout and the
        // findViewById calls below can reach them.
        inflater.inflate(R.layout.shutter_button, this, true)
        autoOuterImage = findViewById(R.id.take_picture_auto_outer)
        autoInnerImage = findViewById(R.id.take_picture_auto_inner)
        manualImage = findViewById(R.id.take_picture_manual)
        autoButton = findViewById(R.id.takePictureAutoBtn)
        manualButton = findViewById(R.id.takePictureManualBtn)

        // read properties
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ShutterButton,
            0,
            0
        )
        try {
            a.getDrawable(R.styleable.ShutterButton_shutterButtonManualImage)?.let {
                setManualButtonDrawable(it)
            }
            // A color of 0 counts as unset because 0 is also the default, so a fully transparent
            // color from XML is never applied.
            a.getColor(R.styleable.ShutterButton_shutterButtonManualOuterColor, 0).takeIf { it != 0 }?.let {
                setShutterButtonManualOuterColor(it)
            }
            a.getColor(R.styleable.ShutterButton_shutterButtonManualInnerColor, 0).takeIf { it != 0 }?.let {
                setShutterButtonManualInnerColor(it)
            }
            a.getColor(R.styleable.ShutterButton_shutterButtonAutoOuterColor, 0).takeIf { it != 0 }?.let {
                setShutterButtonAutoOuterColor(it)
            }
            a.getColor(R.styleable.ShutterButton_shutterButtonAutoInnerColor, 0).takeIf { it != 0 }?.let {
                setShutterButtonAutoInnerColor(it)
            }
            val defaultModeAttr = a.getInt(R.styleable.ShutterButton_shutterButtonDefaultMode, DEFAULT_MODE.attrValue)
            // An unknown value such as 5 matches no entry, so find returns null and the mode falls
            // back to Auto.
            mode = ShutterMode.values().find { it.attrValue == defaultModeAttr } ?: DEFAULT_MODE
            updateButtonVisibility()
        } finally {
            // In finally so the TypedArray is recycled even if a setter throws, for example when a
            // background is not a GradientDrawable.
            a.recycle()
        }

        // The inner image goes from 0 to 360 degrees and the outer from 360 to 0, so they turn in
        // opposite directions at constant speed.
        innerRotationAnimator = ObjectAnimator.ofFloat(autoInnerImage, "rotation", 0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = INNER_ROTATION_DURATION_MS.toLong()
            interpolator = LinearInterpolator()
        }
        outerRotationAnimator = ObjectAnimator.ofFloat(autoOuterImage, "rotation", 360f, 0f).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            duration = OUTER_ROTATION_DURATION_MS.toLong()
            interpolator = LinearInterpolator()
        }
    }

    internal fun startAnimations() {
        innerRotationAnimator.start()
        outerRotationAnimator.start()
    }

    internal fun stopAnimations() {
        // cancel leaves each image at its current angle rather than resetting it to zero.
        innerRotationAnimator.cancel()
        outerRotationAnimator.cancel()
    }

    internal fun updateButtonVisibility() {
        when(mode) {
            ShutterMode.Auto -> {
                manualButton.visibility = View.GONE
                autoButton.visibility = View.VISIBLE
            }
            ShutterMode.Manual -> {
                manualButton.visibility = View.VISIBLE
                autoButton.visibility = View.GONE
            }
        }
    }

    fun switchToAuto() {
        mode = ShutterMode.Auto
        updateButtonVisibility()
        startAnimations()
    }

    fun switchToManual() {
        mode = ShutterMode.Manual
        updateButtonVisibility()
        stopAnimations()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This class does not restart the animators on reattach; switchToAuto has to be called
        // again.
        if (innerRotationAnimator.isRunning) {
            innerRotationAnimator.cancel()
        }
        if (outerRotationAnimator.isRunning) {
            outerRotationAnimator.cancel()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Replaces any other outline provider once; later size changes only update the stored
        // width and height.
        if (outlineProvider == null || outlineProvider !is ShutterOutline) {
            outlineProvider = ShutterOutline(w, h)
        }
        (outlineProvider as ShutterOutline).width = w
        (outlineProvider as ShutterOutline).height = h
    }

    fun setManualButtonDrawable(drawable: Drawable) {
        manualImage.setImageDrawable(drawable)
    }

    @TargetApi(21)
    inner class ShutterOutline(var width: Int, var height: Int) : ViewOutlineProvider() {
        /**
         * The oval fills the view's bounds: 200 by 200 gives a circle, 200 by 100 an ellipse.
         */
        override fun getOutline(view: View, outline: Outline) {
            outline.setOval(0, 0, width, height)
        }
    }

    /**
     * Tints both rotating images with one color; the auto outer color fills the button background
     * instead.
     */
    fun setShutterButtonAutoInnerColor(@ColorInt color: Int) {
        autoOuterImage.setColorFilter(color)
        autoInnerImage.setColorFilter(color)
    }

    /**
     * mutate keeps this recolor from changing other views that share the drawable; a background
     * that is not a GradientDrawable throws ClassCastException.
     */
    fun setShutterButtonAutoOuterColor(@ColorInt color: Int) {
        (autoButton.background as GradientDrawable).mutate().let {
            (it as GradientDrawable).setColor(color)
        }
    }

    fun setShutterButtonManualInnerColor(@ColorInt color: Int) {
        manualImage.setColorFilter(color)
    }

    fun setShutterButtonManualOuterColor(@ColorInt color: Int) {
        (manualButton.background as GradientDrawable).mutate().let {
            (it as GradientDrawable).setColor(color)
        }
    }
}

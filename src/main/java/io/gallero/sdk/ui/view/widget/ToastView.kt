package io.gallero.sdk.ui.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import sdkresources.R

/**
 * A toast view that shows a small portion of text and stays visible for a time period.
 */
class ToastView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Auto hide delays.
     */
    enum class Duration {
        /**
         * Quick disappearance (delay = [shortDelay]).
         */
        SHORT,

        /**
         * Long delay (delay is [longDelay]).
         */
        LONG
    }

    private val textView: TextView

    /**
     * The actual Runnable that will hide this ToastView after the delay.
     */
    private val hideRunnable = Runnable { hideToast(this@ToastView) }

    init {
        inflate(context, R.layout.gallero_sdk_view_toast, this)

        textView = findViewById(R.id.gallero_sdk_view_toast_text)

        // The drawable is set before the tint below, so the tint colors this background.
        textView.setBackgroundResource(R.drawable.camera_hint_bg)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToastView)
        try {
           // Get background color from styles
            val backgroundTintColor = typedArray.getColor(
                R.styleable.ToastView_toast_text_background,
                ContextCompat.getColor(context, R.color.gallero_sdk_toast_view_color)
            )

            val textColor = typedArray.getColor(
                R.styleable.ToastView_toast_text_color,
                ContextCompat.getColor(context, R.color.gallero_sdk_textColorPrimary)
            )

            textView.backgroundTintList = ColorStateList.valueOf(backgroundTintColor)
            textView.setTextColor(textColor)
        } finally {
            // The finally block returns the TypedArray even if reading a color throws.
            typedArray.recycle()
        }
        // The toast starts hidden until show is called.
        visibility = GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending hide once the view leaves the window. A toast shown at that moment
        // keeps VISIBLE.
        removeCallbacks(hideRunnable)
    }

    private fun hideToast(toastView: ToastView) {
        toastView.visibility = GONE

    }

    /**
     * Show the given text on the screen.
     *
     * @param text The text to show.
     * @param duration The visibility duration.
     */
    fun show(text: String, duration: Duration) {
        textView.text = text
        visibility = VISIBLE
        // Remove any pending hide-requests:
        removeCallbacks(hideRunnable)
        // Register new hide-request:
        val delay = when (duration) {
            Duration.SHORT -> shortDelay
            Duration.LONG -> longDelay
        }
        // Each show restarts the timer. The earlier pending hide was removed above, so a previous
        // call cannot hide the newer text early. SHORT hides after 4,000 ms.
        postDelayed(hideRunnable, delay)
    }

    /**
     * Allows to change the default text color.
     * @param color The color that will be applied to the Toast view
     */
    fun setTextColor(@ColorInt color: Int) {
        textView.setTextColor(color)
    }

    /**
     * Allows to change the default toast background color.
     * @param color The color that will be applied as a background to the Toast view
     */
    fun setToastBackgroundColor(@ColorInt color: Int) {
        textView.backgroundTintList = ColorStateList.valueOf(color)
    }

    companion object {
        /**
         * Both delays are in milliseconds, passed directly to postDelayed.
         */
        const val shortDelay = 4_000L
        const val longDelay = 7_000L
    }
}

/*
 * View helpers for visibility, click and touch handling, colors and theme resources. hide, show
 * and setVisible write visibility only when it differs, and hiding means GONE. Debounced and
 * multi-click listeners keep their timing state inside the listener object each call installs, so
 * that state belongs to one view and replaces any earlier click listener. Touch helpers share one
 * lambda type, which lets the parent-forwarding object plug into the generic touch listener.
 */
package de.torvonia.amg.base.core.extensions

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.shape.MaterialShapeDrawable

fun View.toggleVisibility() {
    // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE.
    visibility = if(visibility == View.VISIBLE) View.GONE else View.VISIBLE
}

// Only touches the visibility if it actually differs from the current one
private fun View.setVisibilityIfChanged(newVisibility: Int) {
    if (visibility == newVisibility) return
    visibility = newVisibility
}

fun View.doOnGlobalLayout(action: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener first makes the action run for one layout pass only.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    })
}

@ColorInt
fun View.getBackgroundColor():Int? {
    // Material shape backgrounds report their fill list's default color and plain color drawables
    // their color; any other or missing background gives null.
    return when (val drawable = background) {
        is MaterialShapeDrawable -> drawable.fillColor?.defaultColor
        is ColorDrawable -> drawable.color
        else -> null
    }
}

@ColorInt
fun View.resolveColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

fun ViewGroup.getStringRes(@StringRes resId: Int): String {
    return context.getString(resId)
}

/**
 * Returns `true` if the [View] cannot scroll up any further, i.e. it is at the top. `false` otherwise.
 */
fun View.isScrolledToTop(): Boolean {
    return !canScrollVertically(-1)
}

fun View.hide() {
    setVisibilityIfChanged(View.GONE)
}

fun View.show() {
    setVisibilityIfChanged(View.VISIBLE)
}

fun View.setDebouncedClickListener(intervalMillis: Long = 1000L, action: () -> Unit) {
    val debouncedListener = object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val currentTime = SystemClock.elapsedRealtime()
            // If not enough time has passed since the last click, ignore this click.
            if (currentTime - lastClickTime < intervalMillis) return

            action()
            // The time is stored only for accepted clicks, so the interval counts from the last
            // action: taps at t, t+600 and t+1100 ms run the action at t and t+1100.
            lastClickTime = currentTime
        }
    }
    setOnClickListener(debouncedListener)
}

fun List<View>.setDebouncedClickListeners(action: () -> Unit) {
    // Each view gets its own timer with the default 1000 ms interval.
    forEach { it.setDebouncedClickListener { action() } }
}

fun View.setFocusChangeListener(executionStub: (view: View, hasFocus: Boolean) -> Unit) {
    setOnFocusChangeListener { view, hasFocus ->
        executionStub.invoke(view, hasFocus)
    }
}

fun View.setOnLongClick(action: () -> Unit) {
    setOnLongClickListener {
        action.invoke()
        // Returning true reports the long press as handled.
        true
    }
}

fun View.setMultiClickListener(requiredClicks: Int = 7, action: () -> Unit) {
    val multiClickListener = object : View.OnClickListener {
        private var clickCount = 0
        private var lastClickTime: Long = 0
        private val timeBetweenClicks = 3_000L

        override fun onClick(v: View?) {
            val currentTime = SystemClock.elapsedRealtime()
            // A series starts on the first tap or after more than 3 s since the series' first tap,
            // since lastClickTime is set only here; with 7 required, all 7 taps must fall within 3
            // s of the first.
            if (lastClickTime == 0L || currentTime - lastClickTime > timeBetweenClicks) {
                lastClickTime = currentTime
                clickCount = 1
            } else {
                clickCount++
            }
            // Equality fires once per series; further taps push the count past the target without
            // repeating the action.
            if (clickCount == requiredClicks) {
                action()
            }
        }
    }
    setOnClickListener(multiClickListener)
}

@SuppressLint("ClickableViewAccessibility")
fun View.setTouchListener(
    onlyOnActionUp: Boolean = false,
    executionStub: (view: View, event: MotionEvent) -> Boolean ) {

    setOnTouchListener { v, event ->

        val consumed =
            if (onlyOnActionUp) {
                // Other events return false, so the view's own touch handling still receives them.
                if (event.action == MotionEvent.ACTION_UP) {
                    executionStub(v, event)
                } else false
            } else {
                executionStub(v, event)
            }
        consumed
    }
}

// Forwards the touch event to the parent view first, then lets the view itself handle it
internal object ParentForwardingTouchListener : ((View, MotionEvent) -> Boolean) {
    override fun invoke(view: View, event: MotionEvent): Boolean {
        if (view.parent != null && view.parent is View) {
            (view.parent as View).onTouchEvent(event)
        }
        return view.onTouchEvent(event)
    }
}

fun View.setParentForwardingTouch(enabled: Boolean = false) {
    // The flag becomes onlyOnActionUp: by default every event is forwarded, with true only
    // ACTION_UP.
    setTouchListener(enabled, ParentForwardingTouchListener)
}

fun View.setSelectableForeground() {
    val value = TypedValue()
    // Resolving references yields the drawable resource id behind the theme's selectable
    // background.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
    foreground = ContextCompat.getDrawable(context, value.resourceId)
}

fun View.setVisible(visible: Boolean = true) {
    // false always hides with GONE, never INVISIBLE.
    if (visible) setVisibilityIfChanged(View.VISIBLE) else hide()
}

/**
 * A view that only makes room, such as the toolbar spacer, is left out for screen readers.
 */
fun View.setupForAccessibility() {
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
}

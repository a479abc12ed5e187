package de.torvonia.amg.base.core.extensions

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat

/**
 * Scrolls the view back to its top left corner.
 */
fun View.scrollToTop() {
    scrollTo(0, 0)
}

/**
 * Lets the view hand its scrolling on to a scrolling parent, so a list or form inside another
 * scrolling container scrolls as one.
 */
fun View.setNestedScrolling(enabled: Boolean = true) {
    ViewCompat.setNestedScrollingEnabled(this, enabled)
}

/**
 * Makes a read-only text focusable, so a screen reader can step onto it.
 */
fun TextView.setTextFocusable() {
    isFocusable = true
}

package de.torvonia.amg.base.core.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

@Suppress("MagicNumber")
const val KEYBOARD_HEIGHT_RATIO = 0.15

/**
 * Hide the soft keyboard from an activity taking the current focused view
 */
fun Activity.hideKeyboard() = currentFocus?.hideSoftInput()

/**
 * Hide the soft keyboard from a view
 */
fun View.hideSoftInput() {
    // The safe cast leaves this null when the service is missing or of another type, so hiding
    // becomes a no-op instead of throwing.
    val inputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(this.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}

/**
 * Show the soft keyboard from an activity taking the current focused view
 */
fun Activity.showKeyboard(focusedView: View? = currentFocus) = focusedView?.showSoftInput()

/**
 * Show the soft keyboard from a view
 */
fun View.showSoftInput() {
    val inputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/*
 * Receives touch, key and view-attach callbacks, each with an empty default body, so implementers
 * override only what they need.
 */
package de.torvonia.amg.base.core.domain

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

interface TouchInterceptor {
    fun onTouchEvent(
        context: Context,
        event: MotionEvent?,
    ) {}

    fun onKeyEvent(
        context: Context,
        event: KeyEvent?,
    ) {}
    fun onViewAttached(view: View) {}
}

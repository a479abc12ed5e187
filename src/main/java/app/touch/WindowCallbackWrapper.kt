/*
 * Wraps an existing Window.Callback so that each callback goes straight to the delegate and
 * returns its result unchanged. Key and touch events are first handed to the key and touch
 * dispatchers. Only dispatchKeyEvent and dispatchTouchEvent add that step; generic motion,
 * trackball and key shortcut events go to the delegate alone. The dispatchers run before the
 * delegate, whether or not it consumes the event, so they see every key and touch event that
 * passes through this callback.
 */
package app.touch

import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import de.torvonia.amg.userinteraction.event.KeyEventDispatcher
import de.torvonia.amg.userinteraction.event.TouchEventDispatcher

/**
 * This Window.Callback implementation acts as a wrapper to another Window.Callback
 * whose key and touch events are also forwarded to the [KeyEventDispatcher] and [TouchEventDispatcher].
 */
class WindowCallbackWrapper(private val delegate: Window.Callback) : Window.Callback {
    /**
     * Generic motion events such as hover and scroll are not given to TouchEventDispatcher, so
     * they stay invisible to it.
     */
    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        return delegate.dispatchGenericMotionEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Runs before the delegate so the dispatcher still sees events the delegate consumes; only
        // the delegate's result decides whether the event counts as handled.
        KeyEventDispatcher.dispatch(event)
        return delegate.dispatchKeyEvent(event)
    }

    /**
     * Shortcut key events skip KeyEventDispatcher and reach only the delegate.
     */
    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
        return delegate.dispatchKeyShortcutEvent(event)
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
        return delegate.dispatchPopulateAccessibilityEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Same order as for key events: the dispatcher observes the event first, and the
        // delegate's return value is passed back unchanged.
        TouchEventDispatcher.dispatch(event)
        return delegate.dispatchTouchEvent(event)
    }

    /**
     * Trackball events are MotionEvents too, but they are not forwarded to TouchEventDispatcher.
     */
    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
        return delegate.dispatchTrackballEvent(event)
    }

    override fun onActionModeFinished(mode: ActionMode?) {
        delegate.onActionModeFinished(mode)
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        delegate.onActionModeStarted(mode)
    }

    /**
     * Lifecycle and menu callbacks pass through untouched; the wrapper keeps no state beyond the
     * delegate.
     */
    override fun onAttachedToWindow() {
        delegate.onAttachedToWindow()
    }

    override fun onContentChanged() {
        delegate.onContentChanged()
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return delegate.onCreatePanelMenu(featureId, menu)
    }

    override fun onCreatePanelView(featureId: Int): View? {
        return delegate.onCreatePanelView(featureId)
    }

    override fun onDetachedFromWindow() {
        delegate.onDetachedFromWindow()
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        return delegate.onMenuItemSelected(featureId, item)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        return delegate.onMenuOpened(featureId, menu)
    }

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        delegate.onPanelClosed(featureId, menu)
    }

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
        return delegate.onPreparePanel(featureId, view, menu)
    }

    override fun onSearchRequested(): Boolean {
        return delegate.onSearchRequested()
    }

    /**
     * Each overload forwards on its own, so the delegate receives whichever form the window calls.
     */
    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
        return delegate.onSearchRequested(searchEvent)
    }

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
        delegate.onWindowAttributesChanged(attrs)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        delegate.onWindowFocusChanged(hasFocus)
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
        return delegate.onWindowStartingActionMode(callback)
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        return delegate.onWindowStartingActionMode(callback, type)
    }
}

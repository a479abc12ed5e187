package de.torvonia.amg.base.core.extensions

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

/**
 * Returns the layout inflater matching the context of this [ViewGroup]
 */
val ViewGroup.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this.context)

/**
 * Defines a touch listener on the current view.
 * The [action] is executed for every [MotionEvent] that is not delivered through a window obscuring this view.
 *
 * @param [action] the action to execute in case of a valid touch.
 */
fun View.setTouchAction(action: () -> Unit) {
    // Obscured touches are filtered by the framework first; the flag test below also rejects any
    // obscured event that still reaches the listener.
    filterTouchesWhenObscured = true
    // This tests (flags and FLAG_WINDOW_IS_OBSCURED) == 0; action runs only when that holds, and the same boolean is returned.
    setTouchListener(
        onlyOnActionUp = true,
        executionStub = { _, motionEvent ->
            val accepted = (motionEvent.flags and MotionEvent.FLAG_WINDOW_IS_OBSCURED) == 0
            if (accepted) action()
            accepted
        }
    )
}

/**
 * Defines the touch action of [setTouchAction] for each view in the current list.
 *
 * @param [action] the action to execute in case of a valid touch.
 */
fun List<View>.setTouchActionAll(action: () -> Unit) {
    // Every view gets its own listener, but they all share this one action.
    forEach { it.setTouchAction(action) }
}

/**
 * Inflates a layout using [resource].
 */
fun ViewGroup.inflate(@LayoutRes resource: Int, attachToRoot: Boolean = false): View =
    layoutInflater.inflate(resource, this, attachToRoot)

/**
 * Inflates a view binding using [viewBindingInflator].
 */
fun <T: ViewBinding> ViewGroup.inflateBinding(
    viewBindingInflator: (layoutInflater: LayoutInflater, container: ViewGroup, attachToRoot: Boolean) -> T
): T =
    viewBindingInflator(LayoutInflater.from(this.context), this, false)


/**
 * Whether the [MotionEvent] flag is set
 */
fun MotionEvent.isFlagSet() = flags == 1

/*
 * Animation presets for fragment transactions and a hook for the end of a Transition.
 */
package de.torvonia.amg.base.core.extensions

import androidx.fragment.app.FragmentTransaction
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import de.torvonia.amg.R
/**
 * Returns the same Transition for chaining. This code never removes the listener, so action fires
 * at each end of the transition.
 */
inline fun Transition.onTransitionEnd(crossinline action: () -> Unit): Transition {
    addListener(
        object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                action()
            }
        }
    )
    return this
}

/**
 * The same fade pair serves both forward and pop transitions.
 */
fun FragmentTransaction.withFadeAnimation(): FragmentTransaction =
    setCustomAnimations(
        R.anim.fade_in,
        R.anim.fade_out,
        R.anim.fade_in,
        R.anim.fade_out
    )

/**
 * Popping reverses the direction, so content returns from the left.
 */
fun FragmentTransaction.withSlideAnimation(): FragmentTransaction =
    setCustomAnimations(
        R.anim.slide_in_right, // enter
        R.anim.slide_out_left, // exit
        R.anim.slide_in_left,  // popEnter
        R.anim.slide_out_right // popExit
    )

/*
 * Finds an activity's root layout view, taken as the only child of the android.R.id.content
 * container.
 */
package de.torvonia.amg.base.core.viewbinding

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity

object ContentViewFinder {

    fun findContentView(activity: ComponentActivity): View {
        val container = activity.findViewById<ViewGroup>(android.R.id.content)
            ?: throw IllegalStateException("Activity has no content view")
        // Exactly one child is accepted; zero or several children throw IllegalStateException
        // rather than guessing which view to bind.
        return when (container.childCount) {
            0 -> throw IllegalStateException("Content view has no children. Provide root view explicitly")
            1 -> container.getChildAt(0)
            else -> throw IllegalStateException("More than one child view found in Activity content view")
        }
    }
}

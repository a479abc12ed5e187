/*
 * Creates an activity binding delegate that runs the factory on first access, passing rootView
 * when one is given, else ContentViewUtil.getRootView(activity).
 */
package de.torvonia.common.core.android.viewbinding

import android.view.View
import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding

fun <A : ComponentActivity, T : ViewBinding> ComponentActivity.viewBinding(
        viewBindingFactory: (View) -> T,
        rootView: View? = null
): ViewBindingDelegate<A, T> {
    return ActivityViewBindingDelegate { activity: A ->
        val view = rootView ?: ContentViewUtil.getRootView(activity)
        viewBindingFactory(view)
    }
}

/*
 * Creates an activity binding delegate that builds the binding from the given root view or, if
 * none is given, from the content container's single child.
 */
package de.torvonia.amg.base.core.viewbinding

import de.torvonia.common.core.android.viewbinding.ViewBindingDelegate
import android.view.View
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

fun <A : ComponentActivity, T : ViewBinding> ComponentActivity.viewBinding(
    viewBindingFactory: (View) -> T,
    viewBindingRootId: View? = null
): ViewBindingDelegate<A, T> = ActivityViewBindingDelegate {
    // Without an explicit root, this throws unless the content container holds exactly one child.
    val rootView = viewBindingRootId ?: ContentViewFinder.findContentView(it)
    viewBindingFactory(rootView)
}

/*
 * Creates a fragment binding delegate; requireView throws IllegalStateException if the binding is
 * built while the fragment has no view.
 */
package de.torvonia.amg.base.core.viewbinding

import de.torvonia.common.core.android.viewbinding.ViewBindingDelegate
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <F : Fragment, T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T,
): ViewBindingDelegate<F, T> = FragmentViewBindingDelegate {
    viewBindingFactory(it.requireView())
}

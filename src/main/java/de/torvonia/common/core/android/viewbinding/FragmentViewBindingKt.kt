/*
 * Creates a fragment binding delegate that binds requireView() on first access, so reading the
 * property while the fragment has no view throws.
 */
package de.torvonia.common.core.android.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <F : Fragment, T : ViewBinding> Fragment.viewBinding(
        viewBindingFactory: (View) -> T
): ViewBindingDelegate<F, T> {
    return FragmentViewBindingDelegate { fragment: F ->
        val view = fragment.requireView()
        viewBindingFactory(view)
    }
}

/*
 * Scopes the binding to the fragment's view lifecycle, so it is dropped whenever the view is
 * destroyed and rebuilt on the next access.
 */
package de.torvonia.common.core.android.viewbinding

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class FragmentViewBindingDelegate<F : Fragment, T : ViewBinding>(viewBinder: (F) -> T) : ViewBindingDelegate<F, T>(viewBinder) {
    override fun getLifecycleOwner(owner: F): LifecycleOwner = owner.viewLifecycleOwner
}

/*
 * View binding delegate for fragments that uses the fragment's view lifecycle owner, because a
 * fragment's view can be destroyed and recreated while the fragment lives.
 */
package de.torvonia.amg.base.core.viewbinding

import de.torvonia.common.core.android.viewbinding.ViewBindingDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

internal class FragmentViewBindingDelegate<F : Fragment, T : ViewBinding>(
    viewBinder: (F) -> T,
) : ViewBindingDelegate<F, T>(viewBinder) {

    override fun getLifecycleOwner(owner: F): LifecycleOwner = owner.viewLifecycleOwner
}

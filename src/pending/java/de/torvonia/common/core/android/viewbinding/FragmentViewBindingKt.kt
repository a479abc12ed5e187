package de.torvonia.common.core.android.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import x2.c_2

fun <F : Fragment, T : c_2> Fragment.viewBinding(
        viewBindingFactory: (View) -> T
): ViewBindingDelegate<F, T> {
    return FragmentViewBindingDelegate { fragment: F ->
        val view = fragment.requireView()
        viewBindingFactory(view)
    }
}

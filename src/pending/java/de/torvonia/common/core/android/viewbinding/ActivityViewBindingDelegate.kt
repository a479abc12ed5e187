package de.torvonia.common.core.android.viewbinding

import androidx.core.app.ComponentActivity
import x2.c_2

class ActivityViewBindingDelegate<A : ComponentActivity, T : c_2>(viewBinder: (A) -> T) : ViewBindingDelegate<A, T>(viewBinder) {
    /**
     * The activity is its own lifecycle owner, so the binding lives until the activity is
     * destroyed.
     */
    override fun getLifecycleOwner(owner: A): A = owner
}

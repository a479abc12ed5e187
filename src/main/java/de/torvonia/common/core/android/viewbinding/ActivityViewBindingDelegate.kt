/*
 * Ties the cached binding to the activity's own lifecycle, clearing it once the activity is
 * destroyed.
 */
package de.torvonia.common.core.android.viewbinding

import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding

class ActivityViewBindingDelegate<A : ComponentActivity, T : ViewBinding>(viewBinder: (A) -> T) : ViewBindingDelegate<A, T>(viewBinder) {
    override fun getLifecycleOwner(owner: A): A = owner
}

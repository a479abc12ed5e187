/*
 * View binding delegate for activities, where the activity itself serves as the lifecycle owner
 * given to the base delegate.
 */
package de.torvonia.amg.base.core.viewbinding

import de.torvonia.common.core.android.viewbinding.ViewBindingDelegate
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

internal class ActivityViewBindingDelegate<A : ComponentActivity, T : ViewBinding>(
    viewBinder: (A) -> T,
) : ViewBindingDelegate<A, T>(viewBinder) {

    override fun getLifecycleOwner(owner: A): A = owner
}

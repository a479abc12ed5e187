/*
 * Wraps a fragment as a function that returns that same fragment on each call.
 */
package io.gallero.sdk.ui.view.workflow

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

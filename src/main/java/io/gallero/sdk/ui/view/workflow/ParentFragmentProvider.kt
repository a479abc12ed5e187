/*
 * Returns the fragment given at construction on every call, as a supplier function.
 */
package io.gallero.sdk.ui.view.workflow

import androidx.fragment.app.Fragment

class ParentFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}

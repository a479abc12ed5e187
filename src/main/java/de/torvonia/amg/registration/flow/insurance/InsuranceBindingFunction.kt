/*
 * Binds an inflated view to the generated insurance-screen binding; the insurance fragment hands
 * it to its viewBinding delegate.
 */
package de.torvonia.amg.registration.flow.insurance

import android.view.View
import de.torvonia.amg.registration.databinding.FragmentRegistrationInsuranceBinding

internal object InsuranceBindingFunction : (View) -> FragmentRegistrationInsuranceBinding {
    override fun invoke(view: View) = FragmentRegistrationInsuranceBinding.bind(view)
}

/*
 * Declares the entry point, installed in Hilt's FragmentComponent, through which an
 * InsuranceFragment gets its members injected.
 */
package de.torvonia.amg.registration.flow.insurance;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = InsuranceFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface RegistrationInsuranceFragmentComponent {
  void injectRegistrationInsuranceFragment(InsuranceFragment registrationFragment);
}

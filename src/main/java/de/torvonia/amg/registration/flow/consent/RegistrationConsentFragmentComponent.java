/*
 * Declares the entry point, installed in Hilt's FragmentComponent, through which a
 * RegistrationConsentFragment receives its injected members.
 */
package de.torvonia.amg.registration.flow.consent;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = RegistrationConsentFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface RegistrationConsentFragmentComponent {
  void injectRegistrationConsentFragment(RegistrationConsentFragment registrationFragment);
}

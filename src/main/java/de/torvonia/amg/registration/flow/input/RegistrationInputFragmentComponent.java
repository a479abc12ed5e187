/*
 * Declares the entry point, installed in Hilt's FragmentComponent, that injects the members of a
 * RegistrationInputFragment.
 */
package de.torvonia.amg.registration.flow.input;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = RegistrationInputFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface RegistrationInputFragmentComponent {
  void injectRegistrationInputFragment(RegistrationInputFragment registrationFragment);
}

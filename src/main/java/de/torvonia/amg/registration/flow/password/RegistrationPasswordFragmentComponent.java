/*
 * Hilt entry point installed in FragmentComponent. RegistrationPasswordFragmentBase.inject casts
 * its component to this type to have RegistrationPasswordFragment's injected fields filled.
 */
package de.torvonia.amg.registration.flow.password;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = RegistrationPasswordFragment.class
)
public interface RegistrationPasswordFragmentComponent {
  /**
   * Injects {@link RegistrationPasswordFragment}.
   */
  void inject(RegistrationPasswordFragment registrationPasswordFragment);
}

/*
 * Hilt entry point installed in FragmentComponent. RegistrationPhoneInputFragmentBase.inject casts
 * its component to this type to have PhoneInputFragment's fields filled.
 */
package de.torvonia.amg.registration.flow.phone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = PhoneInputFragment.class
)
public interface RegistrationPhoneInputFragmentComponent {
  /**
   * Injects {@link PhoneInputFragment}.
   */
  void inject(PhoneInputFragment registrationPhoneInputFragment);
}

/*
 * Hilt entry point installed in FragmentComponent. RegistrationMethodFragmentBase.inject casts its
 * component to this type and passes the fragment in so its injected fields get set.
 */
package de.torvonia.amg.registration.flow.method;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = RegistrationMethodFragment.class
)
public interface RegistrationMethodFragmentComponent {
  /**
   * Injects {@link RegistrationMethodFragment}.
   */
  void inject(RegistrationMethodFragment registrationMethodFragment);
}

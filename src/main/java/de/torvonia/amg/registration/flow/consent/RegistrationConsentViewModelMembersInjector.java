/*
 * Performs member injection on an existing RegistrationConsentViewModel; its only step is
 * MvvmBaseMembersInjector.injectInitialize, the same call RegistrationConsentViewModelFactory
 * makes after construction.
 */
package de.torvonia.amg.registration.flow.consent;

import dagger.internal.QualifierMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class RegistrationConsentViewModelMembersInjector implements MembersInjector<RegistrationConsentViewModel> {
  @Override
  public void injectMembers(RegistrationConsentViewModel instance) {
    MvvmBaseMembersInjector.injectInitialize(instance);
  }

  public static MembersInjector<RegistrationConsentViewModel> create() {
    return new RegistrationConsentViewModelMembersInjector();
  }
}

package de.torvonia.amg.registration.flow.consent;

import dagger.internal.r_2;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import p6.g_2;

/**
 * Injects only the shared base members through MvvmBaseMembersInjector.
 */
@dagger.internal.e_2
@r_2
public final class RegistrationConsentViewModelMembersInjector implements g_2<RegistrationConsentViewModel> {
  @Override
  public void injectMembers(RegistrationConsentViewModel instance) {
    MvvmBaseMembersInjector.injectViewModel(instance);
  }

  public static g_2<RegistrationConsentViewModel> create() {
    return new RegistrationConsentViewModelMembersInjector();
  }
}

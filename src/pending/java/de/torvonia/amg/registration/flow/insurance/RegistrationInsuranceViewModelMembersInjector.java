package de.torvonia.amg.registration.flow.insurance;

import dagger.internal.r_2;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import p6.g_2;

/**
 * Injects only the shared base members through MvvmBaseMembersInjector, nothing specific to this
 * view model.
 */
@dagger.internal.e_2
@r_2
public final class RegistrationInsuranceViewModelMembersInjector implements g_2<RegistrationInsuranceViewModel> {
  @Override
  public void injectMembers(RegistrationInsuranceViewModel instance) {
    MvvmBaseMembersInjector.injectViewModel(instance);
  }

  public static g_2<RegistrationInsuranceViewModel> create() {
    return new RegistrationInsuranceViewModelMembersInjector();
  }
}

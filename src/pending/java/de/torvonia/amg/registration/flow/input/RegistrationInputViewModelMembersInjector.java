package de.torvonia.amg.registration.flow.input;

import dagger.internal.r_2;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import p6.g_2;

/**
 * Injects only the shared base members through MvvmBaseMembersInjector.
 */
@dagger.internal.e_2
@r_2
public final class RegistrationInputViewModelMembersInjector implements g_2<RegistrationInputViewModel> {
  @Override
  public void injectMembers(RegistrationInputViewModel instance) {
    MvvmBaseMembersInjector.injectViewModel(instance);
  }

  public static g_2<RegistrationInputViewModel> create() {
    return new RegistrationInputViewModelMembersInjector();
  }
}

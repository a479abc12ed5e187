package de.torvonia.amg.feature.passwordforgotten.selection;

import dagger.internal.r_2;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

@dagger.internal.e_2
@r_2
public final class PasswordForgottenSelectionViewModelMembersInjector implements p6.g_2<PasswordForgottenSelectionViewModel> {
  @Override
  public void injectMembers(PasswordForgottenSelectionViewModel instance) {
    // This is the same step the factory's get() already performs. Calling both injects the base
    // members twice.
    MvvmBaseMembersInjector.inject(instance);
  }

  public static p6.g_2<PasswordForgottenSelectionViewModel> create(
      ) {
    return new PasswordForgottenSelectionViewModelMembersInjector();
  }
}

/*
 * Applies member injection to an existing PasswordForgottenSelectionViewModel. Here that consists
 * only of the base initialisation from MvvmBaseMembersInjector, the same step the factory runs
 * after construction.
 */
package de.torvonia.amg.feature.passwordforgotten.selection;

import dagger.internal.QualifierMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class PasswordForgottenSelectionViewModelMembersInjector implements dagger.MembersInjector<PasswordForgottenSelectionViewModel> {
  @Override
  public void injectMembers(PasswordForgottenSelectionViewModel instance) {
    MvvmBaseMembersInjector.injectInitialize(instance);
  }

  public static dagger.MembersInjector<PasswordForgottenSelectionViewModel> create(
      ) {
    return new PasswordForgottenSelectionViewModelMembersInjector();
  }
}

/*
 * Performs member injection on an existing RegistrationInputViewModel, which consists only of
 * MvvmBaseMembersInjector.injectInitialize, the same step RegistrationInputViewModelCreator
 * applies to each view model it builds.
 */
package de.torvonia.amg.registration.flow.input;

import dagger.internal.QualifierMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class RegistrationInputViewModelMembersInjector implements MembersInjector<RegistrationInputViewModel> {
  @Override
  public void injectMembers(RegistrationInputViewModel instance) {
    MvvmBaseMembersInjector.injectInitialize(instance);
  }

  public static MembersInjector<RegistrationInputViewModel> create() {
    return new RegistrationInputViewModelMembersInjector();
  }
}

/*
 * Performs member injection on an existing RegistrationInsuranceViewModel; injectMembers only
 * calls MvvmBaseMembersInjector.injectInitialize, the step RegistrationInsuranceViewModelFactory
 * also runs after constructing one.
 */
package de.torvonia.amg.registration.flow.insurance;

import dagger.internal.QualifierMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class RegistrationInsuranceViewModelMembersInjector implements MembersInjector<RegistrationInsuranceViewModel> {
  @Override
  public void injectMembers(RegistrationInsuranceViewModel instance) {
    MvvmBaseMembersInjector.injectInitialize(instance);
  }

  public static MembersInjector<RegistrationInsuranceViewModel> create() {
    // Returns a new injector on each call; the injector holds no state.
    return new RegistrationInsuranceViewModelMembersInjector();
  }
}

/*
 * Member injection for an existing PasswordViewModel. It applies only
 * MvvmBaseMembersInjector.injectInitialize, the same step
 * RegistrationPasswordViewModel_Factory.get runs after construction.
 */
package de.torvonia.amg.registration.flow.password;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class RegistrationPasswordViewModel_MembersInjector implements MembersInjector<PasswordViewModel> {
  @Override
  public void injectMembers(PasswordViewModel instance) {
    MvvmBaseMembersInjector.injectInitialize(instance);
  }

  public static MembersInjector<PasswordViewModel> create() {
    // The injector has no fields, so any two instances behave the same.
    return new RegistrationPasswordViewModel_MembersInjector();
  }
}

/*
 * Member injection for an existing RegistrationMethodViewModel. It runs only the
 * MvvmBaseMembersInjector.injectInitialize step that RegistrationMethodViewModel_Factory.get
 * applies after construction.
 */
package de.torvonia.amg.registration.flow.method;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class RegistrationMethodViewModel_MembersInjector implements MembersInjector<RegistrationMethodViewModel> {
  @Override
  public void injectMembers(RegistrationMethodViewModel instance) {
    MvvmBaseMembersInjector.injectInitialize(instance);
  }

  /**
   * The injector holds no state, so each instance it returns behaves the same.
   */
  public static MembersInjector<RegistrationMethodViewModel> create() {
    return new RegistrationMethodViewModel_MembersInjector();
  }
}

/*
 * Builds a RegistrationMethodViewModel from RegistrationPasswordData supplied by the caller. get
 * then runs MvvmBaseMembersInjector.injectInitialize on it, so the view model it returns is
 * already initialized.
 */
package de.torvonia.amg.registration.flow.method;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.registration.model.RegistrationPasswordData;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RegistrationMethodViewModel_Factory {
  public RegistrationMethodViewModel_Factory() {
  }

  public RegistrationMethodViewModel get(RegistrationPasswordData registrationData) {
    // newInstance only calls the constructor. The initialize step below is what separates get from
    // newInstance.
    RegistrationMethodViewModel instance = newInstance(registrationData);
    MvvmBaseMembersInjector.injectInitialize(instance);
    return instance;
  }

  public static RegistrationMethodViewModel_Factory create() {
    return new RegistrationMethodViewModel_Factory();
  }

  public static RegistrationMethodViewModel newInstance(
      RegistrationPasswordData registrationData) {
    return new RegistrationMethodViewModel(registrationData);
  }
}

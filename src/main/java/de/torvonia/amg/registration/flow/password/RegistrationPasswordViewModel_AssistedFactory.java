/*
 * Implements PasswordViewModel.PasswordViewModelFactory. Each create call passes its
 * RegistrationInsuranceData to RegistrationPasswordViewModel_Factory.get, which builds the
 * PasswordViewModel and initializes it.
 */
package de.torvonia.amg.registration.flow.password;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import de.torvonia.amg.registration.model.RegistrationInsuranceData;

import javax.inject.Provider;

@DaggerGenerated
public final class RegistrationPasswordViewModel_AssistedFactory implements PasswordViewModel.PasswordViewModelFactory {
  private final RegistrationPasswordViewModel_Factory module;

  RegistrationPasswordViewModel_AssistedFactory(RegistrationPasswordViewModel_Factory module) {
    this.module = module;
  }

  @Override
  public PasswordViewModel create(RegistrationInsuranceData registrationData) {
    return module.get(registrationData);
  }

  /**
   * The returned Provider wraps a single instance, so every get on it yields the same assisted
   * factory.
   */
  public static Provider<PasswordViewModel.PasswordViewModelFactory> create(
      RegistrationPasswordViewModel_Factory module) {
    return InstanceFactory.create(new RegistrationPasswordViewModel_AssistedFactory(module));
  }
}

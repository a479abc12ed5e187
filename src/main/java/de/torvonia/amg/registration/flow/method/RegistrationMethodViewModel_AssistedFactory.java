/*
 * Implements RegistrationMethodViewModel.Factory. Each create call forwards its
 * RegistrationPasswordData to RegistrationMethodViewModel_Factory.get, which builds the view model
 * and initializes it before returning it.
 */
package de.torvonia.amg.registration.flow.method;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import de.torvonia.amg.registration.model.RegistrationPasswordData;

import javax.inject.Provider;

@DaggerGenerated
public final class RegistrationMethodViewModel_AssistedFactory implements RegistrationMethodViewModel.Factory {
  private final RegistrationMethodViewModel_Factory viewModelFactory;

  RegistrationMethodViewModel_AssistedFactory(RegistrationMethodViewModel_Factory viewModelFactory) {
    this.viewModelFactory = viewModelFactory;
  }

  @Override
  public RegistrationMethodViewModel create(RegistrationPasswordData registrationData) {
    return viewModelFactory.get(registrationData);
  }

  /**
   * Wraps one instance in a Provider, so every get on that provider returns the same assisted
   * factory.
   */
  public static Provider<RegistrationMethodViewModel.Factory> create(
      RegistrationMethodViewModel_Factory viewModelFactory) {
    return InstanceFactory.create(new RegistrationMethodViewModel_AssistedFactory(viewModelFactory));
  }
}

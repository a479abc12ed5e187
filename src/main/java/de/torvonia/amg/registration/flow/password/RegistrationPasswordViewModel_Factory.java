/*
 * Builds PasswordViewModel instances. get combines a RegistrationPreValidationRepository taken
 * from the provider with caller-supplied RegistrationInsuranceData, then runs
 * MvvmBaseMembersInjector.injectInitialize before returning.
 */
package de.torvonia.amg.registration.flow.password;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.registration.model.RegistrationInsuranceData;
import de.torvonia.amg.repositories.management.RegistrationPreValidationRepository;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RegistrationPasswordViewModel_Factory {
  /**
   * Queried once on each get call. Whether view models share one repository depends on the
   * provider passed to the constructor.
   */
  private final Provider<RegistrationPreValidationRepository> repository;

  public RegistrationPasswordViewModel_Factory(
      Provider<RegistrationPreValidationRepository> repository) {
    this.repository = repository;
  }

  public PasswordViewModel get(RegistrationInsuranceData registrationData) {
    // newInstance only calls the constructor. The initialize step on the next line is what get
    // adds.
    PasswordViewModel instance = newInstance(repository.get(), registrationData);
    MvvmBaseMembersInjector.injectInitialize(instance);
    return instance;
  }

  public static RegistrationPasswordViewModel_Factory create(
      Provider<RegistrationPreValidationRepository> repository) {
    return new RegistrationPasswordViewModel_Factory(repository);
  }

  /**
   * Builds a view model without the initialize step that get performs.
   */
  public static PasswordViewModel newInstance(
      RegistrationPreValidationRepository repository, RegistrationInsuranceData data) {
    return new PasswordViewModel(repository, data);
  }
}

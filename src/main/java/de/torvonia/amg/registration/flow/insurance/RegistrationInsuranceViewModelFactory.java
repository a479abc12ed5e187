/*
 * Builds RegistrationInsuranceViewModel instances from three repository providers. get() asks each
 * provider for one repository and hands them to newInstance in the order insurance, regex,
 * pre-validation. It then applies MvvmBaseMembersInjector.injectInitialize before returning the
 * view model. The static create and newInstance let callers build the factory or the view model
 * without calling the constructors directly.
 */
package de.torvonia.amg.registration.flow.insurance;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.repositories.management.InsuranceRepository;
import de.torvonia.amg.repositories.management.RegistrationPreValidationRepository;
import de.torvonia.amg.repositories.management.RegistrationRegexRepository;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RegistrationInsuranceViewModelFactory implements Factory<RegistrationInsuranceViewModel> {
  /**
   * Held as providers rather than instances, so each repository is fetched only when get() runs.
   */
  private final javax.inject.Provider<InsuranceRepository> insuranceRepositoryProvider;

  private final javax.inject.Provider<RegistrationRegexRepository> regexRepositoryProvider;

  private final javax.inject.Provider<RegistrationPreValidationRepository> preValidationRepositoryProvider;

  public RegistrationInsuranceViewModelFactory(
      javax.inject.Provider<InsuranceRepository> insuranceRepositoryProvider,
      javax.inject.Provider<RegistrationRegexRepository> regexRepositoryProvider,
      javax.inject.Provider<RegistrationPreValidationRepository> preValidationRepositoryProvider) {
    this.insuranceRepositoryProvider = insuranceRepositoryProvider;
    this.regexRepositoryProvider = regexRepositoryProvider;
    this.preValidationRepositoryProvider = preValidationRepositoryProvider;
  }

  @Override
  public RegistrationInsuranceViewModel get() {
    // Providers are called in argument order; each get() yields a new view model, while whether
    // the repositories are shared depends on their bindings.
    RegistrationInsuranceViewModel instance = newInstance(insuranceRepositoryProvider.get(), regexRepositoryProvider.get(), preValidationRepositoryProvider.get());
    // Initialization follows construction, so the constructor body runs before anything
    // injectInitialize sets up.
    MvvmBaseMembersInjector.injectInitialize(instance);
    return instance;
  }

  public static RegistrationInsuranceViewModelFactory create(
      javax.inject.Provider<InsuranceRepository> insuranceRepositoryProvider,
      javax.inject.Provider<RegistrationRegexRepository> regexRepositoryProvider,
      javax.inject.Provider<RegistrationPreValidationRepository> preValidationRepositoryProvider) {
    return new RegistrationInsuranceViewModelFactory(insuranceRepositoryProvider, regexRepositoryProvider, preValidationRepositoryProvider);
  }

  public static RegistrationInsuranceViewModel newInstance(
      InsuranceRepository insuranceRepository, RegistrationRegexRepository regexRepository,
      RegistrationPreValidationRepository preValidationRepository) {
    return new RegistrationInsuranceViewModel(insuranceRepository, regexRepository, preValidationRepository);
  }
}

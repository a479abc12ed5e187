package de.torvonia.amg.registration.flow.insurance;

import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.repositories.management.InsuranceRepository;
import de.torvonia.amg.repositories.management.RegistrationPreValidationRepository;
import de.torvonia.amg.repositories.management.RegistrationRegexRepository;

/**
 * Provides RegistrationInsuranceViewModel from three repositories. Unlike the input view model, it
 * takes no runtime arguments.
 */
@dagger.internal.e_2
@r_2
@s_2
public final class RegistrationInsuranceViewModelFactory implements h_2<RegistrationInsuranceViewModel> {
  private final aj.c_2<InsuranceRepository> insuranceRepositoryProvider;

  private final aj.c_2<RegistrationRegexRepository> regexRepositoryProvider;

  private final aj.c_2<RegistrationPreValidationRepository> preValidationRepositoryProvider;

  public RegistrationInsuranceViewModelFactory(
      aj.c_2<InsuranceRepository> insuranceRepositoryProvider,
      aj.c_2<RegistrationRegexRepository> regexRepositoryProvider,
      aj.c_2<RegistrationPreValidationRepository> preValidationRepositoryProvider) {
    this.insuranceRepositoryProvider = insuranceRepositoryProvider;
    this.regexRepositoryProvider = regexRepositoryProvider;
    this.preValidationRepositoryProvider = preValidationRepositoryProvider;
  }

  @Override
  public RegistrationInsuranceViewModel get() {
    // Each get() reads all three providers again and returns a new view model.
    RegistrationInsuranceViewModel instance = newInstance(insuranceRepositoryProvider.get(), regexRepositoryProvider.get(), preValidationRepositoryProvider.get());
    // Base members are set only after construction, so the constructor must not rely on them.
    MvvmBaseMembersInjector.injectViewModel(instance);
    return instance;
  }

  public static RegistrationInsuranceViewModelFactory create(
      aj.c_2<InsuranceRepository> insuranceRepositoryProvider,
      aj.c_2<RegistrationRegexRepository> regexRepositoryProvider,
      aj.c_2<RegistrationPreValidationRepository> preValidationRepositoryProvider) {
    return new RegistrationInsuranceViewModelFactory(insuranceRepositoryProvider, regexRepositoryProvider, preValidationRepositoryProvider);
  }

  /**
   * Skips member injection. Callers using this directly get a view model without its base members.
   */
  public static RegistrationInsuranceViewModel newInstance(
      InsuranceRepository insuranceRepository, RegistrationRegexRepository regexRepository,
      RegistrationPreValidationRepository preValidationRepository) {
    return new RegistrationInsuranceViewModel(insuranceRepository, regexRepository, preValidationRepository);
  }
}

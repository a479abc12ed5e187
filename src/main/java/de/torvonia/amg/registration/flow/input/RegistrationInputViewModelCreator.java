/*
 * Creates RegistrationInputViewModel objects that mix injected dependencies with values known only
 * at runtime. The two providers supply the pre-validation repository and the
 * InsuranceBundleManager. createViewModel takes the insurance, country code and regex rules from
 * its caller and passes all five values to the constructor in a fixed order.
 * MvvmBaseMembersInjector.injectInitialize then runs on every new instance before it is returned.
 */
package de.torvonia.amg.registration.flow.input;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.odatamodel.model.Insurance;
import de.torvonia.amg.odatamodel.model.RegexValidationRule;
import de.torvonia.amg.repositories.management.RegistrationPreValidationRepository;

import java.util.List;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RegistrationInputViewModelCreator {
  private final javax.inject.Provider<RegistrationPreValidationRepository> repositoryProvider;

  private final javax.inject.Provider<InsuranceBundleManager> jalsaRiaProvider;

  public RegistrationInputViewModelCreator(
      javax.inject.Provider<RegistrationPreValidationRepository> repositoryProvider,
      javax.inject.Provider<InsuranceBundleManager> jalsaRiaProvider) {
    this.repositoryProvider = repositoryProvider;
    this.jalsaRiaProvider = jalsaRiaProvider;
  }

  /**
   * Each call builds a new view model and asks both providers again; the caller's arguments are
   * passed through unchecked, so a null insurance, code or rule list reaches the constructor as
   * is.
   */
  public RegistrationInputViewModel createViewModel(Insurance insurance, String countryCode,
      List<RegexValidationRule> regexRules) {
    RegistrationInputViewModel instance = newInstance(repositoryProvider.get(), jalsaRiaProvider.get(), insurance, countryCode, regexRules);
    MvvmBaseMembersInjector.injectInitialize(instance);
    return instance;
  }

  public static RegistrationInputViewModelCreator create(
      javax.inject.Provider<RegistrationPreValidationRepository> repositoryProvider,
      javax.inject.Provider<InsuranceBundleManager> jalsaRiaProvider) {
    return new RegistrationInputViewModelCreator(repositoryProvider, jalsaRiaProvider);
  }

  public static RegistrationInputViewModel newInstance(
      RegistrationPreValidationRepository repository, InsuranceBundleManager jalsaRia,
      Insurance insurance, String countryCode, List<RegexValidationRule> regexRules) {
    return new RegistrationInputViewModel(repository, jalsaRia, insurance, countryCode, regexRules);
  }
}

/*
 * Creates RegistrationPresenter instances for Dagger. get() pulls an InsuranceRepository from the
 * provider and passes it to newInstance, which calls the constructor. create and the constructor
 * only keep the provider.
 */
package de.torvonia.amg.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.repositories.management.InsuranceRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RegistrationPresenterFactory implements Factory<RegistrationPresenter> {
  private final javax.inject.Provider<InsuranceRepository> repositoryProvider;

  public RegistrationPresenterFactory(javax.inject.Provider<InsuranceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static RegistrationPresenterFactory create(
      javax.inject.Provider<InsuranceRepository> repositoryProvider) {
    return new RegistrationPresenterFactory(repositoryProvider);
  }

  public static RegistrationPresenter newInstance(InsuranceRepository repository) {
    return new RegistrationPresenter(repository);
  }

  @Override
  public RegistrationPresenter get() {
    // Every call builds a new presenter and asks the provider for a repository again, so nothing
    // is cached here.
    return newInstance(repositoryProvider.get());
  }
}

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
  private final aj.c_2<InsuranceRepository> repositoryProvider;

  public RegistrationPresenterFactory(aj.c_2<InsuranceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static RegistrationPresenterFactory create(
      aj.c_2<InsuranceRepository> repositoryProvider) {
    return new RegistrationPresenterFactory(repositoryProvider);
  }

  /**
   * Builds a new presenter on every call; nothing is cached here.
   */
  public static RegistrationPresenter newInstance(InsuranceRepository repository) {
    return new RegistrationPresenter(repository);
  }

  @Override
  public RegistrationPresenter get() {
    // The repository is fetched on each get(), so its scope is decided by repositoryProvider.
    return newInstance(repositoryProvider.get());
  }
}

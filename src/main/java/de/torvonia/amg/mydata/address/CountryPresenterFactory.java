/*
 * Builds AddressSuggestionPresenter instances, each from a CountryRepository taken from the held
 * provider at the moment get() runs.
 */
package de.torvonia.amg.mydata.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
import de.torvonia.amg.repositories.selfservice.CountryRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountryPresenterFactory implements Factory<AddressSuggestionPresenter> {
  /**
   * This provider is queried once per get() call, so whether presenters share a repository depends
   * only on the provider's own scoping.
   */
  private final Provider<CountryRepository> repositoryProvider;

  public CountryPresenterFactory(Provider<CountryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddressSuggestionPresenter get() {
    return newInstance(repositoryProvider.get());
  }

  public static CountryPresenterFactory create(Provider<CountryRepository> repositoryProvider) {
    return new CountryPresenterFactory(repositoryProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a repository.
   */
  public static AddressSuggestionPresenter newInstance(CountryRepository repository) {
    return new AddressSuggestionPresenter(repository);
  }
}

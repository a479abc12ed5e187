/*
 * Builds ChangeAddressPresenter instances from two repositories, one for address changes and one
 * for countries, each pulled from its own provider when get() runs. create() wraps the providers
 * without calling them, so no repository is obtained until the first get().
 */
package de.torvonia.amg.mydata.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;
import de.torvonia.amg.repositories.selfservice.CountryRepository;
import de.torvonia.amg.repositories.selfservice.mydata.ChangeAddressRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubmitChangeAddressPresenterFactory implements Factory<ChangeAddressPresenter> {
  private final Provider<ChangeAddressRepository> changeAddressRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  public SubmitChangeAddressPresenterFactory(
      Provider<ChangeAddressRepository> changeAddressRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.changeAddressRepositoryProvider = changeAddressRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public ChangeAddressPresenter get() {
    // Both providers are queried on every call, left to right: the change-address repository
    // first, then the country repository. If the first throws, the second is never queried.
    return newInstance(changeAddressRepositoryProvider.get(), countryRepositoryProvider.get());
  }

  public static SubmitChangeAddressPresenterFactory create(
      Provider<ChangeAddressRepository> changeAddressRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new SubmitChangeAddressPresenterFactory(changeAddressRepositoryProvider, countryRepositoryProvider);
  }

  /**
   * Takes ready repositories, for callers that bypass the providers.
   */
  public static ChangeAddressPresenter newInstance(
      ChangeAddressRepository changeAddressRepository, CountryRepository countryRepository) {
    return new ChangeAddressPresenter(changeAddressRepository, countryRepository);
  }
}

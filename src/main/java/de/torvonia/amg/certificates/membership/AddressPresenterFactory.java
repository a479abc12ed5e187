/*
 * Builds MembershipPresenter objects for Dagger from three repository providers. The constructor
 * or create() stores the providers. Each get() then asks every provider for a repository and
 * passes the three to newInstance, which calls the MembershipPresenter constructor. The factory
 * keeps no presenter, so each get() returns a new one; whether those presenters share repositories
 * depends only on the providers supplied.
 */
package de.torvonia.amg.certificates.membership;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.torvonia.amg.repositories.selfservice.CountryRepository;
import de.torvonia.amg.repositories.selfservice.WelreniaRepository;
import de.torvonia.amg.repositories.selfservice.certificates.CertificatesRepository;

@DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class AddressPresenterFactory implements Factory<MembershipPresenter> {
  private final Provider<WelreniaRepository> welreniaRepositoryProvider;

  private final Provider<CertificatesRepository> certificatesRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  public AddressPresenterFactory(Provider<WelreniaRepository> welreniaRepositoryProvider,
      Provider<CertificatesRepository> certificatesRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.welreniaRepositoryProvider = welreniaRepositoryProvider;
    this.certificatesRepositoryProvider = certificatesRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public MembershipPresenter get() {
    // Arguments are evaluated left to right, so the providers are read in welrenia, certificates,
    // country order; if one throws, newInstance is never reached and no presenter is built.
    return newInstance(welreniaRepositoryProvider.get(), certificatesRepositoryProvider.get(), countryRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; no repository is requested until get() runs.
   */
  public static AddressPresenterFactory create(
      Provider<WelreniaRepository> welreniaRepositoryProvider,
      Provider<CertificatesRepository> certificatesRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new AddressPresenterFactory(welreniaRepositoryProvider, certificatesRepositoryProvider, countryRepositoryProvider);
  }

  /**
   * Lets code that already holds the three repositories build a presenter without going through
   * providers.
   */
  public static MembershipPresenter newInstance(WelreniaRepository welreniaRepository,
      CertificatesRepository certificatesRepository, CountryRepository countryRepository) {
    return new MembershipPresenter(welreniaRepository, certificatesRepository, countryRepository);
  }
}

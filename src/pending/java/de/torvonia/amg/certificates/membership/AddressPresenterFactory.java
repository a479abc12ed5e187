package de.torvonia.amg.certificates.membership;

import aj.c_2;

import dagger.internal.e_2;
import dagger.internal.h_2;

import de.torvonia.amg.repositories.selfservice.CountryRepository;
import de.torvonia.amg.repositories.selfservice.WelreniaRepository;
import de.torvonia.amg.repositories.selfservice.certificates.CertificatesRepository;

/**
 * Produces the MembershipPresenter used by MembershipAddressFragmentInjector. Unlike the stateless
 * factories, create builds a new factory each time, because it holds three providers.
 */
@e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class AddressPresenterFactory implements h_2<MembershipPresenter> {
  private final c_2<WelreniaRepository> welreniaRepositoryProvider;

  private final c_2<CertificatesRepository> certificatesRepositoryProvider;

  private final c_2<CountryRepository> countryRepositoryProvider;

  public AddressPresenterFactory(c_2<WelreniaRepository> welreniaRepositoryProvider,
      c_2<CertificatesRepository> certificatesRepositoryProvider,
      c_2<CountryRepository> countryRepositoryProvider) {
    this.welreniaRepositoryProvider = welreniaRepositoryProvider;
    this.certificatesRepositoryProvider = certificatesRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public MembershipPresenter get() {
    // Each call asks all three providers and builds a new presenter. The argument order follows
    // the MembershipPresenter constructor.
    return newInstance(welreniaRepositoryProvider.get(), certificatesRepositoryProvider.get(), countryRepositoryProvider.get());
  }

  public static AddressPresenterFactory create(
      c_2<WelreniaRepository> welreniaRepositoryProvider,
      c_2<CertificatesRepository> certificatesRepositoryProvider,
      c_2<CountryRepository> countryRepositoryProvider) {
    return new AddressPresenterFactory(welreniaRepositoryProvider, certificatesRepositoryProvider, countryRepositoryProvider);
  }

  public static MembershipPresenter newInstance(WelreniaRepository welreniaRepository,
      CertificatesRepository certificatesRepository, CountryRepository countryRepository) {
    return new MembershipPresenter(welreniaRepository, certificatesRepository, countryRepository);
  }
}

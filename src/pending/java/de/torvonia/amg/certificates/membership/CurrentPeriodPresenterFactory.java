package de.torvonia.amg.certificates.membership;

import aj.c_2;

import dagger.internal.e_2;
import dagger.internal.h_2;

import de.torvonia.amg.repositories.selfservice.certificates.CertificateUsageCustomizingRepository;

/**
 * Holds one provider, so create builds a new factory each time rather than sharing one instance.
 */
@e_2
@dagger.internal.r_2
@dagger.internal.s_2
public final class CurrentPeriodPresenterFactory implements h_2<MembershipCurrentPeriodPresenter> {
  private final c_2<CertificateUsageCustomizingRepository> customizingRepositoryProvider;

  public CurrentPeriodPresenterFactory(
      c_2<CertificateUsageCustomizingRepository> customizingRepositoryProvider) {
    this.customizingRepositoryProvider = customizingRepositoryProvider;
  }

  @Override
  public MembershipCurrentPeriodPresenter get() {
    // Each call asks the provider again and builds a new MembershipCurrentPeriodPresenter. Nothing
    // is cached.
    return newInstance(customizingRepositoryProvider.get());
  }

  public static CurrentPeriodPresenterFactory create(
      c_2<CertificateUsageCustomizingRepository> customizingRepositoryProvider) {
    return new CurrentPeriodPresenterFactory(customizingRepositoryProvider);
  }

  public static MembershipCurrentPeriodPresenter newInstance(
      CertificateUsageCustomizingRepository customizingRepository) {
    return new MembershipCurrentPeriodPresenter(customizingRepository);
  }
}

package de.torvonia.amg.certificates.membership;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.torvonia.amg.repositories.selfservice.certificates.CertificateUsageCustomizingRepository;

/**
 * Holds one provider, so create builds a new factory each time rather than sharing one instance.
 */
@DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class CurrentPeriodPresenterFactory implements Factory<MembershipCertificatePresenter2> {
  private final Provider<CertificateUsageCustomizingRepository> customizingRepositoryProvider;

  public CurrentPeriodPresenterFactory(
      Provider<CertificateUsageCustomizingRepository> customizingRepositoryProvider) {
    this.customizingRepositoryProvider = customizingRepositoryProvider;
  }

  @Override
  public MembershipCertificatePresenter2 get() {
    // Each call asks the provider again and builds a new MembershipCertificatePresenter2. Nothing
    // is cached.
    return newInstance(customizingRepositoryProvider.get());
  }

  public static CurrentPeriodPresenterFactory create(
      Provider<CertificateUsageCustomizingRepository> customizingRepositoryProvider) {
    return new CurrentPeriodPresenterFactory(customizingRepositoryProvider);
  }

  public static MembershipCertificatePresenter2 newInstance(
      CertificateUsageCustomizingRepository customizingRepository) {
    return new MembershipCertificatePresenter2(customizingRepository);
  }
}

/*
 * Dagger factory for MembershipCurrentPeriodPresenter, which depends on a single customizing
 * repository. get() reads the provider and hands the repository to newInstance, which constructs a
 * fresh presenter on every call; create() only wraps the provider.
 */
package de.torvonia.amg.certificates.membership;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.torvonia.amg.repositories.selfservice.certificates.CertificateUsageCustomizingRepository;

@DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class CurrentPeriodPresenterFactory implements Factory<MembershipCurrentPeriodPresenter> {
  private final Provider<CertificateUsageCustomizingRepository> customizingRepositoryProvider;

  public CurrentPeriodPresenterFactory(
      Provider<CertificateUsageCustomizingRepository> customizingRepositoryProvider) {
    this.customizingRepositoryProvider = customizingRepositoryProvider;
  }

  @Override
  public MembershipCurrentPeriodPresenter get() {
    // The repository is fetched anew on each call, so the provider decides whether successive
    // presenters share one repository instance.
    return newInstance(customizingRepositoryProvider.get());
  }

  public static CurrentPeriodPresenterFactory create(
      Provider<CertificateUsageCustomizingRepository> customizingRepositoryProvider) {
    return new CurrentPeriodPresenterFactory(customizingRepositoryProvider);
  }

  public static MembershipCurrentPeriodPresenter newInstance(
      CertificateUsageCustomizingRepository customizingRepository) {
    return new MembershipCurrentPeriodPresenter(customizingRepository);
  }
}

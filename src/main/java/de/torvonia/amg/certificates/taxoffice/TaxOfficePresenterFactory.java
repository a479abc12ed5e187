/*
 * Creates CertificatePresenter objects. get() obtains a CertificatesRepository from the provider
 * and passes it to the static newInstance. newInstance can also be called directly with a
 * repository.
 */
package de.torvonia.amg.certificates.taxoffice;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.repositories.selfservice.certificates.CertificatesRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TaxOfficePresenterFactory implements Factory<CertificatePresenter> {
  private final Provider<CertificatesRepository> repositoryProvider;

  public TaxOfficePresenterFactory(Provider<CertificatesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static TaxOfficePresenterFactory create(
      Provider<CertificatesRepository> repositoryProvider) {
    return new TaxOfficePresenterFactory(repositoryProvider);
  }

  public static CertificatePresenter newInstance(CertificatesRepository repository) {
    // Every call constructs a fresh presenter.
    return new CertificatePresenter(repository);
  }

  @Override
  public CertificatePresenter get() {
    // The repository is fetched per call, not held by the factory.
    return newInstance(repositoryProvider.get());
  }
}

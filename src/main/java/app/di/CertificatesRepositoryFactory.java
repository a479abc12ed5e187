/*
 * Provides CertificatesRepository by sending every get() through
 * proxyProvideCertificatesRepository to DomainProvidersModule.provideCertificatesRepository. The
 * Singleton scope is only recorded as annotation data, and this class stores no repository.
 */
package app.di;

import de.torvonia.amg.repositories.selfservice.certificates.CertificatesRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class CertificatesRepositoryFactory implements Factory<CertificatesRepository> {
  /**
   * The factory's single piece of state, assigned once by the constructor.
   */
  private final DomainProvidersModule module;

  public CertificatesRepositoryFactory(DomainProvidersModule module) {
    this.module = module;
  }

  @Override
  public CertificatesRepository get() {
    return proxyProvideCertificatesRepository(module);
  }

  public static CertificatesRepositoryFactory create(DomainProvidersModule module) {
    return new CertificatesRepositoryFactory(module);
  }

  public static CertificatesRepository proxyProvideCertificatesRepository(
      DomainProvidersModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCertificatesRepository());
  }
}

/*
 * Provides CertificateActiveCustomizingRepository from DomainProvidersModule. get() calls the
 * static proxy, which calls provideCertificateActiveCustomizingRepository and null-checks the
 * result, so each get() reaches the module and the factory retains nothing.
 */
package app.di;

import de.torvonia.amg.repositories.selfservice.certificates.CertificateActiveCustomizingRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class CertificateActiveCustomizingRepositoryFactory implements Factory<CertificateActiveCustomizingRepository> {
  /**
   * Fixed at construction; both create() and the constructor take the module that every later
   * get() uses.
   */
  private final DomainProvidersModule module;

  public CertificateActiveCustomizingRepositoryFactory(DomainProvidersModule module) {
    this.module = module;
  }

  @Override
  public CertificateActiveCustomizingRepository get() {
    return proxyProvideCertificateActiveCustomizingRepository(module);
  }

  public static CertificateActiveCustomizingRepositoryFactory create(DomainProvidersModule module) {
    return new CertificateActiveCustomizingRepositoryFactory(module);
  }

  public static CertificateActiveCustomizingRepository proxyProvideCertificateActiveCustomizingRepository(
      DomainProvidersModule instance) {
    // A null repository from the module method becomes a NullPointerException here, before any
    // consumer sees it.
    return Preconditions.checkNotNullFromProvides(instance.provideCertificateActiveCustomizingRepository());
  }
}

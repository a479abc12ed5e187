/*
 * Supplies a CompletableProvider from DomainProvidersModule.provideCoreDomainGateway. The factory
 * holds only the module, so each get() calls that method again; no caching for the singleton scope
 * happens in this class.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.torvonia.amg.base.core.domain.CompletableProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DomainServiceFactory implements Factory<CompletableProvider> {
  private final DomainProvidersModule module;

  public DomainServiceFactory(DomainProvidersModule module) {
    this.module = module;
  }

  @Override
  public CompletableProvider get() {
    return provideDomainService(module);
  }

  public static DomainServiceFactory create(DomainProvidersModule module) {
    return new DomainServiceFactory(module);
  }

  public static CompletableProvider provideDomainService(DomainProvidersModule instance) {
    // A null return from provideCoreDomainGateway fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreDomainGateway());
  }
}

/*
 * Supplies a ServerClock taken from AppProvidersModule.provideCoreDomainHelper, whatever the
 * factory and method names suggest. Every get() goes through provideDomainOptions, so both ways of
 * obtaining the value share the same null check.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.torvonia.amg.base.core.domain.ServerClock;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DomainOptionsFactory implements Factory<ServerClock> {
  private final AppProvidersModule module;

  public DomainOptionsFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public ServerClock get() {
    return provideDomainOptions(module);
  }

  public static DomainOptionsFactory create(AppProvidersModule module) {
    return new DomainOptionsFactory(module);
  }

  public static ServerClock provideDomainOptions(AppProvidersModule instance) {
    // Rejects a null ServerClock with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreDomainHelper());
  }
}

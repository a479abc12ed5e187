/*
 * Supplies AppConfig from DomainProvidersModule.provideAppConfig. get() goes through the static
 * proxyProvideAbService, which null-checks the module's result, and the factory keeps no copy.
 */
package app.di;

import app.config2.AppConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class ServiceFactory implements Factory<AppConfig> {
  /**
   * Set once in the constructor.
   */
  private final DomainProvidersModule module;

  public ServiceFactory(DomainProvidersModule module) {
    this.module = module;
  }

  @Override
  public AppConfig get() {
    return proxyProvideAbService(module);
  }

  public static AppConfig proxyProvideAbService(DomainProvidersModule instance) {
    // A null AppConfig from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfig());
  }

  public static ServiceFactory create(DomainProvidersModule module) {
    return new ServiceFactory(module);
  }
}

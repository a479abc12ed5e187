/*
 * Provides the EndpointProvider from AppProvidersModule.provideEnvironment. Each get() passes
 * through the static proxy to the module, and the factory keeps no result.
 */
package app.di;

import de.torvonia.amg.feature.environment.EndpointProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class EnvironmentFactory implements Factory<EndpointProvider> {
  /**
   * The only field, fixed once by the constructor.
   */
  private final AppProvidersModule module;

  public EnvironmentFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public EndpointProvider get() {
    return proxyProvideEnvironment(module);
  }

  public static EnvironmentFactory create(AppProvidersModule module) {
    return new EnvironmentFactory(module);
  }

  public static EndpointProvider proxyProvideEnvironment(AppProvidersModule instance) {
    // A null EndpointProvider from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironment());
  }
}

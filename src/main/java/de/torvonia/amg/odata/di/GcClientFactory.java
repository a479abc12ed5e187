/*
 * Supplies an OnlineStrategy to the injection component by delegating to the module's
 * provideServiceRepository. get() routes through the static provideGcClient, so both entry points
 * share one null check.
 */
package de.torvonia.amg.odata.di;

import auth.OnlineStrategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GcClientFactory implements Factory<OnlineStrategy> {
  private final ServiceProvidersModule module;

  public GcClientFactory(ServiceProvidersModule module) {
    this.module = module;
  }

  @Override
  public OnlineStrategy get() {
    return provideGcClient(module);
  }

  public static GcClientFactory create(ServiceProvidersModule module) {
    return new GcClientFactory(module);
  }

  public static OnlineStrategy provideGcClient(ServiceProvidersModule instance) {
    // The module is asked on every call, and a null return fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceRepository());
  }
}

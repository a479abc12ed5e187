/*
 * Supplies the MetadataHeader binding by calling the module's provideODataConfig. get() forwards
 * to the static provideServiceClient, so both entry points apply one null check to the module's
 * result.
 */
package de.torvonia.amg.odata.di;

import app.csrf.MetadataHeader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServiceClientFactory implements Factory<MetadataHeader> {
  private final ServiceProvidersModule module;

  public ServiceClientFactory(ServiceProvidersModule module) {
    this.module = module;
  }

  @Override
  public MetadataHeader get() {
    return provideServiceClient(module);
  }

  public static ServiceClientFactory create(ServiceProvidersModule module) {
    return new ServiceClientFactory(module);
  }

  public static MetadataHeader provideServiceClient(ServiceProvidersModule instance) {
    // Nothing is cached here: each call reaches the module again, and a null result throws a
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideODataConfig());
  }
}

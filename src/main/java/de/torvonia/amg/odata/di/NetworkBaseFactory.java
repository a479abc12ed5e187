/*
 * Supplies the HostConfig binding by calling the module's provideNetworkConfig. get() forwards to
 * the static provideNetworkBase, so instance and static callers take the same route and get the
 * same null check.
 */
package de.torvonia.amg.odata.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.common.network.base.HostConfig;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkBaseFactory implements Factory<HostConfig> {
  private final ServiceProvidersModule module;

  public NetworkBaseFactory(ServiceProvidersModule module) {
    this.module = module;
  }

  @Override
  public HostConfig get() {
    return provideNetworkBase(module);
  }

  public static NetworkBaseFactory create(ServiceProvidersModule module) {
    return new NetworkBaseFactory(module);
  }

  public static HostConfig provideNetworkBase(ServiceProvidersModule instance) {
    // Rejects a null from the module with a NullPointerException. Any caching under the singleton
    // scope is the component's job, not this method's.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkConfig());
  }
}

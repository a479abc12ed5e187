/*
 * Supplies NetworkStatusApi from AppProvidersModule.provideNetworkStatus, with no other
 * dependencies. It is separate from DomainNetworkStatusFactory, which calls a method of the same
 * name on DomainProvidersModule and returns a different type.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkStatusFactory implements Factory<NetworkStatusApi> {
  private final AppProvidersModule module;

  public NetworkStatusFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public NetworkStatusApi get() {
    return provideNetworkStatus(module);
  }

  public static NetworkStatusFactory create(AppProvidersModule module) {
    return new NetworkStatusFactory(module);
  }

  public static NetworkStatusApi provideNetworkStatus(AppProvidersModule instance) {
    // A null from the module turns into NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStatus());
  }
}

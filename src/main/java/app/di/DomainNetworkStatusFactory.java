/*
 * Supplies app.network3.NetworkStatus from DomainProvidersModule.provideNetworkStatus. It differs
 * from NetworkStatusFactory, which returns NetworkStatusApi from AppProvidersModule; the two
 * module methods share a name but sit on different modules.
 */
package app.di;

import app.network3.NetworkStatus;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DomainNetworkStatusFactory implements Factory<NetworkStatus> {
  private final DomainProvidersModule module;

  public DomainNetworkStatusFactory(DomainProvidersModule module) {
    this.module = module;
  }

  @Override
  public NetworkStatus get() {
    return provideDomainNetworkStatus(module);
  }

  public static DomainNetworkStatusFactory create(DomainProvidersModule module) {
    return new DomainNetworkStatusFactory(module);
  }

  public static NetworkStatus provideDomainNetworkStatus(DomainProvidersModule instance) {
    // A null from the module surfaces as NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkStatus());
  }
}

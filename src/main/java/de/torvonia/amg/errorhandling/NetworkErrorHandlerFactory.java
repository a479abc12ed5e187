/*
 * Builds an ErrorHandler from a network-status API and a navigator, both supplied through
 * Providers. get() asks each Provider for a value and hands both to newInstance. The static create
 * and newInstance methods need no factory object.
 */
package de.torvonia.amg.errorhandling;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.core.domain.Navigator;
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class NetworkErrorHandlerFactory implements Factory<ErrorHandler> {
  private final Provider<NetworkStatusApi> dataProvider;

  private final Provider<Navigator> domainProvider;

  public NetworkErrorHandlerFactory(Provider<NetworkStatusApi> dataProvider, Provider<Navigator> domainProvider) {
    this.dataProvider = dataProvider;
    this.domainProvider = domainProvider;
  }

  @Override
  public ErrorHandler get() {
    // Both Providers are resolved again on every call, so whether the same NetworkStatusApi or
    // Navigator is reused depends on how those Providers are scoped.
    return newInstance(dataProvider.get(), domainProvider.get());
  }

  public static NetworkErrorHandlerFactory create(Provider<NetworkStatusApi> dataProvider, Provider<Navigator> domainProvider) {
    return new NetworkErrorHandlerFactory(dataProvider, domainProvider);
  }

  public static ErrorHandler newInstance(NetworkStatusApi dataProvider, Navigator domainProvider) {
    return new ErrorHandler(dataProvider, domainProvider);
  }
}

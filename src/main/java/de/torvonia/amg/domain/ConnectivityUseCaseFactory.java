/*
 * Builds a BundleUpdateCoordinator from a SchedulerProvider, an InsuranceBundleManager and a
 * NetworkStatusApi. The constructor and create only store the three providers. get() resolves them
 * in that order and hands the values to newInstance, which calls the BundleUpdateCoordinator
 * constructor. The singleton scope appears only as annotation metadata; the factory itself holds
 * no instance, so each direct get() call builds a new coordinator.
 */
package de.torvonia.amg.domain;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.common.core.android.rx.SchedulerProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConnectivityUseCaseFactory implements Factory<BundleUpdateCoordinator> {
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<InsuranceBundleManager> bundleCustomizer;

  private final Provider<NetworkStatusApi> networkStatusProvider;

  public ConnectivityUseCaseFactory(Provider<SchedulerProvider> schedulerProvider,
      Provider<InsuranceBundleManager> bundleCustomizer,
      Provider<NetworkStatusApi> networkStatusProvider) {
    this.schedulerProvider = schedulerProvider;
    this.bundleCustomizer = bundleCustomizer;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public BundleUpdateCoordinator get() {
    // If a provider throws, the later providers are not resolved and no coordinator is built.
    return newInstance(schedulerProvider.get(), bundleCustomizer.get(), networkStatusProvider.get());
  }

  public static ConnectivityUseCaseFactory create(Provider<SchedulerProvider> schedulerProvider,
      Provider<InsuranceBundleManager> bundleCustomizer,
      Provider<NetworkStatusApi> networkStatusProvider) {
    return new ConnectivityUseCaseFactory(schedulerProvider, bundleCustomizer, networkStatusProvider);
  }

  /**
   * Because this method is static and takes plain values, a caller that already holds the three
   * dependencies can build a coordinator without a factory or providers.
   */
  public static BundleUpdateCoordinator newInstance(SchedulerProvider schedulerProvider,
      InsuranceBundleManager bundleCustomizer, NetworkStatusApi networkStatusProvider) {
    return new BundleUpdateCoordinator(schedulerProvider, bundleCustomizer, networkStatusProvider);
  }
}

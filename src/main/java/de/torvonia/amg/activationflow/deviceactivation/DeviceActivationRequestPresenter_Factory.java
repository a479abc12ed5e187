/*
 * Builds DeviceActivationPresenter instances from a navigator and a repository. get() takes one of
 * each from the stored providers and passes them to newInstance, which calls the constructor in
 * that order; create is the static way to build the factory itself.
 */
package de.torvonia.amg.activationflow.deviceactivation;

import de.torvonia.amg.activationflow.ActivationFlowNavigator;
import de.torvonia.amg.repositories.selfservice.DeviceActivationRepository;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class DeviceActivationRequestPresenter_Factory implements dagger.internal.Factory<DeviceActivationPresenter> {
  private final Provider<ActivationFlowNavigator> activationFlowNavigatorProvider;

  private final Provider<DeviceActivationRepository> deviceActivationRepositoryProvider;

  public DeviceActivationRequestPresenter_Factory(
      Provider<ActivationFlowNavigator> activationFlowNavigatorProvider,
      Provider<DeviceActivationRepository> deviceActivationRepositoryProvider) {
    this.activationFlowNavigatorProvider = activationFlowNavigatorProvider;
    this.deviceActivationRepositoryProvider = deviceActivationRepositoryProvider;
  }

  @Override
  public DeviceActivationPresenter get() {
    // Each call yields a new presenter. No instance is kept here, so sharing depends on the
    // binding's scope.
    return newInstance(activationFlowNavigatorProvider.get(), deviceActivationRepositoryProvider.get());
  }

  public static DeviceActivationRequestPresenter_Factory create(
      Provider<ActivationFlowNavigator> activationFlowNavigatorProvider,
      Provider<DeviceActivationRepository> deviceActivationRepositoryProvider) {
    return new DeviceActivationRequestPresenter_Factory(activationFlowNavigatorProvider, deviceActivationRepositoryProvider);
  }

  public static DeviceActivationPresenter newInstance(
      ActivationFlowNavigator activationFlowNavigator,
      DeviceActivationRepository deviceActivationRepository) {
    // This is the one place the presenter is constructed, so constructor changes must be mirrored
    // here and in the providers above.
    return new DeviceActivationPresenter(activationFlowNavigator, deviceActivationRepository);
  }
}

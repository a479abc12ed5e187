/*
 * Builds TooManyTriesPresenter instances. get() takes a repository and then a navigator from the
 * stored providers and passes them to newInstance, which calls the constructor with the repository
 * first; create is the static way to build the factory.
 */
package de.torvonia.amg.activationflow.deviceactivation;

import de.torvonia.amg.activationflow.ActivationFlowNavigator;
import de.torvonia.amg.repositories.selfservice.DeviceActivationRepository;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class DeviceActivationTooManyRetryDialogPresenter_Factory implements dagger.internal.Factory<TooManyTriesPresenter> {
  private final Provider<DeviceActivationRepository> deviceActivationRepositoryProvider;

  private final Provider<ActivationFlowNavigator> activationFlowNavigatorProvider;

  public DeviceActivationTooManyRetryDialogPresenter_Factory(
      Provider<DeviceActivationRepository> deviceActivationRepositoryProvider,
      Provider<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    this.deviceActivationRepositoryProvider = deviceActivationRepositoryProvider;
    this.activationFlowNavigatorProvider = activationFlowNavigatorProvider;
  }

  @Override
  public TooManyTriesPresenter get() {
    // Every call constructs a new presenter. Nothing is cached here, so sharing one depends on how
    // the binding is scoped.
    return newInstance(deviceActivationRepositoryProvider.get(), activationFlowNavigatorProvider.get());
  }

  public static DeviceActivationTooManyRetryDialogPresenter_Factory create(
      Provider<DeviceActivationRepository> deviceActivationRepositoryProvider,
      Provider<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    return new DeviceActivationTooManyRetryDialogPresenter_Factory(deviceActivationRepositoryProvider, activationFlowNavigatorProvider);
  }

  public static TooManyTriesPresenter newInstance(
      DeviceActivationRepository deviceActivationRepository,
      ActivationFlowNavigator activationFlowNavigator) {
    // This is the one place the presenter is constructed, so its constructor's parameters must be
    // mirrored here and in the two providers above.
    return new TooManyTriesPresenter(deviceActivationRepository, activationFlowNavigator);
  }
}

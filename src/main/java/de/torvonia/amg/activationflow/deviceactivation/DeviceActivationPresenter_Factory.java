/*
 * Builds DeviceActivationCodePresenter instances. get() takes one navigator, flow manager,
 * insurance bundle manager and repository from the stored providers and hands them to newInstance,
 * which calls the presenter's constructor in that order. create builds the factory from the four
 * providers, and newInstance can be used directly when the dependencies are already at hand.
 */
package de.torvonia.amg.activationflow.deviceactivation;

import de.torvonia.amg.activationflow.ActivationFlowManager;
import de.torvonia.amg.activationflow.ActivationFlowNavigator;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.repositories.selfservice.DeviceActivationRepository;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class DeviceActivationPresenter_Factory implements dagger.internal.Factory<DeviceActivationCodePresenter> {
  /**
   * Providers are kept rather than values, so each get() resolves its dependencies anew instead of
   * reusing those from the first call.
   */
  private final Provider<ActivationFlowNavigator> activationFlowNavigatorProvider;

  private final Provider<ActivationFlowManager> activationFlowManagerProvider;

  private final Provider<InsuranceBundleManager> insuranceBundleManagerProvider;

  private final Provider<DeviceActivationRepository> deviceActivationRepositoryProvider;

  public DeviceActivationPresenter_Factory(
      Provider<ActivationFlowNavigator> activationFlowNavigatorProvider,
      Provider<ActivationFlowManager> activationFlowManagerProvider,
      Provider<InsuranceBundleManager> insuranceBundleManagerProvider,
      Provider<DeviceActivationRepository> deviceActivationRepositoryProvider) {
    this.activationFlowNavigatorProvider = activationFlowNavigatorProvider;
    this.activationFlowManagerProvider = activationFlowManagerProvider;
    this.insuranceBundleManagerProvider = insuranceBundleManagerProvider;
    this.deviceActivationRepositoryProvider = deviceActivationRepositoryProvider;
  }

  @Override
  public DeviceActivationCodePresenter get() {
    // Nothing is cached: every call builds a new presenter, so any sharing of one presenter across
    // fragments depends on how this binding is scoped.
    return newInstance(activationFlowNavigatorProvider.get(), activationFlowManagerProvider.get(), insuranceBundleManagerProvider.get(), deviceActivationRepositoryProvider.get());
  }

  public static DeviceActivationPresenter_Factory create(
      Provider<ActivationFlowNavigator> activationFlowNavigatorProvider,
      Provider<ActivationFlowManager> activationFlowManagerProvider,
      Provider<InsuranceBundleManager> insuranceBundleManagerProvider,
      Provider<DeviceActivationRepository> deviceActivationRepositoryProvider) {
    return new DeviceActivationPresenter_Factory(activationFlowNavigatorProvider, activationFlowManagerProvider, insuranceBundleManagerProvider, deviceActivationRepositoryProvider);
  }

  public static DeviceActivationCodePresenter newInstance(
      ActivationFlowNavigator activationFlowNavigator,
      ActivationFlowManager activationFlowManager,
      InsuranceBundleManager insuranceBundleManager,
      DeviceActivationRepository deviceActivationRepository) {
    // This is the sole place where the presenter is constructed, so a change to the constructor's
    // parameters has to be mirrored here and in the providers held above.
    return new DeviceActivationCodePresenter(activationFlowNavigator, activationFlowManager, insuranceBundleManager, deviceActivationRepository);
  }
}

/*
 * Builds DeviceActivationConfirmationPresenter from an ActivationFlowManager provider. Its scope
 * metadata is empty, so every get() returns a new presenter. The manager it receives comes from an
 * activity-retained binding and can therefore be shared with the other screens of the flow.
 */
package de.torvonia.amg.activationflow.deviceactivation;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.activationflow.ActivationFlowManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceActivationConfirmationPresenter_Factory implements Factory<DeviceActivationConfirmationPresenter> {
  private final Provider<ActivationFlowManager> activationFlowManagerProvider;

  public DeviceActivationConfirmationPresenter_Factory(
      Provider<ActivationFlowManager> activationFlowManagerProvider) {
    this.activationFlowManagerProvider = activationFlowManagerProvider;
  }

  public static DeviceActivationConfirmationPresenter_Factory create(
      Provider<ActivationFlowManager> activationFlowManagerProvider) {
    return new DeviceActivationConfirmationPresenter_Factory(activationFlowManagerProvider);
  }

  public static DeviceActivationConfirmationPresenter newInstance(
      ActivationFlowManager activationFlowManager) {
    return new DeviceActivationConfirmationPresenter(activationFlowManager);
  }

  @Override
  public DeviceActivationConfirmationPresenter get() {
    // The manager is resolved on each call; no presenter is cached in this factory.
    return newInstance(activationFlowManagerProvider.get());
  }
}

/*
 * Builds DeviceCodeSentPresenter from an ActivationFlowManager provider. get() resolves the
 * manager and delegates to newInstance. The empty scope metadata means each call yields a new
 * presenter, while the manager can be the activity-retained instance shared across the flow.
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
public final class DeviceCodeSentViaMailPresenter_Factory implements Factory<DeviceCodeSentPresenter> {
  private final Provider<ActivationFlowManager> activationFlowManagerProvider;

  public DeviceCodeSentViaMailPresenter_Factory(
      Provider<ActivationFlowManager> activationFlowManagerProvider) {
    this.activationFlowManagerProvider = activationFlowManagerProvider;
  }

  public static DeviceCodeSentViaMailPresenter_Factory create(
      Provider<ActivationFlowManager> activationFlowManagerProvider) {
    return new DeviceCodeSentViaMailPresenter_Factory(activationFlowManagerProvider);
  }

  public static DeviceCodeSentPresenter newInstance(ActivationFlowManager activationFlowManager) {
    return new DeviceCodeSentPresenter(activationFlowManager);
  }

  @Override
  public DeviceCodeSentPresenter get() {
    // Resolving the manager here may build the whole ActivationFlowManager graph on first use
    // within the component.
    return newInstance(activationFlowManagerProvider.get());
  }
}

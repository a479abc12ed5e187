/*
 * Builds BundleInfoPresenter for the code-sent-to-Ogs screen from an ActivationFlowManager and an
 * InsuranceBundleManager. get() resolves both providers on every call and passes them to
 * newInstance. The empty scope metadata means the presenter itself is never shared. The
 * ActivationFlowManager comes from its activity-retained binding, and the manager factory also
 * takes an InsuranceBundleManager, so both may see the same bundle manager if that binding is
 * scoped.
 */
package de.torvonia.amg.activationflow.deviceactivation;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.activationflow.ActivationFlowManager;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeviceCodeSentToOgsPresenter_Factory implements Factory<BundleInfoPresenter> {
  private final Provider<ActivationFlowManager> activationFlowManagerProvider;

  private final Provider<InsuranceBundleManager> insuranceBundleManagerProvider;

  public DeviceCodeSentToOgsPresenter_Factory(
      Provider<ActivationFlowManager> activationFlowManagerProvider,
      Provider<InsuranceBundleManager> insuranceBundleManagerProvider) {
    this.activationFlowManagerProvider = activationFlowManagerProvider;
    this.insuranceBundleManagerProvider = insuranceBundleManagerProvider;
  }

  public static DeviceCodeSentToOgsPresenter_Factory create(
      Provider<ActivationFlowManager> activationFlowManagerProvider,
      Provider<InsuranceBundleManager> insuranceBundleManagerProvider) {
    return new DeviceCodeSentToOgsPresenter_Factory(activationFlowManagerProvider, insuranceBundleManagerProvider);
  }

  public static BundleInfoPresenter newInstance(ActivationFlowManager activationFlowManager,
      InsuranceBundleManager insuranceBundleManager) {
    return new BundleInfoPresenter(activationFlowManager, insuranceBundleManager);
  }

  @Override
  public BundleInfoPresenter get() {
    // The activation flow manager is resolved before the bundle manager, matching the presenter
    // constructor's parameter order.
    return newInstance(activationFlowManagerProvider.get(), insuranceBundleManagerProvider.get());
  }
}

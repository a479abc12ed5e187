package de.torvonia.amg.activationflow.securityquestion;

import dagger.internal.e_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

import de.torvonia.amg.activationflow.ActivationFlowManager;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.common.core.android.ResourceProvider;

@e_2
@r_2
@s_2
public final class SecurityQuestionPresenter_Factory implements dagger.internal.h_2<SecurityQuestionPresenter> {
  private final aj.c_2<InsuranceBundleManager> bundleCustomizerProvider;

  private final aj.c_2<ActivationFlowManager> activationFlowManagerProvider;

  private final aj.c_2<ResourceProvider> errorHandlerProvider;

  public SecurityQuestionPresenter_Factory(
      aj.c_2<InsuranceBundleManager> bundleCustomizerProvider,
      aj.c_2<ActivationFlowManager> activationFlowManagerProvider,
      aj.c_2<ResourceProvider> errorHandlerProvider) {
    this.bundleCustomizerProvider = bundleCustomizerProvider;
    this.activationFlowManagerProvider = activationFlowManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SecurityQuestionPresenter get() {
    // Arguments follow the constructor order: bundle manager, flow manager, resource provider.
    // Adding a constructor parameter needs a matching provider here and in create().
    return newInstance(bundleCustomizerProvider.get(), activationFlowManagerProvider.get(), errorHandlerProvider.get());
  }

  public static SecurityQuestionPresenter_Factory create(
      aj.c_2<InsuranceBundleManager> bundleCustomizerProvider,
      aj.c_2<ActivationFlowManager> activationFlowManagerProvider,
      aj.c_2<ResourceProvider> errorHandlerProvider) {
    return new SecurityQuestionPresenter_Factory(bundleCustomizerProvider, activationFlowManagerProvider, errorHandlerProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build a presenter without
   * providers.
   */
  public static SecurityQuestionPresenter newInstance(
      InsuranceBundleManager bundleCustomizer, ActivationFlowManager activationFlowManager,
      ResourceProvider errorHandler) {
    return new SecurityQuestionPresenter(bundleCustomizer, activationFlowManager, errorHandler);
  }
}

/*
 * Builds SecurityQuestionPresenter through its three-argument constructor. get() takes one
 * instance from each provider and passes them to newInstance in constructor order. create wraps
 * the providers for use by the component. newInstance lets code that already holds the three
 * dependencies build a presenter without providers.
 */
package de.torvonia.amg.activationflow.securityquestion;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.activationflow.ActivationFlowManager;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.common.core.android.ResourceProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SecurityQuestionPresenter_Factory implements dagger.internal.Factory<SecurityQuestionPresenter> {
  /**
   * Supplies the InsuranceBundleManager passed first to the constructor.
   */
  private final javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider;

  /**
   * Supplies the ActivationFlowManager passed second.
   */
  private final javax.inject.Provider<ActivationFlowManager> activationFlowManagerProvider;

  /**
   * Supplies the ResourceProvider passed third, bound to the constructor parameter named
   * errorHandler.
   */
  private final javax.inject.Provider<ResourceProvider> errorHandlerProvider;

  public SecurityQuestionPresenter_Factory(
      javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider,
      javax.inject.Provider<ActivationFlowManager> activationFlowManagerProvider,
      javax.inject.Provider<ResourceProvider> errorHandlerProvider) {
    this.bundleCustomizerProvider = bundleCustomizerProvider;
    this.activationFlowManagerProvider = activationFlowManagerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SecurityQuestionPresenter get() {
    // Each call reads all three providers again and constructs a new presenter, so two get() calls
    // give two distinct presenters.
    return newInstance(bundleCustomizerProvider.get(), activationFlowManagerProvider.get(), errorHandlerProvider.get());
  }

  public static SecurityQuestionPresenter_Factory create(
      javax.inject.Provider<InsuranceBundleManager> bundleCustomizerProvider,
      javax.inject.Provider<ActivationFlowManager> activationFlowManagerProvider,
      javax.inject.Provider<ResourceProvider> errorHandlerProvider) {
    return new SecurityQuestionPresenter_Factory(bundleCustomizerProvider, activationFlowManagerProvider, errorHandlerProvider);
  }

  public static SecurityQuestionPresenter newInstance(
      InsuranceBundleManager bundleCustomizer, ActivationFlowManager activationFlowManager,
      ResourceProvider errorHandler) {
    // Arguments go straight to the constructor; nothing is validated here, so a null dependency
    // reaches the presenter unchanged.
    return new SecurityQuestionPresenter(bundleCustomizer, activationFlowManager, errorHandler);
  }
}

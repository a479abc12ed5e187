/*
 * Builds ActivationPresenter from an ActivationFlowManager, an ActivationFlowNavigator and a
 * LaunchFlowManager, each read from a provider. The component creates this factory once through
 * create and calls get() for each presenter request. get() resolves the three providers and
 * delegates to newInstance, which holds the only constructor call.
 */
package de.torvonia.amg.activationflow;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.launchflow.LaunchFlowManager;

/**
 * Creates an ActivationPresenter. The navigator binding is scoped to the activity-retained
 * component, so the presenter and the manager receive the same navigator instance within one such
 * component.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class ActivationFlowPresenter_Factory implements Factory<ActivationPresenter> {
  private final Provider<ActivationFlowManager> activationFlowManagerProvider;

  private final Provider<ActivationFlowNavigator> activationFlowNavigatorProvider;

  /**
   * Supplies the LaunchFlowManager; the manager built by ActivationFlowInteractor_Factory receives
   * a LaunchFlowManager too, through its own provider.
   */
  private final Provider<LaunchFlowManager> launchFlowPresenterProvider;

  public ActivationFlowPresenter_Factory(
      Provider<ActivationFlowManager> activationFlowManagerProvider,
      Provider<ActivationFlowNavigator> activationFlowNavigatorProvider,
      Provider<LaunchFlowManager> launchFlowPresenterProvider) {
    this.activationFlowManagerProvider = activationFlowManagerProvider;
    this.activationFlowNavigatorProvider = activationFlowNavigatorProvider;
    this.launchFlowPresenterProvider = launchFlowPresenterProvider;
  }

  public static ActivationFlowPresenter_Factory create(
      Provider<ActivationFlowManager> activationFlowManagerProvider,
      Provider<ActivationFlowNavigator> activationFlowNavigatorProvider,
      Provider<LaunchFlowManager> launchFlowPresenterProvider) {
    return new ActivationFlowPresenter_Factory(activationFlowManagerProvider, activationFlowNavigatorProvider, launchFlowPresenterProvider);
  }

  public static ActivationPresenter newInstance(ActivationFlowManager activationFlowManager,
      ActivationFlowNavigator activationFlowNavigator, LaunchFlowManager launchFlowPresenter) {
    return new ActivationPresenter(activationFlowManager, activationFlowNavigator, launchFlowPresenter);
  }

  @Override
  public ActivationPresenter get() {
    // Resolving activationFlowManagerProvider can build a whole ActivationFlowManager with its
    // twelve dependencies, so a presenter request may pull in that graph as well.
    return newInstance(activationFlowManagerProvider.get(), activationFlowNavigatorProvider.get(), launchFlowPresenterProvider.get());
  }
}

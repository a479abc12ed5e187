/*
 * Fills the presenter and activationFlowNavigator fields of an ActivationFlowActivity from two
 * providers. injectMembers pulls one value from each provider per call and hands it to the static
 * setters. Those setters write the fields directly, so both fields must keep their names and stay
 * reachable from this package.
 */
package de.torvonia.amg.activationflow;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ActivationFlowActivityMembersInjector implements MembersInjector<ActivationFlowActivity> {
  private final Provider<ActivationPresenter> presenterProvider;

  private final Provider<ActivationFlowNavigator> activationFlowNavigatorProvider;

  public ActivationFlowActivityMembersInjector(Provider<ActivationPresenter> presenterProvider,
      Provider<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.activationFlowNavigatorProvider = activationFlowNavigatorProvider;
  }

  public static MembersInjector<ActivationFlowActivity> create(
      Provider<ActivationPresenter> presenterProvider,
      Provider<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    return new ActivationFlowActivityMembersInjector(presenterProvider, activationFlowNavigatorProvider);
  }

  /**
   * Static, so the component can assign an already resolved navigator without building an injector
   * instance.
   */
  @InjectedFieldSignature("de.torvonia.amg.activationflow.ActivationFlowActivity.activationFlowNavigator")
  public static void injectActivationFlowNavigator(ActivationFlowActivity instance,
      ActivationFlowNavigator activationFlowNavigator) {
    instance.activationFlowNavigator = activationFlowNavigator;
  }

  @InjectedFieldSignature("de.torvonia.amg.activationflow.ActivationFlowActivity.presenter")
  public static void injectPresenter(ActivationFlowActivity instance, ActivationPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(ActivationFlowActivity instance) {
    // The presenter is assigned before the navigator. Both providers are asked again on every
    // call, so nothing is cached here; whether two activities share an object depends on the
    // bindings behind the providers.
    injectPresenter(instance, presenterProvider.get());
    injectActivationFlowNavigator(instance, activationFlowNavigatorProvider.get());
  }
}

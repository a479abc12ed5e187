/*
 * Fills the two injected fields of BaseUserActivationPresenter for any view type V. injectMembers
 * reads the flow manager provider and then the navigator provider, and each result goes to its own
 * static helper. UserActivationPresenter_Factory and UserActivationPresenter_MembersInjector call
 * those static helpers directly, so subclass injection reuses the field writes here.
 */
package de.torvonia.amg.activationflow.useractivation;

import de.torvonia.amg.activationflow.ActivationFlowManager;
import de.torvonia.amg.activationflow.ActivationFlowNavigator;
import de.torvonia.amg.base.mvp.MvpViewContract;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class UserActivationBasePresenter_MembersInjector<V extends MvpViewContract> implements dagger.MembersInjector<BaseUserActivationPresenter<V>> {
  /**
   * Read once per injectMembers call, before the navigator provider.
   */
  private final javax.inject.Provider<ActivationFlowManager> activationFlowManagerProvider;

  /**
   * Read second, after the flow manager field has been set.
   */
  private final javax.inject.Provider<ActivationFlowNavigator> activationFlowNavigatorProvider;

  public UserActivationBasePresenter_MembersInjector(
      javax.inject.Provider<ActivationFlowManager> activationFlowManagerProvider,
      javax.inject.Provider<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    this.activationFlowManagerProvider = activationFlowManagerProvider;
    this.activationFlowNavigatorProvider = activationFlowNavigatorProvider;
  }

  public static <V extends MvpViewContract> dagger.MembersInjector<BaseUserActivationPresenter<V>> create(
      javax.inject.Provider<ActivationFlowManager> activationFlowManagerProvider,
      javax.inject.Provider<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    // V only fixes the presenter's view type; the same two providers serve every V.
    return new UserActivationBasePresenter_MembersInjector<V>(activationFlowManagerProvider, activationFlowNavigatorProvider);
  }

  @Override
  public void injectMembers(BaseUserActivationPresenter<V> instance) {
    injectActivationFlowManager(instance, activationFlowManagerProvider.get());
    // Each provider is queried on every injection, so two presenters injected here receive
    // whatever the bindings yield per call.
    injectActivationFlowNavigator(instance, activationFlowNavigatorProvider.get());
  }

  @dagger.internal.InjectedFieldSignature("de.torvonia.amg.activationflow.useractivation.BaseUserActivationPresenter.activationFlowManager")
  public static <V extends MvpViewContract> void injectActivationFlowManager(
      BaseUserActivationPresenter<V> instance, ActivationFlowManager activationFlowManager) {
    // Static and generic so injectors for subclasses can set this field without creating an
    // instance of this class.
    instance.activationFlowManager = activationFlowManager;
  }

  @dagger.internal.InjectedFieldSignature("de.torvonia.amg.activationflow.useractivation.BaseUserActivationPresenter.activationFlowNavigator")
  public static <V extends MvpViewContract> void injectActivationFlowNavigator(
      BaseUserActivationPresenter<V> instance,
      ActivationFlowNavigator activationFlowNavigator) {
    // A direct field write; the signature annotation ties this helper to the
    // activationFlowNavigator field of BaseUserActivationPresenter.
    instance.activationFlowNavigator = activationFlowNavigator;
  }
}

/*
 * Builds UserActivationCodeInputPresenter instances for Dagger: each get() call makes a presenter
 * with its no-argument constructor, then sets its activation flow manager and navigator through
 * UserActivationBasePresenter_MembersInjector, taking each from its own provider. create() and the
 * constructor only store the two providers; nothing is fetched from them until get() runs.
 */
package de.torvonia.amg.activationflow.useractivation;

import dagger.internal.ScopeMetadata;

import de.torvonia.amg.activationflow.ActivationFlowManager;
import de.torvonia.amg.activationflow.ActivationFlowNavigator;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class UserActivationCodeInputPresenter_Factory implements dagger.internal.Factory<UserActivationCodeInputPresenter> {
  /**
   * Asked once per get() call, so whether presenters share one manager depends on how this
   * provider's binding is scoped.
   */
  private final javax.inject.Provider<ActivationFlowManager> activationFlowManagerProvider;

  private final javax.inject.Provider<ActivationFlowNavigator> activationFlowNavigatorProvider;

  public UserActivationCodeInputPresenter_Factory(
      javax.inject.Provider<ActivationFlowManager> activationFlowManagerProvider,
      javax.inject.Provider<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    this.activationFlowManagerProvider = activationFlowManagerProvider;
    this.activationFlowNavigatorProvider = activationFlowNavigatorProvider;
  }

  @Override
  public UserActivationCodeInputPresenter get() {
    // The constructor runs while activationFlowManager and activationFlowNavigator are still
    // unset, so it cannot use them.
    UserActivationCodeInputPresenter instance = newInstance();
    // Manager goes in before navigator; each provider is called exactly once per presenter built.
    UserActivationBasePresenter_MembersInjector.injectActivationFlowManager(instance, activationFlowManagerProvider.get());
    UserActivationBasePresenter_MembersInjector.injectActivationFlowNavigator(instance, activationFlowNavigatorProvider.get());
    return instance;
  }

  /**
   * Static route to the constructor, taking the same two providers in the same order.
   */
  public static UserActivationCodeInputPresenter_Factory create(
      javax.inject.Provider<ActivationFlowManager> activationFlowManagerProvider,
      javax.inject.Provider<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    return new UserActivationCodeInputPresenter_Factory(activationFlowManagerProvider, activationFlowNavigatorProvider);
  }

  /**
   * Returns a presenter whose two base-class fields are unset. A caller must inject them as get()
   * does.
   */
  public static UserActivationCodeInputPresenter newInstance() {
    return new UserActivationCodeInputPresenter();
  }
}

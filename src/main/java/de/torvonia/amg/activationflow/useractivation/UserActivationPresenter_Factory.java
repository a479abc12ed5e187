/*
 * Creates UserActivationPresenter with its no-argument constructor. It then sets the two fields
 * declared on BaseUserActivationPresenter through the static helpers of
 * UserActivationBasePresenter_MembersInjector. Because the presenter takes nothing in its
 * constructor, the flow manager and navigator reach it only through these field writes.
 */
package de.torvonia.amg.activationflow.useractivation;

import dagger.internal.ScopeMetadata;

import de.torvonia.amg.activationflow.ActivationFlowManager;
import de.torvonia.amg.activationflow.ActivationFlowNavigator;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class UserActivationPresenter_Factory implements dagger.internal.Factory<UserActivationPresenter> {

  private final javax.inject.Provider<ActivationFlowManager> activationFlowManagerProvider;

  private final javax.inject.Provider<ActivationFlowNavigator> activationFlowNavigatorProvider;

  public UserActivationPresenter_Factory(javax.inject.Provider<ActivationFlowManager> activationFlowManagerProvider,
      javax.inject.Provider<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    this.activationFlowManagerProvider = activationFlowManagerProvider;
    this.activationFlowNavigatorProvider = activationFlowNavigatorProvider;
  }

  @Override
  public UserActivationPresenter get() {
    // The constructor runs before either field is set, so code in it cannot see the injected
    // manager or navigator.
    UserActivationPresenter instance = newInstance();
    // Manager first, then navigator, each read fresh from its provider, so every get() returns a
    // new, fully injected presenter.
    UserActivationBasePresenter_MembersInjector.injectActivationFlowManager(instance, activationFlowManagerProvider.get());
    UserActivationBasePresenter_MembersInjector.injectActivationFlowNavigator(instance, activationFlowNavigatorProvider.get());
    return instance;
  }

  public static UserActivationPresenter_Factory create(
      javax.inject.Provider<ActivationFlowManager> activationFlowManagerProvider,
      javax.inject.Provider<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    return new UserActivationPresenter_Factory(activationFlowManagerProvider, activationFlowNavigatorProvider);
  }

  public static UserActivationPresenter newInstance() {
    // Returns a presenter whose injected fields are not set yet; callers that use only newInstance
    // must set them themselves.
    return new UserActivationPresenter();
  }
}

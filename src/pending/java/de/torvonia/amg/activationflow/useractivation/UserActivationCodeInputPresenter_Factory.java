package de.torvonia.amg.activationflow.useractivation;

import dagger.internal.s_2;

import de.torvonia.amg.activationflow.ActivationFlowManager;
import de.torvonia.amg.activationflow.ActivationFlowNavigator;

@dagger.internal.e_2
@dagger.internal.r_2
@s_2
public final class UserActivationCodeInputPresenter_Factory implements dagger.internal.h_2<UserActivationCodeInputPresenter> {
  private final aj.c_2<ActivationFlowManager> activationFlowManagerProvider;

  private final aj.c_2<ActivationFlowNavigator> activationFlowNavigatorProvider;

  public UserActivationCodeInputPresenter_Factory(
      aj.c_2<ActivationFlowManager> activationFlowManagerProvider,
      aj.c_2<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    this.activationFlowManagerProvider = activationFlowManagerProvider;
    this.activationFlowNavigatorProvider = activationFlowNavigatorProvider;
  }

  @Override
  public UserActivationCodeInputPresenter get() {
    // The constructor runs while activationFlowManager and activationFlowNavigator are still
    // unset, so it cannot use them.
    UserActivationCodeInputPresenter instance = newInstance();
    UserActivationBasePresenter_MembersInjector.injectActivationFlowManager(instance, activationFlowManagerProvider.get());
    UserActivationBasePresenter_MembersInjector.injectActivationFlowNavigator(instance, activationFlowNavigatorProvider.get());
    return instance;
  }

  public static UserActivationCodeInputPresenter_Factory create(
      aj.c_2<ActivationFlowManager> activationFlowManagerProvider,
      aj.c_2<ActivationFlowNavigator> activationFlowNavigatorProvider) {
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

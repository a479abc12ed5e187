package de.torvonia.amg.activationflow.useractivation;

import de.torvonia.amg.activationflow.ActivationFlowManager;
import de.torvonia.amg.activationflow.ActivationFlowNavigator;

@dagger.internal.e_2
@dagger.internal.r_2
public final class UserActivationPresenter_MembersInjector implements p6.g_2<UserActivationPresenter> {
  private final aj.c_2<ActivationFlowManager> activationFlowManagerProvider;

  private final aj.c_2<ActivationFlowNavigator> activationFlowNavigatorProvider;

  public UserActivationPresenter_MembersInjector(
      aj.c_2<ActivationFlowManager> activationFlowManagerProvider,
      aj.c_2<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    this.activationFlowManagerProvider = activationFlowManagerProvider;
    this.activationFlowNavigatorProvider = activationFlowNavigatorProvider;
  }

  public static p6.g_2<UserActivationPresenter> create(
      aj.c_2<ActivationFlowManager> activationFlowManagerProvider,
      aj.c_2<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    return new UserActivationPresenter_MembersInjector(activationFlowManagerProvider, activationFlowNavigatorProvider);
  }

  @Override
  public void injectMembers(UserActivationPresenter instance) {
    // Manager first, then navigator: the same order as UserActivationPresenter_Factory.get().
    UserActivationBasePresenter_MembersInjector.injectActivationFlowManager(instance, activationFlowManagerProvider.get());
    UserActivationBasePresenter_MembersInjector.injectActivationFlowNavigator(instance, activationFlowNavigatorProvider.get());
  }
}

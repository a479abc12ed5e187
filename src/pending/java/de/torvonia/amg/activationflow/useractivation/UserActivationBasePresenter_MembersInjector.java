package de.torvonia.amg.activationflow.useractivation;

import de.torvonia.amg.activationflow.ActivationFlowManager;
import de.torvonia.amg.activationflow.ActivationFlowNavigator;
import de.torvonia.amg.base.mvp.MvpViewContract;

@dagger.internal.e_2
@dagger.internal.r_2
public final class UserActivationBasePresenter_MembersInjector<V extends MvpViewContract> implements p6.g_2<UserActivationBasePresenter<V>> {
  private final aj.c_2<ActivationFlowManager> activationFlowManagerProvider;

  private final aj.c_2<ActivationFlowNavigator> activationFlowNavigatorProvider;

  public UserActivationBasePresenter_MembersInjector(
      aj.c_2<ActivationFlowManager> activationFlowManagerProvider,
      aj.c_2<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    this.activationFlowManagerProvider = activationFlowManagerProvider;
    this.activationFlowNavigatorProvider = activationFlowNavigatorProvider;
  }

  public static <V extends MvpViewContract> p6.g_2<UserActivationBasePresenter<V>> create(
      aj.c_2<ActivationFlowManager> activationFlowManagerProvider,
      aj.c_2<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    // V is fixed by the caller's target type. The injector never inspects it.
    return new UserActivationBasePresenter_MembersInjector<V>(activationFlowManagerProvider, activationFlowNavigatorProvider);
  }

  @Override
  public void injectMembers(UserActivationBasePresenter<V> instance) {
    // Manager before navigator. The subclass factories and injectors use the same order.
    injectActivationFlowManager(instance, activationFlowManagerProvider.get());
    injectActivationFlowNavigator(instance, activationFlowNavigatorProvider.get());
  }

  @dagger.internal.j_2("de.torvonia.amg.activationflow.useractivation.UserActivationBasePresenter.activationFlowManager")
  public static <V extends MvpViewContract> void injectActivationFlowManager(
      UserActivationBasePresenter<V> instance, ActivationFlowManager activationFlowManager) {
    // Plain field write. Calling it again replaces the earlier manager, and the field must stay
    // visible to this package.
    instance.activationFlowManager = activationFlowManager;
  }

  @dagger.internal.j_2("de.torvonia.amg.activationflow.useractivation.UserActivationBasePresenter.activationFlowNavigator")
  public static <V extends MvpViewContract> void injectActivationFlowNavigator(
      UserActivationBasePresenter<V> instance,
      ActivationFlowNavigator activationFlowNavigator) {
    // Plain field write. Calling it again replaces the earlier navigator.
    instance.activationFlowNavigator = activationFlowNavigator;
  }
}

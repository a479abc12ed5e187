package de.torvonia.amg.activationflow.useractivation;

import dagger.internal.s_2;

import de.torvonia.amg.activationflow.ActivationFlowManager;
import de.torvonia.amg.activationflow.ActivationFlowNavigator;
import de.torvonia.amg.repositories.selfservice.UserActivationRepository;

@dagger.internal.e_2
@dagger.internal.r_2
@s_2
public final class UserActivationPresenter_Factory implements dagger.internal.h_2<UserActivationPresenter> {
  private final aj.c_2<UserActivationRepository> repositoryProvider;

  private final aj.c_2<ActivationFlowManager> activationFlowManagerProvider;

  private final aj.c_2<ActivationFlowNavigator> activationFlowNavigatorProvider;

  public UserActivationPresenter_Factory(aj.c_2<UserActivationRepository> repositoryProvider,
      aj.c_2<ActivationFlowManager> activationFlowManagerProvider,
      aj.c_2<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.activationFlowManagerProvider = activationFlowManagerProvider;
    this.activationFlowNavigatorProvider = activationFlowNavigatorProvider;
  }

  @Override
  public UserActivationPresenter get() {
    // The constructor runs before activationFlowManager and activationFlowNavigator are set, so it
    // cannot use them; they are usable once get() returns.
    UserActivationPresenter instance = newInstance(repositoryProvider.get());
    UserActivationBasePresenter_MembersInjector.injectActivationFlowManager(instance, activationFlowManagerProvider.get());
    UserActivationBasePresenter_MembersInjector.injectActivationFlowNavigator(instance, activationFlowNavigatorProvider.get());
    return instance;
  }

  public static UserActivationPresenter_Factory create(
      aj.c_2<UserActivationRepository> repositoryProvider,
      aj.c_2<ActivationFlowManager> activationFlowManagerProvider,
      aj.c_2<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    return new UserActivationPresenter_Factory(repositoryProvider, activationFlowManagerProvider, activationFlowNavigatorProvider);
  }

  /**
   * Leaves both base-class fields unset. A caller must inject them as get() does.
   */
  public static UserActivationPresenter newInstance(UserActivationRepository repository) {
    return new UserActivationPresenter(repository);
  }
}

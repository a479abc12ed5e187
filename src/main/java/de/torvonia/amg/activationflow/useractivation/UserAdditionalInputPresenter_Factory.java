/*
 * Builds UserAdditionalInputPresenter for Dagger from three providers. get asks the repository
 * provider for the constructor argument, then sets the flow manager and navigator on the finished
 * instance through the base presenter's members injector. No instance is cached here, so every get
 * call builds a new presenter and asks each provider again.
 */
package de.torvonia.amg.activationflow.useractivation;

import dagger.internal.ScopeMetadata;

import de.torvonia.amg.activationflow.ActivationFlowManager;
import de.torvonia.amg.activationflow.ActivationFlowNavigator;
import de.torvonia.amg.repositories.selfservice.UserActivationRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class UserAdditionalInputPresenter_Factory implements dagger.internal.Factory<UserAdditionalInputPresenter> {
  private final javax.inject.Provider<UserActivationRepository> userActivationRepositoryProvider;

  private final javax.inject.Provider<ActivationFlowManager> activationFlowManagerProvider;

  private final javax.inject.Provider<ActivationFlowNavigator> activationFlowNavigatorProvider;

  public UserAdditionalInputPresenter_Factory(
      javax.inject.Provider<UserActivationRepository> userActivationRepositoryProvider,
      javax.inject.Provider<ActivationFlowManager> activationFlowManagerProvider,
      javax.inject.Provider<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    this.userActivationRepositoryProvider = userActivationRepositoryProvider;
    this.activationFlowManagerProvider = activationFlowManagerProvider;
    this.activationFlowNavigatorProvider = activationFlowNavigatorProvider;
  }

  @Override
  public UserAdditionalInputPresenter get() {
    // Constructor injection comes first, so the two injected members are still unset inside the
    // presenter's constructor and init blocks. They become usable only once get returns.
    UserAdditionalInputPresenter instance = newInstance(userActivationRepositoryProvider.get());
    UserActivationBasePresenter_MembersInjector.injectActivationFlowManager(instance, activationFlowManagerProvider.get());
    UserActivationBasePresenter_MembersInjector.injectActivationFlowNavigator(instance, activationFlowNavigatorProvider.get());
    return instance;
  }

  /**
   * Static entry for generated component code; it only wraps the providers, and nothing is built
   * until get is called.
   */
  public static UserAdditionalInputPresenter_Factory create(
      javax.inject.Provider<UserActivationRepository> userActivationRepositoryProvider,
      javax.inject.Provider<ActivationFlowManager> activationFlowManagerProvider,
      javax.inject.Provider<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    return new UserAdditionalInputPresenter_Factory(userActivationRepositoryProvider, activationFlowManagerProvider, activationFlowNavigatorProvider);
  }

  /**
   * Builds the presenter with the repository alone, without the member injection that get adds.
   */
  public static UserAdditionalInputPresenter newInstance(
      UserActivationRepository userActivationRepository) {
    return new UserAdditionalInputPresenter(userActivationRepository);
  }
}

/*
 * Injects an existing UserActivationPresenter by delegating both field writes to the static
 * helpers of the base presenter's injector. It reads the flow manager provider and then the
 * navigator provider. The steps match the post-construction part of
 * UserActivationPresenter_Factory.get().
 */
package de.torvonia.amg.activationflow.useractivation;

import de.torvonia.amg.activationflow.ActivationFlowManager;
import de.torvonia.amg.activationflow.ActivationFlowNavigator;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class UserActivationPresenter_MembersInjector implements dagger.MembersInjector<UserActivationPresenter> {
  /**
   * Queried once per injectMembers call.
   */
  private final javax.inject.Provider<ActivationFlowManager> activationFlowManagerProvider;

  private final javax.inject.Provider<ActivationFlowNavigator> activationFlowNavigatorProvider;

  public UserActivationPresenter_MembersInjector(
      javax.inject.Provider<ActivationFlowManager> activationFlowManagerProvider,
      javax.inject.Provider<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    this.activationFlowManagerProvider = activationFlowManagerProvider;
    this.activationFlowNavigatorProvider = activationFlowNavigatorProvider;
  }

  public static dagger.MembersInjector<UserActivationPresenter> create(
      javax.inject.Provider<ActivationFlowManager> activationFlowManagerProvider,
      javax.inject.Provider<ActivationFlowNavigator> activationFlowNavigatorProvider) {
    return new UserActivationPresenter_MembersInjector(activationFlowManagerProvider, activationFlowNavigatorProvider);
  }

  @Override
  public void injectMembers(UserActivationPresenter instance) {
    // Delegates because both fields are declared on BaseUserActivationPresenter; this injector
    // writes no other fields.
    UserActivationBasePresenter_MembersInjector.injectActivationFlowManager(instance, activationFlowManagerProvider.get());
    UserActivationBasePresenter_MembersInjector.injectActivationFlowNavigator(instance, activationFlowNavigatorProvider.get());
  }
}

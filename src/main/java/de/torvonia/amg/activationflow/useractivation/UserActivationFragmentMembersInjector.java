/*
 * Injects UserActivationPresenter, not a fragment, with the two members it inherits from the base
 * presenter: the ActivationFlowManager and the ActivationFlowNavigator. Each injectMembers call
 * takes one value from each stored provider. The writes go through
 * UserActivationBasePresenter_MembersInjector, the same helper the code-input presenter uses, so
 * both presenters get the same base wiring.
 */
package de.torvonia.amg.activationflow.useractivation;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.activationflow.ActivationFlowManager;
import de.torvonia.amg.activationflow.ActivationFlowNavigator;

@DaggerGenerated
@QualifierMetadata
public final class UserActivationFragmentMembersInjector implements dagger.MembersInjector<UserActivationPresenter> {
  /**
   * Supplies the ActivationFlowManager for injectActivationFlowManager.
   */
  private final Provider<ActivationFlowManager> navigatorProvider;

  private final Provider<ActivationFlowNavigator> viewModelProvider;

  public UserActivationFragmentMembersInjector(Provider<ActivationFlowManager> navigatorProvider,
      Provider<ActivationFlowNavigator> viewModelProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Only wraps the constructor and returns the injector as the MembersInjector interface.
   */
  public static dagger.MembersInjector<UserActivationPresenter> create(
      Provider<ActivationFlowManager> navigatorProvider,
      Provider<ActivationFlowNavigator> viewModelProvider) {
    return new UserActivationFragmentMembersInjector(navigatorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(UserActivationPresenter instance) {
    // The instance must already be constructed, because these calls set fields on it rather than
    // build it.
    UserActivationBasePresenter_MembersInjector.injectActivationFlowManager(instance, navigatorProvider.get());
    UserActivationBasePresenter_MembersInjector.injectActivationFlowNavigator(instance, viewModelProvider.get());
  }
}

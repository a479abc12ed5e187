/*
 * Sets the two base-presenter members, the ActivationFlowManager and the ActivationFlowNavigator,
 * on a UserActivationCodeInputPresenter that already exists. It repeats the second stage of the
 * presenter factory's get() for instances built some other way. Each injectMembers call draws a
 * fresh value from both providers, and UserActivationBasePresenter_MembersInjector does the actual
 * writes.
 */
package de.torvonia.amg.activationflow.useractivation;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.activationflow.ActivationFlowManager;
import de.torvonia.amg.activationflow.ActivationFlowNavigator;

@DaggerGenerated
@QualifierMetadata
public final class UserActivationCodeInputPresenterMembersInjector implements dagger.MembersInjector<UserActivationCodeInputPresenter> {
  /**
   * Supplies the ActivationFlowManager that is written into the base presenter.
   */
  private final Provider<ActivationFlowManager> navigatorProvider;

  /**
   * Supplies the ActivationFlowNavigator that is written into the base presenter.
   */
  private final Provider<ActivationFlowNavigator> viewModelProvider;

  public UserActivationCodeInputPresenterMembersInjector(
      Provider<ActivationFlowManager> navigatorProvider,
      Provider<ActivationFlowNavigator> viewModelProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static dagger.MembersInjector<UserActivationCodeInputPresenter> create(
      Provider<ActivationFlowManager> navigatorProvider,
      Provider<ActivationFlowNavigator> viewModelProvider) {
    return new UserActivationCodeInputPresenterMembersInjector(navigatorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(UserActivationCodeInputPresenter instance) {
    // The manager is set first and the navigator second, the same order the factory's get() uses.
    UserActivationBasePresenter_MembersInjector.injectActivationFlowManager(instance, navigatorProvider.get());
    UserActivationBasePresenter_MembersInjector.injectActivationFlowNavigator(instance, viewModelProvider.get());
  }
}

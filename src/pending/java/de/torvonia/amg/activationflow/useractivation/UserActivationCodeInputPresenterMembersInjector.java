package de.torvonia.amg.activationflow.useractivation;

import aj.c_2;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.torvonia.amg.activationflow.ActivationFlowManager;
import de.torvonia.amg.activationflow.ActivationFlowNavigator;

/**
 * Injects the base-presenter fields into an existing UserActivationCodeInputPresenter, in the same
 * way as the second stage of UserActivationCodeInputPresenterFactory.get().
 */
@DaggerGenerated
@QualifierMetadata
public final class UserActivationCodeInputPresenterMembersInjector implements p6.g_2<UserActivationCodeInputPresenter> {
  private final c_2<ActivationFlowManager> navigatorProvider;

  private final c_2<ActivationFlowNavigator> viewModelProvider;

  public UserActivationCodeInputPresenterMembersInjector(
      c_2<ActivationFlowManager> navigatorProvider,
      c_2<ActivationFlowNavigator> viewModelProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static p6.g_2<UserActivationCodeInputPresenter> create(
      c_2<ActivationFlowManager> navigatorProvider,
      c_2<ActivationFlowNavigator> viewModelProvider) {
    return new UserActivationCodeInputPresenterMembersInjector(navigatorProvider, viewModelProvider);
  }

  /**
   * Sets the flow manager, then the navigator, and queries each provider on every call.
   */
  @Override
  public void a(UserActivationCodeInputPresenter instance) {
    UserActivationBasePresenter_MembersInjector.injectActivationFlowManager(instance, navigatorProvider.get());
    UserActivationBasePresenter_MembersInjector.injectActivationFlowNavigator(instance, viewModelProvider.get());
  }
}

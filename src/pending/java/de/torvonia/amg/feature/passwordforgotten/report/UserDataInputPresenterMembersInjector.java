package de.torvonia.amg.feature.passwordforgotten.report;

import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;

@dagger.internal.e_2
@dagger.internal.r_2
public final class UserDataInputPresenterMembersInjector implements p6.g_2<UserDataInputPresenter> {
  private final aj.c_2<PasswordForgottenNavigator> navigatorProvider;

  public UserDataInputPresenterMembersInjector(
      aj.c_2<PasswordForgottenNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static p6.g_2<UserDataInputPresenter> create(
      aj.c_2<PasswordForgottenNavigator> navigatorProvider) {
    return new UserDataInputPresenterMembersInjector(navigatorProvider);
  }

  @Override
  public void a(UserDataInputPresenter instance) {
    // Only the navigator is injected; the factory's get() already performs this step, so applying
    // both sets it twice.
    de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance,
        navigatorProvider.get());
  }
}

package de.torvonia.amg.feature.passwordforgotten.report;

import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;

@dagger.internal.e_2
@dagger.internal.r_2
public final class SecurityQuestionPresenterMembersInjector implements p6.g_2<PasswordForgottenReportPresenter> {
  private final aj.c_2<PasswordForgottenNavigator> navigatorProvider;

  public SecurityQuestionPresenterMembersInjector(
      aj.c_2<PasswordForgottenNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static p6.g_2<PasswordForgottenReportPresenter> create(
      aj.c_2<PasswordForgottenNavigator> navigatorProvider) {
    return new SecurityQuestionPresenterMembersInjector(navigatorProvider);
  }

  @Override
  public void a(PasswordForgottenReportPresenter instance) {
    // Only the navigator is injected; the factory's get() already performs this step, so applying
    // both sets it twice.
    de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance,
        navigatorProvider.get());
  }
}

package de.torvonia.amg.feature.passwordforgotten.report;

import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;

@dagger.internal.e_2
@dagger.internal.r_2
public final class ReportPresenterMembersInjector implements p6.g_2<ReportPresenter> {
  private final aj.c_2<PasswordForgottenNavigator> navigatorProvider;

  public ReportPresenterMembersInjector(
      aj.c_2<PasswordForgottenNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static p6.g_2<ReportPresenter> create(
      aj.c_2<PasswordForgottenNavigator> navigatorProvider) {
    return new ReportPresenterMembersInjector(navigatorProvider);
  }

  @Override
  public void a(ReportPresenter instance) {
    // Only the navigator is injected; the factory's get() already does this, so applying both sets
    // it twice.
    de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance,
        navigatorProvider.get());
  }
}

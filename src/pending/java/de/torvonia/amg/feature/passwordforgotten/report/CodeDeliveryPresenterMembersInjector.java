package de.torvonia.amg.feature.passwordforgotten.report;

import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;

@dagger.internal.e_2
@dagger.internal.r_2
public final class CodeDeliveryPresenterMembersInjector implements p6.g_2<CodeDeliveryPresenter> {
  private final aj.c_2<PasswordForgottenNavigator> navigatorProvider;

  public CodeDeliveryPresenterMembersInjector(
      aj.c_2<PasswordForgottenNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static p6.g_2<CodeDeliveryPresenter> create(
      aj.c_2<PasswordForgottenNavigator> navigatorProvider) {
    return new CodeDeliveryPresenterMembersInjector(navigatorProvider);
  }

  @Override
  public void a(CodeDeliveryPresenter instance) {
    // Only the navigator is injected; the factory's get() already does the same step, so applying
    // both sets it twice.
    de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance,
        navigatorProvider.get());
  }
}

package de.torvonia.amg.feature.passwordforgotten.report;

import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;
import de.torvonia.amg.repositories.management.password.ForgetPasswordRepository;
import dagger.internal.s_2;

@dagger.internal.e_2
@dagger.internal.r_2
@s_2
public final class SecurityQuestionPresenterFactory implements dagger.internal.h_2<PasswordForgottenReportPresenter> {
  private final aj.c_2<ForgetPasswordRepository> repositoryProvider;

  private final aj.c_2<PasswordForgottenNavigator> navigatorProvider;

  public SecurityQuestionPresenterFactory(
      aj.c_2<ForgetPasswordRepository> repositoryProvider,
      aj.c_2<PasswordForgottenNavigator> navigatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PasswordForgottenReportPresenter get() {
    // Only the repository goes to the constructor; the navigator is set afterwards, so the
    // constructor cannot use it.
    PasswordForgottenReportPresenter instance = newInstance(repositoryProvider.get());
    de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance,
        navigatorProvider.get());
    return instance;
  }

  public static SecurityQuestionPresenterFactory create(
      aj.c_2<ForgetPasswordRepository> repositoryProvider,
      aj.c_2<PasswordForgottenNavigator> navigatorProvider) {
    return new SecurityQuestionPresenterFactory(repositoryProvider, navigatorProvider);
  }

  /**
   * Always returns a new presenter without a navigator; direct callers must inject it as get()
   * does.
   */
  public static PasswordForgottenReportPresenter newInstance(
      ForgetPasswordRepository forgetPasswordRepository) {
    return new PasswordForgottenReportPresenter(forgetPasswordRepository);
  }
}

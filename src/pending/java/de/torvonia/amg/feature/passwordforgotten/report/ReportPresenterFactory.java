package de.torvonia.amg.feature.passwordforgotten.report;

import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenNavigator;
import de.torvonia.amg.repositories.management.password.ForgetPasswordRepository;
import dagger.internal.s_2;

@dagger.internal.e_2
@dagger.internal.r_2
@s_2
public final class ReportPresenterFactory implements dagger.internal.h_2<ReportPresenter> {
  private final aj.c_2<ForgetPasswordRepository> repositoryProvider;

  private final aj.c_2<PasswordForgottenNavigator> navigatorProvider;

  public ReportPresenterFactory(
      aj.c_2<ForgetPasswordRepository> repositoryProvider,
      aj.c_2<PasswordForgottenNavigator> navigatorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ReportPresenter get() {
    // Only the repository goes to the constructor; the navigator arrives afterwards, so the
    // constructor cannot use it.
    ReportPresenter instance = newInstance(repositoryProvider.get());
    de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenterMembersInjector.injectNavigator(instance,
        navigatorProvider.get());
    return instance;
  }

  public static ReportPresenterFactory create(
      aj.c_2<ForgetPasswordRepository> repositoryProvider,
      aj.c_2<PasswordForgottenNavigator> navigatorProvider) {
    return new ReportPresenterFactory(repositoryProvider, navigatorProvider);
  }

  /**
   * Always returns a new presenter without a navigator; direct callers must inject it as get()
   * does.
   */
  public static ReportPresenter newInstance(ForgetPasswordRepository forgetPasswordRepository) {
    return new ReportPresenter(forgetPasswordRepository);
  }
}

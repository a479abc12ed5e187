package de.torvonia.amg.feature.passwordforgotten.report;

@dagger.internal.e_2
@dagger.internal.r_2
public final class SecurityQuestionFragmentMembersInjector
    implements p6.g_2<PasswordForgottenSecurityQuestionFragment> {
  /**
   * Supplies PasswordForgottenReportPresenter, not the ReportPresenter that
   * PasswordForgottenFragment receives.
   */
  private final aj.c_2<PasswordForgottenReportPresenter> presenterProvider;

  public SecurityQuestionFragmentMembersInjector(
      aj.c_2<PasswordForgottenReportPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static p6.g_2<PasswordForgottenSecurityQuestionFragment> create(
      aj.c_2<PasswordForgottenReportPresenter> presenterProvider) {
    return new SecurityQuestionFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(PasswordForgottenSecurityQuestionFragment instance) {
    // A fresh get() per call, so whether fragments share a presenter depends on the provider's
    // binding.
    injectPresenter(instance, presenterProvider.get());
  }

  @dagger.internal.j_2("de.torvonia.amg.feature.passwordforgotten.report.PasswordForgottenSecurityQuestionFragment.presenter")
  public static void injectPresenter(PasswordForgottenSecurityQuestionFragment instance,
      PasswordForgottenReportPresenter presenter) {
    // Direct field write from another class, so presenter must stay non-private and visible within
    // this package.
    instance.presenter = presenter;
  }
}

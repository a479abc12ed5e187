package de.torvonia.amg.feature.passwordforgotten.report;

@dagger.internal.e_2
@dagger.internal.r_2
public final class PasswordForgottenFragmentMembersInjector
    implements p6.g_2<PasswordForgottenFragment> {
  /**
   * Supplies ReportPresenter; the security question fragment uses PasswordForgottenReportPresenter
   * instead.
   */
  private final aj.c_2<ReportPresenter> presenterProvider;

  public PasswordForgottenFragmentMembersInjector(aj.c_2<ReportPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static p6.g_2<PasswordForgottenFragment> create(
      aj.c_2<ReportPresenter> presenterProvider) {
    return new PasswordForgottenFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(PasswordForgottenFragment instance) {
    // A fresh get() per call, so whether fragments share a presenter depends on the provider's
    // binding.
    injectPresenter(instance, presenterProvider.get());
  }

  @dagger.internal.j_2("de.torvonia.amg.feature.passwordforgotten.report.PasswordForgottenFragment.presenter")
  public static void injectPresenter(PasswordForgottenFragment instance,
      ReportPresenter presenter) {
    // Direct field write from another class, so presenter must stay non-private and visible within
    // this package.
    instance.presenter = presenter;
  }
}

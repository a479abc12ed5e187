package de.torvonia.amg.feature.passwordforgotten.report;

@dagger.internal.e_2
@dagger.internal.r_2
public final class UserDataInputFragmentMembersInjector
    implements p6.g_2<PasswordForgottenUserDataInputFragment> {
  /**
   * Queried on every injection, not once per injector instance.
   */
  private final aj.c_2<UserDataInputPresenter> presenterProvider;

  public UserDataInputFragmentMembersInjector(aj.c_2<UserDataInputPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static p6.g_2<PasswordForgottenUserDataInputFragment> create(
      aj.c_2<UserDataInputPresenter> presenterProvider) {
    return new UserDataInputFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void a(PasswordForgottenUserDataInputFragment instance) {
    // A fresh get() per call, so whether fragments share a presenter depends on how the provider
    // is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  @dagger.internal.j_2("de.torvonia.amg.feature.passwordforgotten.report.PasswordForgottenUserDataInputFragment.presenter")
  public static void injectPresenter(PasswordForgottenUserDataInputFragment instance,
      UserDataInputPresenter presenter) {
    // Direct field write from another class, so presenter must stay non-private and visible within
    // this package.
    instance.presenter = presenter;
  }
}

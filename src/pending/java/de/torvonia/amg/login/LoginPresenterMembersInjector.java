package de.torvonia.amg.login;

import dagger.internal.j_2;
import dagger.internal.r_2;

import p6.g_2;

@dagger.internal.e_2
@r_2
public final class LoginPresenterMembersInjector
        implements g_2<LoginActivity>
{
  /**
   * The provider is queried on every injection, not once in the constructor.
   */
  private final aj.c_2<LoginPresenter> presenterProvider;

  public LoginPresenterMembersInjector(aj.c_2<LoginPresenter> presenterProvider)
  {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<LoginActivity> create(aj.c_2<LoginPresenter> presenterProvider)
  {
    return new LoginPresenterMembersInjector(presenterProvider);
  }

  @j_2("de.torvonia.amg.login.LoginActivity.presenter")
  public static void injectPresenter(LoginActivity activity, LoginPresenter presenter)
  {
    // Assigns the field directly, so presenter must stay non-private, non-final and reachable from
    // this package.
    activity.presenter = presenter;
  }

  @Override
  public void a(LoginActivity instance)
  {
    injectPresenter(instance, this.presenterProvider.get());
  }
}

/*
 * Member injector for LoginActivity that writes a presenter from the given provider into the
 * activity's presenter field.
 */
package de.torvonia.amg.login;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class LoginPresenterMembersInjector
        implements MembersInjector<LoginActivity>
{
  /**
   * Queried once per injectMembers call.
   */
  private final javax.inject.Provider<LoginPresenter> presenterProvider;

  public LoginPresenterMembersInjector(javax.inject.Provider<LoginPresenter> presenterProvider)
  {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(javax.inject.Provider<LoginPresenter> presenterProvider)
  {
    return new LoginPresenterMembersInjector(presenterProvider);
  }

  /**
   * The direct assignment means LoginActivity.presenter cannot be private and must be visible from
   * this package.
   */
  @InjectedFieldSignature("de.torvonia.amg.login.LoginActivity.presenter")
  public static void injectPresenter(LoginActivity activity, LoginPresenter presenter)
  {
    activity.presenter = presenter;
  }

  @Override
  public void injectMembers(LoginActivity instance)
  {
    // Whether activities share one presenter depends on the provider passed in; with
    // LoginPresenterFactory each call gets a new one.
    injectPresenter(instance, this.presenterProvider.get());
  }
}

package de.torvonia.amg.login.login;

import dagger.internal.r_2;

import p6.g_2;

import de.torvonia.amg.base.mvvm.base.MvvmBaseMembersInjector;

@dagger.internal.e_2
@r_2
public final class LoginViewModelMembersInjector
        implements g_2<LoginViewModel>
{
  public static g_2<LoginViewModel> create()
  {
    return new LoginViewModelMembersInjector();
  }

  @Override
  public void a(LoginViewModel instance)
  {
    // Applies the same base-class injection that LoginViewModelFactory.get() runs after
    // construction.
    MvvmBaseMembersInjector.inject(instance);
  }
}

package de.torvonia.amg.login.login;

import androidx.lifecycle.j1_2;

import a7.a_2;

@a_2(
        topLevelClass = LoginViewModel.class
)
public final class LoginViewModelModule
{
  /**
   * Never instantiated. It only groups the two nested modules.
   */
  private LoginViewModelModule() {}

  @p6.h_2
  @dagger.hilt.e_2({r6.b_2.class})
  public static final class LoginViewModelKeyModule
  {
    private LoginViewModelKeyModule() {}

    @p6.i_2
    @p7.e_2
    @dagger.hilt.android.internal.lifecycle.d_2.a_2
    public static String provideKey() {
      // Must equal the name in the @p7.h_2 annotation below and LoginViewModel's fully qualified
      // name. Renaming or moving the class means updating both strings.
      return "de.torvonia.amg.login.login.LoginViewModel";
    }
  }

  @p6.h_2
  @dagger.hilt.e_2({r6.f_2.class})
  public static abstract class LoginViewModelBindingModule
  {
    private LoginViewModelBindingModule() {}

    @p6.a_2
    @p7.d_2
    @p7.h_2("de.torvonia.amg.login.login.LoginViewModel")
    @dagger.hilt.android.internal.lifecycle.d_2
    public abstract j1_2 bindViewModel(LoginViewModel vm);
  }
}

package de.torvonia.amg.login.login;

import dagger.internal.p_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@dagger.internal.e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class LoginViewModelKeySetFactory
        implements dagger.internal.h_2<String>
{
  /**
   * Holder class creates the shared factory on first use. Class initialization guarantees a single
   * instance.
   */
  private static final class KeySetFactoryHolder
  {
    private static final LoginViewModelKeySetFactory INSTANCE = new LoginViewModelKeySetFactory();

    static LoginViewModelKeySetFactory instance()
    {
      return INSTANCE;
    }
  }

  public static LoginViewModelKeySetFactory create()
  {
    return KeySetFactoryHolder.instance();
  }

  public static String provideKeySet()
  {
    // Built from LoginViewModelKeyModule.provideKey(), so changing that key changes this value
    // too.
    return p_2.f(LoginViewModelModule.LoginViewModelKeyModule.provideKey());
  }

  @Override
  public String get()
  {
    return provideKeySet();
  }
}

/*
 * Supplies the LoginViewModel key string as a set element, through one shared factory instance
 * that delegates to LoginViewModelKeyModule.
 */
package de.torvonia.amg.login.login;

import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class LoginViewModelKeySetFactory
        implements dagger.internal.Factory<String>
{
  private static final class KeySetFactoryHolder
  {
    /**
     * Built once, on the first instance() call, through JVM class initialization.
     */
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
    // checkNotNullFromProvides throws if provideKey returns null, because a provides method must
    // not yield null here.
    return Preconditions.checkNotNullFromProvides(LoginViewModelModule.LoginViewModelKeyModule.provideKey());
  }

  @Override
  public String get()
  {
    return provideKeySet();
  }
}

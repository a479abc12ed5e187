package de.torvonia.amg.feature.passwordforgotten.selection;

import dagger.internal.p_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@dagger.internal.e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class PasswordForgottenSelectionKeySetFactory implements dagger.internal.h_2<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static PasswordForgottenSelectionKeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provideKeySet() {
    // Reuses the key module's string, so this key set cannot drift from provideViewModelKey.
    return p_2.f(PasswordForgottenSelectionModule.PasswordForgottenSelectionKeyModule.provideViewModelKey());
  }

  /**
   * The holder class builds the instance lazily on first create(), relying on the JVM's
   * thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final PasswordForgottenSelectionKeySetFactory INSTANCE = new PasswordForgottenSelectionKeySetFactory();

    static PasswordForgottenSelectionKeySetFactory getInstance() {
      return INSTANCE;
    }
  }
}

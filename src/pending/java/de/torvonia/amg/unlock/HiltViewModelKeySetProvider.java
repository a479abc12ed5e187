package de.torvonia.amg.unlock;

import dagger.internal.s_2;

@dagger.internal.e_2
@dagger.internal.r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class HiltViewModelKeySetProvider implements dagger.internal.h_2<String> {
  /**
   * The holder delays creating INSTANCE until getInstance first runs. JVM class initialization
   * creates it exactly once.
   */
  private static final class SingletonHolder {
    private static final HiltViewModelKeySetProvider INSTANCE = new HiltViewModelKeySetProvider();

    static HiltViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }

  public static HiltViewModelKeySetProvider getInstance() {
    return SingletonHolder.getInstance();
  }

  public static String keySet() {
    return dagger.internal.p_2.f(UnlockViewModelHiltModule.UnlockViewModelKeyHolder.viewModelKey());
  }

  @Override
  public String get() {
    // Delegates to keySet. The instance holds no state.
    return keySet();
  }
}

package de.torvonia.amg.registration.flow.insurance;

import dagger.internal.h_2;
import dagger.internal.p_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Supplies the key-set entry for RegistrationInsuranceViewModel. It holds no state, so one shared
 * instance serves every create() call.
 */
@dagger.internal.e_2
@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
public final class RegistrationInsuranceViewModelKeySetProvider implements h_2<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static RegistrationInsuranceViewModelKeySetProvider create() {
    return SingletonHolder.INSTANCE;
  }

  public static String provideKeySet() {
    return p_2.f(RegistrationInsuranceViewModelHiltModules.ViewModelKeyModule.provideViewModelKey()
);
  }

  /**
   * The instance is built when the holder is first used. Java class initialization makes this
   * thread-safe.
   */
  private static final class SingletonHolder {
    private static final RegistrationInsuranceViewModelKeySetProvider INSTANCE = new RegistrationInsuranceViewModelKeySetProvider();
  }
}

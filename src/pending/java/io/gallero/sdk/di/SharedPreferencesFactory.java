package io.gallero.sdk.di;

import android.content.SharedPreferences;
import dagger.internal.p_2;

/**
 * Supplies SharedPreferences from AndroidServicesModule.getSharedPreferences. The factory holds no
 * providers, so the module instance alone determines the result.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2("javax.inject.Singleton")
public final class SharedPreferencesFactory implements dagger.internal.h_2<SharedPreferences> {
  private final AndroidServicesModule module;

  public SharedPreferencesFactory(AndroidServicesModule module) {
    this.module = module;
  }

  public static SharedPreferencesFactory create(AndroidServicesModule module) {
    return new SharedPreferencesFactory(module);
  }

  public static SharedPreferences provideSharedPreferences(AndroidServicesModule instance) {
    return p_2.f(instance.getSharedPreferences());
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module);
  }
}

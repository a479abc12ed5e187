/*
 * Exposes the SharedPreferences returned by AndroidServicesModule.getSharedPreferences for
 * injection. The binding carries Singleton scope metadata, while get itself keeps no instance and
 * asks the module on every call.
 */
package io.gallero.sdk.di;

import android.content.SharedPreferences;
import dagger.internal.Preconditions;
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
public final class SharedPreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
  private final AndroidServicesModule module;

  public SharedPreferencesFactory(AndroidServicesModule module) {
    this.module = module;
  }

  public static SharedPreferencesFactory create(AndroidServicesModule module) {
    return new SharedPreferencesFactory(module);
  }

  public static SharedPreferences provideSharedPreferences(AndroidServicesModule instance) {
    // checkNotNullFromProvides throws NullPointerException if getSharedPreferences returns null,
    // so injected SharedPreferences are never null.
    return Preconditions.checkNotNullFromProvides(instance.getSharedPreferences());
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module);
  }
}

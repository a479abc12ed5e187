/*
 * Supplies SharedPreferences from AppProvidersModule.provideSharedPreferences, for a binding
 * marked with a Named qualifier.
 */
package app.di;

import android.content.SharedPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppProvidersModule module;

  public SharedPreferencesFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module);
  }

  public static SharedPreferencesFactory create(AppProvidersModule module) {
    return new SharedPreferencesFactory(module);
  }

  public static SharedPreferences provideSharedPreferences(AppProvidersModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences());
  }
}

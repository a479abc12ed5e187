/*
 * Supplies the UnlockViewModel key string for the HiltViewModelMap.KeySet qualifier by calling
 * UnlockViewModelKeyModule.viewModelKey. The factory holds no state, so create() hands out one
 * shared instance, kept in a nested holder class that is initialised on first use.
 */
package de.torvonia.amg.onboardingflow.steps.unlockapp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetFactory implements Factory<String> {
  @Override
  public String get() {
    return provideKeySet();
  }

  public static ViewModelKeySetFactory create() {
    return InstanceHolder.instance();
  }

  public static String provideKeySet() {
    // A null key would throw a NullPointerException here instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(UnlockViewModelModule.UnlockViewModelKeyModule.viewModelKey());
  }

  private static final class InstanceHolder {
    private static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();

    static ViewModelKeySetFactory instance() {
      return INSTANCE;
    }
  }
}

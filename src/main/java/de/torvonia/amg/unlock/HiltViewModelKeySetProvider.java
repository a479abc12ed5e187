/*
 * Supplies the unlock view model's key string to Hilt's view model key set through a stateless
 * singleton factory. Both get and keySet read the key from UnlockViewModelKeyHolder.viewModelKey
 * and pass it through checkNotNullFromProvides, which fails on null.
 */
package de.torvonia.amg.unlock;

import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class HiltViewModelKeySetProvider implements dagger.internal.Factory<String> {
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
    return dagger.internal.Preconditions.checkNotNullFromProvides(UnlockViewModelHiltModule.UnlockViewModelKeyHolder.viewModelKey());
  }

  @Override
  public String get() {
    return keySet();
  }
}

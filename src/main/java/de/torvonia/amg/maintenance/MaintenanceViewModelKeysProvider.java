/*
 * Supplies the string that MaintenanceViewModelKeyModule adds to Hilt's view model key set,
 * qualified by HiltViewModelMap.KeySet. get() and provideViewModelKeys both return the key after a
 * non-null check. create() hands out one shared instance from a holder class.
 */
package de.torvonia.amg.maintenance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata(
    value = "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@ScopeMetadata
public final class MaintenanceViewModelKeysProvider implements Factory<String> {
  @Override
  public String get() {
    return provideViewModelKeys();
  }

  public static MaintenanceViewModelKeysProvider create() {
    return MaintenanceViewModelKeysProviderSingletonHolder.instance();
  }

  public static String provideViewModelKeys() {
    // checkNotNullFromProvides throws if provideViewModelKey returns null, so a null key never
    // enters the key set.
    return Preconditions.checkNotNullFromProvides(MaintenanceViewModelModule.MaintenanceViewModelKeyModule.provideViewModelKey());
  }

  private static final class MaintenanceViewModelKeysProviderSingletonHolder {
    /**
     * Created once, when create() first loads the holder class.
     */
    private static final MaintenanceViewModelKeysProvider INSTANCE = new MaintenanceViewModelKeysProvider();

    static MaintenanceViewModelKeysProvider instance() {
      return INSTANCE;
    }
  }
}

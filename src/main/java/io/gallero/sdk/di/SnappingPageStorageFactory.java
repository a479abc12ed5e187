/*
 * Supplies the PageStorage by passing PageStorageSettings from its provider to
 * StorageModule.createPageStorage. PageFileStorageFactory takes this PageStorage type as an input.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import io.gallero.sdk.persistence.PageStorage;
import io.gallero.sdk.persistence.PageStorageSettings;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SnappingPageStorageFactory implements Factory<PageStorage> {
  private final StorageModule module;

  private final Provider<PageStorageSettings> pageStorageSettingsProvider;

  public SnappingPageStorageFactory(
      StorageModule module, Provider<PageStorageSettings> pageStorageSettingsProvider) {
    this.module = module;
    this.pageStorageSettingsProvider = pageStorageSettingsProvider;
  }

  public static SnappingPageStorageFactory createPageStorage(
      StorageModule module, Provider<PageStorageSettings> pageStorageSettingsProvider) {
    return new SnappingPageStorageFactory(module, pageStorageSettingsProvider);
  }

  public static PageStorage providePageStorage(StorageModule instance, PageStorageSettings pageStorageSettings) {
    // A null PageStorage from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createPageStorage(pageStorageSettings));
  }

  @Override
  public PageStorage get() {
    // Settings are fetched from the provider on every call.
    return providePageStorage(module, pageStorageSettingsProvider.get());
  }
}

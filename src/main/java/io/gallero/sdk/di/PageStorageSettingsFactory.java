/*
 * Supplies PageStorageSettings from StorageModule.providePageStorageSettings, which takes no
 * inputs. Both DraftPageStorageFactory and SnappingPageStorageFactory take this type as their only
 * dependency.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import io.gallero.sdk.persistence.PageStorageSettings;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PageStorageSettingsFactory implements Factory<PageStorageSettings> {
  private final StorageModule module;

  public PageStorageSettingsFactory(StorageModule module) {
    this.module = module;
  }

  public static PageStorageSettingsFactory createPageStorageSettings(StorageModule module) {
    return new PageStorageSettingsFactory(module);
  }

  public static PageStorageSettings providePageStorageSettings(StorageModule instance) {
    // Throws NullPointerException if the module returns null settings.
    return Preconditions.checkNotNullFromProvides(instance.providePageStorageSettings());
  }

  @Override
  public PageStorageSettings get() {
    // This class caches no settings object, despite the Singleton metadata.
    return providePageStorageSettings(module);
  }
}

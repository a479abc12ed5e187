/*
 * Supplies an AbstractDraftPageStorage by passing PageStorageSettings from its provider to
 * StorageModule.createDraftPageStorage. get() resolves the settings and calls the static provide
 * method, which null-checks the result.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import io.gallero.sdk.persistence.AbstractDraftPageStorage;
import io.gallero.sdk.persistence.PageStorageSettings;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DraftPageStorageFactory implements Factory<AbstractDraftPageStorage> {
  private final StorageModule module;

  private final Provider<PageStorageSettings> pageStorageSettingsProvider;

  public DraftPageStorageFactory(
      StorageModule module, Provider<PageStorageSettings> pageStorageSettingsProvider) {
    this.module = module;
    this.pageStorageSettingsProvider = pageStorageSettingsProvider;
  }

  public static DraftPageStorageFactory createDraftPageStorage(
      StorageModule module, Provider<PageStorageSettings> pageStorageSettingsProvider) {
    return new DraftPageStorageFactory(module, pageStorageSettingsProvider);
  }

  public static AbstractDraftPageStorage provideDraftPageStorage(
      StorageModule instance, PageStorageSettings pageStorageSettings) {
    // PageStorageSettings is the type PageStorageSettingsFactory supplies. A null storage from the
    // module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createDraftPageStorage(pageStorageSettings));
  }

  @Override
  public AbstractDraftPageStorage get() {
    return provideDraftPageStorage(module, pageStorageSettingsProvider.get());
  }
}

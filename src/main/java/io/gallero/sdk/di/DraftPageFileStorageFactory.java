/*
 * Supplies a DraftPageStorageImpl that StorageModule.createDraftPageStorageProcessor builds from a
 * DraftPageStorageProcessor, an AbstractDraftPageStorage and a FileStore, each taken from its
 * provider when get() runs. The AbstractDraftPageStorage and FileStore types are the ones
 * DraftPageStorageFactory and FileIOProcessorFactory supply in this package. The static provide
 * method lets callers pass resolved values directly and applies the same null check.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import app.encryptedfiles.FileStore;
import io.gallero.sdk.persistence.AbstractDraftPageStorage;
import io.gallero.sdk.persistence.DraftPageStorageImpl;
import io.gallero.sdk.persistence.DraftPageStorageProcessor;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DraftPageFileStorageFactory implements Factory<DraftPageStorageImpl> {
  private final StorageModule module;

  private final Provider<DraftPageStorageProcessor> draftPageStorageProcessorProvider;

  private final Provider<AbstractDraftPageStorage> draftPageStorageProvider;

  /**
   * Despite its name this provider is typed as FileStore, and it fills the third module argument.
   */
  private final Provider<FileStore> fileIOProcessorProvider;

  public DraftPageFileStorageFactory(
      StorageModule module,
      Provider<DraftPageStorageProcessor> draftPageStorageProcessorProvider,
      Provider<AbstractDraftPageStorage> draftPageStorageProvider,
      Provider<FileStore> fileIOProcessorProvider) {
    this.module = module;
    this.draftPageStorageProcessorProvider = draftPageStorageProcessorProvider;
    this.draftPageStorageProvider = draftPageStorageProvider;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
  }

  public static DraftPageFileStorageFactory createDraftPageFileStorage(
      StorageModule module,
      Provider<DraftPageStorageProcessor> draftPageStorageProcessorProvider,
      Provider<AbstractDraftPageStorage> draftPageStorageProvider,
      Provider<FileStore> fileIOProcessorProvider) {
    return new DraftPageFileStorageFactory(module, draftPageStorageProcessorProvider, draftPageStorageProvider, fileIOProcessorProvider);
  }

  public static DraftPageStorageImpl provideDraftPageFileStorage(
      StorageModule instance, DraftPageStorageProcessor draftPageStorageProcessor, AbstractDraftPageStorage draftPageStorage, FileStore fileIOProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.createDraftPageStorageProcessor(draftPageStorageProcessor, draftPageStorage, fileIOProcessor));
  }

  @Override
  public DraftPageStorageImpl get() {
    // Providers are asked in argument order: processor, then draft storage, then FileStore.
    return provideDraftPageFileStorage(module, draftPageStorageProcessorProvider.get(), draftPageStorageProvider.get(), fileIOProcessorProvider.get());
  }
}

/*
 * Supplies a PageManager that StorageModule.createPageStorageProcessor builds from a
 * PageProcessor, a PageStorage and a FileStore, all resolved when get() runs. The PageStorage and
 * FileStore types are the ones SnappingPageStorageFactory and FileIOProcessorFactory supply in
 * this package.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import app.encryptedfiles.FileStore;
import io.gallero.sdk.persistence.PageManager;
import io.gallero.sdk.persistence.PageProcessor;
import io.gallero.sdk.persistence.PageStorage;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PageFileStorageFactory implements Factory<PageManager> {
  private final StorageModule module;

  private final Provider<PageProcessor> pageStorageProcessorProvider;

  private final Provider<PageStorage> pageStorageProvider;

  /**
   * Despite its name this provider is typed as FileStore, and it fills the last module argument.
   */
  private final Provider<FileStore> fileIOProcessorProvider;

  public PageFileStorageFactory(
      StorageModule module,
      Provider<PageProcessor> pageStorageProcessorProvider,
      Provider<PageStorage> pageStorageProvider,
      Provider<FileStore> fileIOProcessorProvider) {
    this.module = module;
    this.pageStorageProcessorProvider = pageStorageProcessorProvider;
    this.pageStorageProvider = pageStorageProvider;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
  }

  public static PageFileStorageFactory createPageFileStorage(
      StorageModule module,
      Provider<PageProcessor> pageStorageProcessorProvider,
      Provider<PageStorage> pageStorageProvider,
      Provider<FileStore> fileIOProcessorProvider) {
    return new PageFileStorageFactory(module, pageStorageProcessorProvider, pageStorageProvider, fileIOProcessorProvider);
  }

  public static PageManager providePageFileStorage(
      StorageModule instance, PageProcessor pageStorageProcessor, PageStorage pageStorage, FileStore fileIOProcessor) {
    // The module's result is null-checked, so a null PageManager surfaces as a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createPageStorageProcessor(pageStorageProcessor, pageStorage, fileIOProcessor));
  }

  @Override
  public PageManager get() {
    // Providers are asked in argument order: page processor, then page storage, then FileStore. A
    // throw in one stops the rest.
    return providePageFileStorage(module, pageStorageProcessorProvider.get(), pageStorageProvider.get(), fileIOProcessorProvider.get());
  }
}

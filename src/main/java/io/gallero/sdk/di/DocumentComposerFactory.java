/*
 * Produces a PdfComposer on demand by resolving four dependencies from their providers and handing
 * them to SdkDependencyModule.createSimpleComposer. The class holds only the module and the
 * providers, and none of them is called until get runs. Each get call asks every provider again
 * and runs the module method again, so this class keeps no composer between calls. The static
 * provideDocumentComposer performs the same construction without a factory instance, given already
 * resolved arguments.
 */
package io.gallero.sdk.di;

import composer.ComposerCache;
import composer.PdfComposer;
import dagger.internal.Preconditions;
import app.encryptedfiles.FileStore;
import javax.inject.Provider;
import io.gallero.sdk.persistence.DocumentFileStorage;
import io.gallero.sdk.persistence.PageManager;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class DocumentComposerFactory implements dagger.internal.Factory<PdfComposer> {
  private final SdkDependencyModule module;

  private final Provider<DocumentFileStorage> documentStoreStrategyProvider;

  private final Provider<PageManager> pageFileStorageProvider;

  private final Provider<ComposerCache> composerCacheProvider;

  private final Provider<FileStore> fileIOProcessorProvider;

  public DocumentComposerFactory(SdkDependencyModule module,
      Provider<DocumentFileStorage> documentStoreStrategyProvider,
      Provider<PageManager> pageFileStorageProvider,
      Provider<ComposerCache> composerCacheProvider,
      Provider<FileStore> fileIOProcessorProvider) {
    this.module = module;
    this.documentStoreStrategyProvider = documentStoreStrategyProvider;
    this.pageFileStorageProvider = pageFileStorageProvider;
    this.composerCacheProvider = composerCacheProvider;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
  }

  public static DocumentComposerFactory create(SdkDependencyModule module,
      Provider<DocumentFileStorage> documentStoreStrategyProvider,
      Provider<PageManager> pageFileStorageProvider,
      Provider<ComposerCache> composerCacheProvider,
      Provider<FileStore> fileIOProcessorProvider) {
    // Static entry point used instead of the constructor; it stores the four providers without
    // calling any of them.
    return new DocumentComposerFactory(module, documentStoreStrategyProvider, pageFileStorageProvider, composerCacheProvider, fileIOProcessorProvider);
  }

  public static PdfComposer provideDocumentComposer(SdkDependencyModule instance,
      DocumentFileStorage documentStoreStrategy, PageManager pageFileStorage,
      ComposerCache composerCache, FileStore fileIOProcessor) {
    // Arguments are forwarded in parameter order: document storage, page manager, cache, file
    // store. A null result becomes NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.createSimpleComposer(documentStoreStrategy, pageFileStorage, composerCache, fileIOProcessor));
  }

  @Override
  public PdfComposer get() {
    // Java evaluates arguments left to right, so the DocumentFileStorage is obtained first, then
    // the PageManager, the ComposerCache and finally the FileStore.
    return provideDocumentComposer(module, documentStoreStrategyProvider.get(), pageFileStorageProvider.get(), composerCacheProvider.get(), fileIOProcessorProvider.get());
  }
}

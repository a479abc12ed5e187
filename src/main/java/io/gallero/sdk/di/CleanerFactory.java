/*
 * Supplies a DocumentStorageManager by passing a DocumentFileStorage, a persistence-package
 * PageProcessor and a DraftPageStorageProcessor to SdkDependencyModule.createPageCleaner. The
 * constructor stores the three providers without using them, and get() resolves them in the
 * parameter order of createPageCleaner. DocumentStorageManager is the type DocumentScannerFactory
 * takes as its cleaner input.
 */
package io.gallero.sdk.di;

import app.storage.DocumentStorageManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sdk.persistence.DocumentFileStorage;
import io.gallero.sdk.persistence.DraftPageStorageProcessor;
import io.gallero.sdk.persistence.PageProcessor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CleanerFactory implements Factory<DocumentStorageManager> {
  private final SdkDependencyModule module;

  private final javax.inject.Provider<DocumentFileStorage> documentStoreStrategy;

  /**
   * This is io.gallero.sdk.persistence.PageProcessor, a different type from the
   * app.pageprocess.PageProcessor used by PageRecognizerFactory; the import decides which binding
   * is requested.
   */
  private final javax.inject.Provider<PageProcessor> pageStorageProcessor;

  private final javax.inject.Provider<DraftPageStorageProcessor> draftPageStorageProcessor;

  public CleanerFactory(
      SdkDependencyModule module,
      javax.inject.Provider<DocumentFileStorage> documentStoreStrategyProvider,
      javax.inject.Provider<PageProcessor> pageStorageProcessorProvider,
      javax.inject.Provider<DraftPageStorageProcessor> draftPageStorageProcessorProvider) {
    this.module = module;
    this.documentStoreStrategy = documentStoreStrategyProvider;
    this.pageStorageProcessor = pageStorageProcessorProvider;
    this.draftPageStorageProcessor = draftPageStorageProcessorProvider;
  }

  @Override
  public DocumentStorageManager get() {
    // Every call resolves all three providers and calls createPageCleaner again; nothing is kept
    // between calls.
    return provideCleaner(module, documentStoreStrategy.get(), pageStorageProcessor.get(), draftPageStorageProcessor.get());
  }

  public static CleanerFactory create(
      SdkDependencyModule module,
      javax.inject.Provider<DocumentFileStorage> documentStoreStrategyProvider,
      javax.inject.Provider<PageProcessor> pageStorageProcessorProvider,
      javax.inject.Provider<DraftPageStorageProcessor> draftPageStorageProcessorProvider) {
    return new CleanerFactory(module, documentStoreStrategyProvider, pageStorageProcessorProvider, draftPageStorageProcessorProvider);
  }

  public static DocumentStorageManager provideCleaner(
      SdkDependencyModule instance,
      DocumentFileStorage documentStoreStrategy,
      PageProcessor pageStorageProcessor,
      DraftPageStorageProcessor draftPageStorageProcessor) {
    // A null return becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createPageCleaner(documentStoreStrategy, pageStorageProcessor, draftPageStorageProcessor));
  }
}

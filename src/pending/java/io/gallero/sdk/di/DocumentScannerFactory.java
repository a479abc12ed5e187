package io.gallero.sdk.di;

import android.content.Context;

import app.storage.DocumentStorageManager;
import composer.PdfComposer;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.pageprocess.DocumentProcessor;
import draft.DocumentDraftExtractor;
import app.encryptedfiles.FileStore;
import io.gallero.sap.SapManager;
import io.gallero.sdk.persistence.DocumentFileStorage;
import app.imaging.PdfRenderer2;

/**
 * Assembles a PdfRenderer2 from eight dependencies, although the class and build method are named
 * for a document scanner. The providers are only stored here, so nothing is resolved until get(),
 * and nothing is cached afterwards.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DocumentScannerFactory implements Factory<PdfRenderer2> {
  private final SdkDependencyModule module;

  private final aj.c_2<Context> context;

  private final aj.c_2<FileStore> fileIOProcessor;

  private final aj.c_2<DocumentDraftExtractor> documentDraftExtractor;

  private final aj.c_2<DocumentProcessor> documentProcessor;

  private final aj.c_2<DocumentFileStorage> documentStoreStrategy;

  private final aj.c_2<PdfComposer> simpleComposer;

  /**
   * The cleaner field carries the DocumentStorageManager provider, the same type that
   * CleanerFactory produces.
   */
  private final aj.c_2<DocumentStorageManager> cleaner;

  private final aj.c_2<SapManager> sapManager;

  public DocumentScannerFactory(
      SdkDependencyModule module,
      aj.c_2<Context> contextProvider,
      aj.c_2<FileStore> fileIOProcessorProvider,
      aj.c_2<DocumentDraftExtractor> documentDraftExtractorProvider,
      aj.c_2<DocumentProcessor> documentProcessorProvider,
      aj.c_2<DocumentFileStorage> documentStoreStrategyProvider,
      aj.c_2<PdfComposer> simpleComposerProvider,
      aj.c_2<DocumentStorageManager> cleanerProvider,
      aj.c_2<SapManager> sapManagerProvider) {
    this.module = module;
    this.context = contextProvider;
    this.fileIOProcessor = fileIOProcessorProvider;
    this.documentDraftExtractor = documentDraftExtractorProvider;
    this.documentProcessor = documentProcessorProvider;
    this.documentStoreStrategy = documentStoreStrategyProvider;
    this.simpleComposer = simpleComposerProvider;
    this.cleaner = cleanerProvider;
    this.sapManager = sapManagerProvider;
  }

  @Override
  public PdfRenderer2 get() {
    // The eight providers are queried in parameter order, context first and sapManager last. If
    // one of them throws, the later ones are never queried and buildDocumentScanner is not called.
    return provideDocumentScanner(module, context.get(), fileIOProcessor.get(), documentDraftExtractor.get(), documentProcessor.get(), documentStoreStrategy.get(), simpleComposer.get(), cleaner.get(), sapManager.get());
  }

  public static DocumentScannerFactory create(
      SdkDependencyModule module,
      aj.c_2<Context> contextProvider,
      aj.c_2<FileStore> fileIOProcessorProvider,
      aj.c_2<DocumentDraftExtractor> documentDraftExtractorProvider,
      aj.c_2<DocumentProcessor> documentProcessorProvider,
      aj.c_2<DocumentFileStorage> documentStoreStrategyProvider,
      aj.c_2<PdfComposer> simpleComposerProvider,
      aj.c_2<DocumentStorageManager> cleanerProvider,
      aj.c_2<SapManager> sapManagerProvider) {
    return new DocumentScannerFactory(module, contextProvider, fileIOProcessorProvider, documentDraftExtractorProvider, documentProcessorProvider, documentStoreStrategyProvider, simpleComposerProvider, cleanerProvider, sapManagerProvider);
  }

  public static PdfRenderer2 provideDocumentScanner(
      SdkDependencyModule instance,
      Context context,
      FileStore fileIOProcessor,
      DocumentDraftExtractor documentDraftExtractor,
      DocumentProcessor documentProcessor,
      DocumentFileStorage documentStoreStrategy,
      PdfComposer simpleComposer,
      DocumentStorageManager cleaner,
      SapManager sapManager) {
    return Preconditions.f(instance.buildDocumentScanner(context, fileIOProcessor, documentDraftExtractor, documentProcessor, documentStoreStrategy, simpleComposer, cleaner, sapManager));
  }
}

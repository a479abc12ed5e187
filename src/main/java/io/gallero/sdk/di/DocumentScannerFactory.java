/*
 * Builds a PdfDocumentRenderer by passing a Context, a FileStore, a DocumentDraftExtractor, a
 * DocumentProcessor, a DocumentFileStorage, a PdfComposer, a DocumentStorageManager and a
 * SapManager to SdkDependencyModule.createDocumentPipeline. Several of these types come out of
 * sibling factories in this package: DocumentStorageManager from CleanerFactory, while
 * ComposerFactory and the recognizer factories also take PdfComposer and SapManager as inputs. The
 * static create and provideDocumentScanner mirror the constructor and get(), so generated
 * components can take either path and reach the same module call.
 */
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
import app.imaging.PdfDocumentRenderer;

/**
 * Assembles a PdfDocumentRenderer from eight dependencies, although the class and build method are named
 * for a document scanner. The providers are only stored here, so nothing is resolved until get(),
 * and nothing is cached afterwards.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DocumentScannerFactory implements Factory<PdfDocumentRenderer> {
  private final SdkDependencyModule module;

  private final javax.inject.Provider<Context> context;

  /**
   * Holds the FileStore provider; FileStorageProcessorFactory requests the same type.
   */
  private final javax.inject.Provider<FileStore> fileIOProcessor;

  private final javax.inject.Provider<DocumentDraftExtractor> documentDraftExtractor;

  private final javax.inject.Provider<DocumentProcessor> documentProcessor;

  private final javax.inject.Provider<DocumentFileStorage> documentStoreStrategy;

  private final javax.inject.Provider<PdfComposer> simpleComposer;

  /**
   * Holds the DocumentStorageManager provider, the same type CleanerFactory produces; its value is
   * passed seventh to createDocumentPipeline.
   */
  private final javax.inject.Provider<DocumentStorageManager> cleaner;

  /**
   * The SapManager is passed last; BarcodeRecognizerFactory, IdentityRecognizerFactory,
   * ImageFilterFactory, ImageScannerFactory, OpticalCharacterRecognizerFactory and
   * TextOrientationScannerFactory request the same type.
   */
  private final javax.inject.Provider<SapManager> sapManager;

  public DocumentScannerFactory(
      SdkDependencyModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<FileStore> fileIOProcessorProvider,
      javax.inject.Provider<DocumentDraftExtractor> documentDraftExtractorProvider,
      javax.inject.Provider<DocumentProcessor> documentProcessorProvider,
      javax.inject.Provider<DocumentFileStorage> documentStoreStrategyProvider,
      javax.inject.Provider<PdfComposer> simpleComposerProvider,
      javax.inject.Provider<DocumentStorageManager> cleanerProvider,
      javax.inject.Provider<SapManager> sapManagerProvider) {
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
  public PdfDocumentRenderer get() {
    // Providers are queried strictly left to right, Context first and SapManager last, matching
    // createDocumentPipeline's parameters; if one throws, the providers after it are not touched
    // and no renderer is built.
    return provideDocumentScanner(module, context.get(), fileIOProcessor.get(), documentDraftExtractor.get(), documentProcessor.get(), documentStoreStrategy.get(), simpleComposer.get(), cleaner.get(), sapManager.get());
  }

  public static DocumentScannerFactory create(
      SdkDependencyModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<FileStore> fileIOProcessorProvider,
      javax.inject.Provider<DocumentDraftExtractor> documentDraftExtractorProvider,
      javax.inject.Provider<DocumentProcessor> documentProcessorProvider,
      javax.inject.Provider<DocumentFileStorage> documentStoreStrategyProvider,
      javax.inject.Provider<PdfComposer> simpleComposerProvider,
      javax.inject.Provider<DocumentStorageManager> cleanerProvider,
      javax.inject.Provider<SapManager> sapManagerProvider) {
    return new DocumentScannerFactory(module, contextProvider, fileIOProcessorProvider, documentDraftExtractorProvider, documentProcessorProvider, documentStoreStrategyProvider, simpleComposerProvider, cleanerProvider, sapManagerProvider);
  }

  public static PdfDocumentRenderer provideDocumentScanner(
      SdkDependencyModule instance,
      Context context,
      FileStore fileIOProcessor,
      DocumentDraftExtractor documentDraftExtractor,
      DocumentProcessor documentProcessor,
      DocumentFileStorage documentStoreStrategy,
      PdfComposer simpleComposer,
      DocumentStorageManager cleaner,
      SapManager sapManager) {
    // createDocumentPipeline receives each argument in the same position it was resolved;
    // checkNotNullFromProvides then throws a NullPointerException if the pipeline comes back null.
    return Preconditions.checkNotNullFromProvides(instance.createDocumentPipeline(context, fileIOProcessor, documentDraftExtractor, documentProcessor, documentStoreStrategy, simpleComposer, cleaner, sapManager));
  }
}

/*
 * Supplies an OcrEngineFactory by resolving nine providers and passing their results, with the
 * module, to SdkDependencyModule.createTextRecognizer. create and the constructor only store the
 * providers, so no input is resolved until get runs. Every provider is then asked again on each
 * call, so unscoped inputs such as the PDF OCR engine or the composer come out new for each
 * result. provideTextRecognizer is the route that takes already built inputs, in the module
 * method's parameter order.
 */
package io.gallero.sdk.di;

import composer.PdfComposer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.encryptedfiles.FileStore;
import io.gallero.sap.SapManager;
import io.gallero.sdk.ocr.intelligence.OcrEngineFactory;
import io.gallero.sdk.ocr.intelligence.OcrSettings;
import io.gallero.sdk.ocr.intelligence.PdfOcrEngine;
import io.gallero.sdk.persistence.BinariesStorage;
import io.gallero.sdk.persistence.DocumentFileStorage;
import io.gallero.sdk.persistence.PageManager;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TextRecognizerFactory implements Factory<OcrEngineFactory> {
  private final SdkDependencyModule module;

  /**
   * The fields, the constructor parameters and the provideTextRecognizer parameters all follow one
   * order: SapManager, PDF OCR engine, document file storage, composer, binaries storage, page
   * manager, file store, OCR settings, binarizer.
   */
  private final javax.inject.Provider<SapManager> sapManagerProvider;

  private final javax.inject.Provider<PdfOcrEngine> pdfRendererProvider;

  private final javax.inject.Provider<DocumentFileStorage> documentStoreStrategyProvider;

  private final javax.inject.Provider<PdfComposer> simpleComposerProvider;

  private final javax.inject.Provider<BinariesStorage> blobStoreStrategyProvider;

  private final javax.inject.Provider<PageManager> pageFileStorageProvider;

  private final javax.inject.Provider<FileStore> fileIOProcessorProvider;

  private final javax.inject.Provider<OcrSettings> ocrSettingsProvider;

  /**
   * The binarizer comes from its own provider, so the module receives it independently of whatever
   * binarizer the PDF OCR engine was built with.
   */
  private final javax.inject.Provider<PdfOcrEngine.BitmapBinarizer> bitmapBinarizerProvider;

  public TextRecognizerFactory(SdkDependencyModule module, javax.inject.Provider<SapManager> sapManagerProvider,
      javax.inject.Provider<PdfOcrEngine> pdfRendererProvider,
      javax.inject.Provider<DocumentFileStorage> documentStoreStrategyProvider,
      javax.inject.Provider<PdfComposer> simpleComposerProvider,
      javax.inject.Provider<BinariesStorage> blobStoreStrategyProvider,
      javax.inject.Provider<PageManager> pageFileStorageProvider, javax.inject.Provider<FileStore> fileIOProcessorProvider,
      javax.inject.Provider<OcrSettings> ocrSettingsProvider,
      javax.inject.Provider<PdfOcrEngine.BitmapBinarizer> bitmapBinarizerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.pdfRendererProvider = pdfRendererProvider;
    this.documentStoreStrategyProvider = documentStoreStrategyProvider;
    this.simpleComposerProvider = simpleComposerProvider;
    this.blobStoreStrategyProvider = blobStoreStrategyProvider;
    this.pageFileStorageProvider = pageFileStorageProvider;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
    this.ocrSettingsProvider = ocrSettingsProvider;
    this.bitmapBinarizerProvider = bitmapBinarizerProvider;
  }

  public static TextRecognizerFactory create(SdkDependencyModule module,
      javax.inject.Provider<SapManager> sapManagerProvider,
      javax.inject.Provider<PdfOcrEngine> pdfRendererProvider,
      javax.inject.Provider<DocumentFileStorage> documentStoreStrategyProvider,
      javax.inject.Provider<PdfComposer> simpleComposerProvider,
      javax.inject.Provider<BinariesStorage> blobStoreStrategyProvider,
      javax.inject.Provider<PageManager> pageFileStorageProvider, javax.inject.Provider<FileStore> fileIOProcessorProvider,
      javax.inject.Provider<OcrSettings> ocrSettingsProvider,
      javax.inject.Provider<PdfOcrEngine.BitmapBinarizer> bitmapBinarizerProvider) {
    // Every position has a distinct type, so swapping two arguments fails to compile instead of
    // miswiring the factory.
    return new TextRecognizerFactory(module, sapManagerProvider, pdfRendererProvider, documentStoreStrategyProvider, simpleComposerProvider, blobStoreStrategyProvider, pageFileStorageProvider, fileIOProcessorProvider, ocrSettingsProvider, bitmapBinarizerProvider);
  }

  public static OcrEngineFactory provideTextRecognizer(SdkDependencyModule instance,
      SapManager sapManager, PdfOcrEngine pdfRenderer,
      DocumentFileStorage documentStoreStrategy, PdfComposer simpleComposer,
      BinariesStorage blobStoreStrategy, PageManager pageFileStorage, FileStore fileIOProcessor,
      OcrSettings ocrSettings, PdfOcrEngine.BitmapBinarizer bitmapBinarizer) {
    // Throws a NullPointerException if the module returns a null OcrEngineFactory.
    return Preconditions.checkNotNullFromProvides(instance.createTextRecognizer(sapManager, pdfRenderer, documentStoreStrategy, simpleComposer, blobStoreStrategy, pageFileStorage, fileIOProcessor, ocrSettings, bitmapBinarizer));
  }

  @Override
  public OcrEngineFactory get() {
    // Providers resolve left to right, so an earlier provider's side effects happen before the
    // later ones run. A failure in any provider stops the call before the module is reached.
    return provideTextRecognizer(module, sapManagerProvider.get(), pdfRendererProvider.get(), documentStoreStrategyProvider.get(), simpleComposerProvider.get(), blobStoreStrategyProvider.get(), pageFileStorageProvider.get(), fileIOProcessorProvider.get(), ocrSettingsProvider.get(), bitmapBinarizerProvider.get());
  }
}

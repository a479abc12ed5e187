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

  private final aj.c_2<SapManager> sapManagerProvider;

  private final aj.c_2<PdfOcrEngine> pdfRendererProvider;

  private final aj.c_2<DocumentFileStorage> documentStoreStrategyProvider;

  private final aj.c_2<PdfComposer> simpleComposerProvider;

  private final aj.c_2<BinariesStorage> blobStoreStrategyProvider;

  private final aj.c_2<PageManager> pageFileStorageProvider;

  private final aj.c_2<FileStore> fileIOProcessorProvider;

  private final aj.c_2<OcrSettings> ocrSettingsProvider;

  private final aj.c_2<PdfOcrEngine.BitmapBinarizer> bitmapBinarizerProvider;

  public TextRecognizerFactory(SdkDependencyModule module, aj.c_2<SapManager> sapManagerProvider,
      aj.c_2<PdfOcrEngine> pdfRendererProvider,
      aj.c_2<DocumentFileStorage> documentStoreStrategyProvider,
      aj.c_2<PdfComposer> simpleComposerProvider,
      aj.c_2<BinariesStorage> blobStoreStrategyProvider,
      aj.c_2<PageManager> pageFileStorageProvider, aj.c_2<FileStore> fileIOProcessorProvider,
      aj.c_2<OcrSettings> ocrSettingsProvider,
      aj.c_2<PdfOcrEngine.BitmapBinarizer> bitmapBinarizerProvider) {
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
      aj.c_2<SapManager> sapManagerProvider,
      aj.c_2<PdfOcrEngine> pdfRendererProvider,
      aj.c_2<DocumentFileStorage> documentStoreStrategyProvider,
      aj.c_2<PdfComposer> simpleComposerProvider,
      aj.c_2<BinariesStorage> blobStoreStrategyProvider,
      aj.c_2<PageManager> pageFileStorageProvider, aj.c_2<FileStore> fileIOProcessorProvider,
      aj.c_2<OcrSettings> ocrSettingsProvider,
      aj.c_2<PdfOcrEngine.BitmapBinarizer> bitmapBinarizerProvider) {
    return new TextRecognizerFactory(module, sapManagerProvider, pdfRendererProvider, documentStoreStrategyProvider, simpleComposerProvider, blobStoreStrategyProvider, pageFileStorageProvider, fileIOProcessorProvider, ocrSettingsProvider, bitmapBinarizerProvider);
  }

  public static OcrEngineFactory provideTextRecognizer(SdkDependencyModule instance,
      SapManager sapManager, PdfOcrEngine pdfRenderer,
      DocumentFileStorage documentStoreStrategy, PdfComposer simpleComposer,
      BinariesStorage blobStoreStrategy, PageManager pageFileStorage, FileStore fileIOProcessor,
      OcrSettings ocrSettings, PdfOcrEngine.BitmapBinarizer bitmapBinarizer) {
    // A null returned from createTextRecognizer becomes a NullPointerException here instead of
    // reaching a caller. The arguments are passed in the same order the constructor received their
    // providers.
    return Preconditions.checkNotNullFromProvides(instance.createTextRecognizer(sapManager, pdfRenderer, documentStoreStrategy, simpleComposer, blobStoreStrategy, pageFileStorage, fileIOProcessor, ocrSettings, bitmapBinarizer));
  }

  @Override
  public OcrEngineFactory get() {
    // All nine providers are resolved eagerly on each call, including ones the engine factory may
    // never use. Unscoped ones such as pdfRendererProvider are therefore resolved afresh every
    // time.
    return provideTextRecognizer(module, sapManagerProvider.get(), pdfRendererProvider.get(), documentStoreStrategyProvider.get(), simpleComposerProvider.get(), blobStoreStrategyProvider.get(), pageFileStorageProvider.get(), fileIOProcessorProvider.get(), ocrSettingsProvider.get(), bitmapBinarizerProvider.get());
  }
}

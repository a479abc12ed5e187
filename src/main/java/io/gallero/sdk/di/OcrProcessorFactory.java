/*
 * Assembles an OcrDocumentProcessor for Dagger from five dependencies, a BlobManager, a
 * PdfOcrEngine, a PdfComposer, a SapManager and OcrSettings, each taken from its own provider when
 * get runs. The static proxy passes them with the SdkDependencyModule to createOcrDocumentExporter
 * and rejects a null result. The binding has no scope, so every get resolves all five providers
 * and calls the module again.
 */
package io.gallero.sdk.di;

import blobs.BlobManager;
import composer.PdfComposer;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sap.SapManager;
import io.gallero.sdk.ocr.intelligence.OcrSettings;
import io.gallero.sdk.ocr.intelligence.PdfOcrEngine;
import app.ocr3.OcrDocumentProcessor;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OcrProcessorFactory implements Factory<OcrDocumentProcessor> {
  private final SdkDependencyModule module;

  private final Provider<BlobManager> blobManagerProvider;

  /**
   * Supplies the PdfOcrEngine passed as the pdfRenderer argument.
   */
  private final Provider<PdfOcrEngine> pdfRendererProvider;

  /**
   * Supplies the PdfComposer passed as the simpleComposer argument.
   */
  private final Provider<PdfComposer> simpleComposerProvider;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<OcrSettings> ocrSettingsProvider;

  public OcrProcessorFactory(SdkDependencyModule module,
      Provider<BlobManager> blobManagerProvider,
      Provider<PdfOcrEngine> pdfRendererProvider,
      Provider<PdfComposer> simpleComposerProvider,
      Provider<SapManager> sapManagerProvider,
      Provider<OcrSettings> ocrSettingsProvider) {
    this.module = module;
    this.blobManagerProvider = blobManagerProvider;
    this.pdfRendererProvider = pdfRendererProvider;
    this.simpleComposerProvider = simpleComposerProvider;
    this.sapManagerProvider = sapManagerProvider;
    this.ocrSettingsProvider = ocrSettingsProvider;
  }

  @Override
  public OcrDocumentProcessor get() {
    // Providers are resolved left to right, so the BlobManager is obtained first and the
    // OcrSettings last; a provider that throws stops the rest from running.
    return proxyProvideOcrProcessor(module, blobManagerProvider.get(), pdfRendererProvider.get(), simpleComposerProvider.get(), sapManagerProvider.get(), ocrSettingsProvider.get());
  }

  /**
   * Static counterpart of the constructor; its arguments must come in the same order.
   */
  public static OcrProcessorFactory create(SdkDependencyModule module,
      Provider<BlobManager> blobManagerProvider,
      Provider<PdfOcrEngine> pdfRendererProvider,
      Provider<PdfComposer> simpleComposerProvider,
      Provider<SapManager> sapManagerProvider,
      Provider<OcrSettings> ocrSettingsProvider) {
    return new OcrProcessorFactory(module, blobManagerProvider, pdfRendererProvider, simpleComposerProvider, sapManagerProvider, ocrSettingsProvider);
  }

  /**
   * Proxies {@link SdkDependencyModule#createOcrDocumentExporter(BlobManager,PdfOcrEngine,PdfComposer,SapManager,OcrSettings)}.
   */
  public static OcrDocumentProcessor proxyProvideOcrProcessor(SdkDependencyModule instance,
      BlobManager blobManager, PdfOcrEngine pdfRenderer, PdfComposer simpleComposer,
      SapManager sapManager, OcrSettings ocrSettings) {
    // A null from createOcrDocumentExporter throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createOcrDocumentExporter(blobManager, pdfRenderer, simpleComposer, sapManager, ocrSettings));
  }
}

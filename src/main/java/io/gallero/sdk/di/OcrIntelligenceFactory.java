/*
 * Creates a PdfOcrEngine by collecting six dependencies from providers and passing them to
 * SdkDependencyModule.createOcrPdfRenderer. The constructor and create only keep references, so no
 * dependency is built until get is called. Each get call resolves all six providers in argument
 * order and calls the module again, with no result kept between calls. The static
 * provideOcrIntelligence holds the actual construction, so it can be called directly with ready
 * arguments.
 */
package io.gallero.sdk.di;

import composer.ComposerCache;
import dagger.internal.Preconditions;
import app.encryptedfiles.FileStore;
import javax.inject.Provider;
import io.gallero.sdk.ocr.intelligence.PdfOcrEngine;
import io.gallero.sdk.persistence.BinariesStorage;
import io.gallero.sdk.persistence.DocumentFileStorage;
import io.gallero.sdk.persistence.PageManager;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class OcrIntelligenceFactory implements dagger.internal.Factory<PdfOcrEngine> {
  private final SdkDependencyModule module;

  private final Provider<DocumentFileStorage> documentStoreStrategyProvider;

  private final Provider<BinariesStorage> blobStoreStrategyProvider;

  private final Provider<PageManager> pageFileStorageProvider;

  /**
   * The binarizer type is nested in PdfOcrEngine and comes from its own provider; nothing here
   * builds it.
   */
  private final Provider<PdfOcrEngine.BitmapBinarizer> bitmapBinarizerProvider;

  private final Provider<FileStore> fileIOProcessorProvider;

  private final Provider<ComposerCache> composerCacheProvider;

  public OcrIntelligenceFactory(SdkDependencyModule module,
      Provider<DocumentFileStorage> documentStoreStrategyProvider,
      Provider<BinariesStorage> blobStoreStrategyProvider,
      Provider<PageManager> pageFileStorageProvider,
      Provider<PdfOcrEngine.BitmapBinarizer> bitmapBinarizerProvider,
      Provider<FileStore> fileIOProcessorProvider,
      Provider<ComposerCache> composerCacheProvider) {
    this.module = module;
    this.documentStoreStrategyProvider = documentStoreStrategyProvider;
    this.blobStoreStrategyProvider = blobStoreStrategyProvider;
    this.pageFileStorageProvider = pageFileStorageProvider;
    this.bitmapBinarizerProvider = bitmapBinarizerProvider;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
    this.composerCacheProvider = composerCacheProvider;
  }

  public static OcrIntelligenceFactory create(SdkDependencyModule module,
      Provider<DocumentFileStorage> documentStoreStrategyProvider,
      Provider<BinariesStorage> blobStoreStrategyProvider,
      Provider<PageManager> pageFileStorageProvider,
      Provider<PdfOcrEngine.BitmapBinarizer> bitmapBinarizerProvider,
      Provider<FileStore> fileIOProcessorProvider,
      Provider<ComposerCache> composerCacheProvider) {
    // Only wraps the providers in a new factory; none of them is called at this point.
    return new OcrIntelligenceFactory(module, documentStoreStrategyProvider, blobStoreStrategyProvider, pageFileStorageProvider, bitmapBinarizerProvider, fileIOProcessorProvider, composerCacheProvider);
  }

  public static PdfOcrEngine provideOcrIntelligence(SdkDependencyModule instance,
      DocumentFileStorage documentStoreStrategy, BinariesStorage blobStoreStrategy,
      PageManager pageFileStorage, PdfOcrEngine.BitmapBinarizer bitmapBinarizer,
      FileStore fileIOProcessor, ComposerCache composerCache) {
    // The six values reach createOcrPdfRenderer in the same order as the parameters. A null return
    // is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createOcrPdfRenderer(documentStoreStrategy, blobStoreStrategy, pageFileStorage, bitmapBinarizer, fileIOProcessor, composerCache));
  }

  @Override
  public PdfOcrEngine get() {
    // Arguments evaluate left to right, so the document storage is resolved first and the
    // ComposerCache last before the module method runs.
    return provideOcrIntelligence(module, documentStoreStrategyProvider.get(), blobStoreStrategyProvider.get(), pageFileStorageProvider.get(), bitmapBinarizerProvider.get(), fileIOProcessorProvider.get(), composerCacheProvider.get());
  }
}

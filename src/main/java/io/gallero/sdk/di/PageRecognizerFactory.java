/*
 * Builds an OcrProcessor by combining a TextRecognizer, a PageManager, an
 * app.pageprocess.PageProcessor and an OrientationDetector in
 * SdkDependencyModule.createTextRecognitionEngine. Two of its inputs are the types produced by
 * OpticalCharacterRecognizerFactory and TextOrientationScannerFactory, which makes it the last
 * step of a chain that starts with the blob factories. The constructor and create only store
 * providers. get() resolves them in parameter order each time it is called.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.pageprocess.PageProcessor;
import io.gallero.sdk.persistence.PageManager;
import ocr.TextRecognizer;
import app.textorientation.OrientationDetector;
import app.ocr2.OcrProcessor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PageRecognizerFactory implements Factory<OcrProcessor> {
  private final SdkDependencyModule module;

  private final javax.inject.Provider<TextRecognizer> opticalCharacterRecognizer;

  private final javax.inject.Provider<PageManager> pageFileStorage;

  /**
   * This is app.pageprocess.PageProcessor, not the io.gallero.sdk.persistence.PageProcessor that
   * CleanerFactory requests; the import chooses which binding is asked for.
   */
  private final javax.inject.Provider<PageProcessor> pageProcessor;

  private final javax.inject.Provider<OrientationDetector> textOrientationScanner;

  public PageRecognizerFactory(
      SdkDependencyModule module,
      javax.inject.Provider<TextRecognizer> opticalCharacterRecognizerProvider,
      javax.inject.Provider<PageManager> pageFileStorageProvider,
      javax.inject.Provider<PageProcessor> pageProcessorProvider,
      javax.inject.Provider<OrientationDetector> textOrientationScannerProvider) {
    this.module = module;
    this.opticalCharacterRecognizer = opticalCharacterRecognizerProvider;
    this.pageFileStorage = pageFileStorageProvider;
    this.pageProcessor = pageProcessorProvider;
    this.textOrientationScanner = textOrientationScannerProvider;
  }

  @Override
  public OcrProcessor get() {
    // TextRecognizer is resolved first and OrientationDetector last, so any work those providers
    // do runs in that order.
    return providePageRecognizer(module, opticalCharacterRecognizer.get(), pageFileStorage.get(), pageProcessor.get(), textOrientationScanner.get());
  }

  public static PageRecognizerFactory create(
      SdkDependencyModule module,
      javax.inject.Provider<TextRecognizer> opticalCharacterRecognizerProvider,
      javax.inject.Provider<PageManager> pageFileStorageProvider,
      javax.inject.Provider<PageProcessor> pageProcessorProvider,
      javax.inject.Provider<OrientationDetector> textOrientationScannerProvider) {
    return new PageRecognizerFactory(module, opticalCharacterRecognizerProvider, pageFileStorageProvider, pageProcessorProvider, textOrientationScannerProvider);
  }

  public static OcrProcessor providePageRecognizer(
      SdkDependencyModule instance,
      TextRecognizer opticalCharacterRecognizer,
      PageManager pageFileStorage,
      PageProcessor pageProcessor,
      OrientationDetector textOrientationScanner) {
    // A null OcrProcessor from createTextRecognitionEngine causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createTextRecognitionEngine(opticalCharacterRecognizer, pageFileStorage, pageProcessor, textOrientationScanner));
  }
}

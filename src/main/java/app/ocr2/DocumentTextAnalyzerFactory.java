/*
 * Builds an OcrPageProcessor from four providers: get() asks each provider for a value on every
 * call and passes them, in constructor order, to newInstance. create() wraps a set of providers in
 * a factory, while newInstance() lets callers that already hold the four dependencies construct
 * directly.
 */
package app.ocr2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sdk.persistence.PageManager;
import javax.inject.Provider;
import ocr.TextRecognizer;
import app.pageprocess.PageProcessor;
import app.textorientation.OrientationDetector;

/**
 * Dagger factory that creates {@link OcrPageProcessor} instances from the injected providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DocumentTextAnalyzerFactory implements Factory<OcrPageProcessor> {
  /**
   * Filled from the opticalCharacterRecognizerProvider parameter; the field and parameter names
   * differ but hold the same provider.
   */
  private final Provider<TextRecognizer> ocrProvider;

  private final Provider<PageManager> pageFileStorageProvider;

  private final Provider<PageProcessor> pageProcessorProvider;

  private final Provider<OrientationDetector> textOrientationScannerProvider;

  public DocumentTextAnalyzerFactory(Provider<TextRecognizer> opticalCharacterRecognizerProvider,
      Provider<PageManager> pageFileStorageProvider, Provider<PageProcessor> pageProcessorProvider,
      Provider<OrientationDetector> textOrientationScannerProvider) {
    this.ocrProvider = opticalCharacterRecognizerProvider;
    this.pageFileStorageProvider = pageFileStorageProvider;
    this.pageProcessorProvider = pageProcessorProvider;
    this.textOrientationScannerProvider = textOrientationScannerProvider;
  }

  @Override
  public OcrPageProcessor get() {
    // Providers are queried fresh on each call, so whether processors share their dependencies
    // depends on each provider's own scoping.
    return newInstance(ocrProvider.get(), pageFileStorageProvider.get(), pageProcessorProvider.get(), textOrientationScannerProvider.get());
  }

  public static DocumentTextAnalyzerFactory create(
      Provider<TextRecognizer> opticalCharacterRecognizerProvider,
      Provider<PageManager> pageFileStorageProvider,
      Provider<PageProcessor> pageProcessorProvider,
      Provider<OrientationDetector> textOrientationScannerProvider) {
    return new DocumentTextAnalyzerFactory(opticalCharacterRecognizerProvider, pageFileStorageProvider, pageProcessorProvider, textOrientationScannerProvider);
  }

  public static OcrPageProcessor newInstance(TextRecognizer opticalCharacterRecognizer,
      PageManager pageFileStorage, PageProcessor pageProcessor,
      OrientationDetector textOrientationScanner) {
    // Argument order must match the OcrPageProcessor constructor: recognizer, page storage, page
    // processor, then orientation detector.
    return new OcrPageProcessor(opticalCharacterRecognizer, pageFileStorage, pageProcessor, textOrientationScanner);
  }
}

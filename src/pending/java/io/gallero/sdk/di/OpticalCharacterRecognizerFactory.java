package io.gallero.sdk.di;

import android.content.Context;

import blobs.BlobManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sap.SapManager;
import ocr.TextRecognizer;
import ocr2.OcrEngineFactory;

/**
 * Builds a TextRecognizer on every get(). This class stores no instance between calls, so each
 * call returns whatever buildOpticalCharacterRecognizer yields for freshly resolved dependencies.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OpticalCharacterRecognizerFactory implements Factory<TextRecognizer> {
  private final SdkDependencyModule module;

  private final aj.c_2<Context> context;

  private final aj.c_2<SapManager> sapManager;

  /**
   * Despite its name, this field holds the OcrEngineFactory provider. Its value is passed as the
   * textRecognition argument.
   */
  private final aj.c_2<OcrEngineFactory> textRecognizer;

  private final aj.c_2<BlobManager> blobManager;

  public OpticalCharacterRecognizerFactory(
      SdkDependencyModule module,
      aj.c_2<Context> contextProvider,
      aj.c_2<SapManager> sapManagerProvider,
      aj.c_2<OcrEngineFactory> textRecognizerProvider,
      aj.c_2<BlobManager> blobManagerProvider) {
    this.module = module;
    this.context = contextProvider;
    this.sapManager = sapManagerProvider;
    this.textRecognizer = textRecognizerProvider;
    this.blobManager = blobManagerProvider;
  }

  @Override
  public TextRecognizer get() {
    // Java evaluates arguments left to right, so the context provider runs first, followed by
    // sapManager, textRecognizer and blobManager.
    return provideOpticalCharacterRecognizer(module, context.get(), sapManager.get(), textRecognizer.get(), blobManager.get());
  }

  public static OpticalCharacterRecognizerFactory create(
      SdkDependencyModule module,
      aj.c_2<Context> contextProvider,
      aj.c_2<SapManager> sapManagerProvider,
      aj.c_2<OcrEngineFactory> textRecognizerProvider,
      aj.c_2<BlobManager> blobManagerProvider) {
    return new OpticalCharacterRecognizerFactory(module, contextProvider, sapManagerProvider, textRecognizerProvider, blobManagerProvider);
  }

  public static TextRecognizer provideOpticalCharacterRecognizer(
      SdkDependencyModule instance,
      Context context,
      SapManager sapManager,
      OcrEngineFactory textRecognition,
      BlobManager blobManager) {
    return Preconditions.f(instance.buildOpticalCharacterRecognizer(context, sapManager, textRecognition, blobManager));
  }
}

/*
 * Supplies a TextRecognizer by passing a Context, a SapManager, an OcrServiceFactory and a
 * BlobManager to SdkDependencyModule.createOcrEngine. Its BlobManager input is the type
 * BlobManagerFactory produces, and its TextRecognizer output is the type PageRecognizerFactory
 * consumes, so it links the blob chain to page text recognition. Providers are stored at
 * construction and resolved only in get().
 */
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
import ocr2.OcrServiceFactory;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OpticalCharacterRecognizerFactory implements Factory<TextRecognizer> {
  private final SdkDependencyModule module;

  private final javax.inject.Provider<Context> context;

  private final javax.inject.Provider<SapManager> sapManager;

  /**
   * Despite its field name it holds the OcrServiceFactory provider, whose value becomes the third
   * argument of createOcrEngine.
   */
  private final javax.inject.Provider<OcrServiceFactory> textRecognizer;

  private final javax.inject.Provider<BlobManager> blobManager;

  public OpticalCharacterRecognizerFactory(
      SdkDependencyModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SapManager> sapManagerProvider,
      javax.inject.Provider<OcrServiceFactory> textRecognizerProvider,
      javax.inject.Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.context = contextProvider;
    this.sapManager = sapManagerProvider;
    this.textRecognizer = textRecognizerProvider;
    this.blobManager = blobManagerProvider;
  }

  @Override
  public TextRecognizer get() {
    // Resolution order is Context, SapManager, OcrServiceFactory, BlobManager; a failure in an
    // earlier provider skips the later ones.
    return provideOpticalCharacterRecognizer(module, context.get(), sapManager.get(), textRecognizer.get(), blobManager.get());
  }

  public static OpticalCharacterRecognizerFactory create(
      SdkDependencyModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SapManager> sapManagerProvider,
      javax.inject.Provider<OcrServiceFactory> textRecognizerProvider,
      javax.inject.Provider<BlobManager> blobManagerProvider) {
    return new OpticalCharacterRecognizerFactory(module, contextProvider, sapManagerProvider, textRecognizerProvider, blobManagerProvider);
  }

  public static TextRecognizer provideOpticalCharacterRecognizer(
      SdkDependencyModule instance,
      Context context,
      SapManager sapManager,
      OcrServiceFactory textRecognition,
      BlobManager blobManager) {
    // Rejects a null TextRecognizer with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createOcrEngine(context, sapManager, textRecognition, blobManager));
  }
}

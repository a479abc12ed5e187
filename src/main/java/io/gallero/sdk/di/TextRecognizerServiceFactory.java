/*
 * Supplies an OcrServiceFactory by giving SdkDependencyModule.createTextRecognition the SapManager
 * and a lazy handle to the OcrEngineFactory. The SapManager is resolved at once on each get, while
 * the engine factory is left for the created service to request. This matches how
 * GalleroComponent.createOcrServiceFactory wires the same call.
 */
package io.gallero.sdk.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sap.SapManager;
import io.gallero.sdk.ocr.intelligence.OcrEngineFactory;
import ocr2.OcrServiceFactory;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TextRecognizerServiceFactory implements Factory<OcrServiceFactory> {
  private final SdkDependencyModule module;

  private final javax.inject.Provider<SapManager> sapManagerProvider;

  private final javax.inject.Provider<OcrEngineFactory> textRecognizerFactoryProvider;

  public TextRecognizerServiceFactory(SdkDependencyModule module,
      javax.inject.Provider<SapManager> sapManagerProvider,
      javax.inject.Provider<OcrEngineFactory> textRecognizerFactoryProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.textRecognizerFactoryProvider = textRecognizerFactoryProvider;
  }

  public static TextRecognizerServiceFactory create(SdkDependencyModule module,
      javax.inject.Provider<SapManager> sapManagerProvider,
      javax.inject.Provider<OcrEngineFactory> textRecognizerFactoryProvider) {
    return new TextRecognizerServiceFactory(module, sapManagerProvider, textRecognizerFactoryProvider);
  }

  public static OcrServiceFactory provideTextRecognizerService(
      SdkDependencyModule instance, SapManager sapManager,
      dagger.Lazy<OcrEngineFactory> textRecognizerFactory) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.createTextRecognition(sapManager, textRecognizerFactory));
  }

  @Override
  public OcrServiceFactory get() {
    // DoubleCheck.lazy defers the engine factory until the service first calls get on the Lazy,
    // then keeps that one result. A provider that is already lazy is passed through as it is.
    return provideTextRecognizerService(module, sapManagerProvider.get(), DoubleCheck.lazy(textRecognizerFactoryProvider));
  }
}

package app.di.factory;

import androidx.lifecycle.ViewModel;

import app.imaging.BitmapProcessor;
import app.results.WrappingResultCache;
import check.recognition.CheckScanner;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dispatchers.DispatchersProvider;
import javax.inject.Provider;
import io.gallero.sdk.core.contourdetector.ContourDetector;

/**
 * Supplies the check view model (CheckCameraViewModel); each provider is named after the module
 * parameter it fills: checkRecognizerProvider yields CheckScanner, imageProcessorProvider a
 * BitmapProcessor, and checkRecognizerResultRepositoryProvider the chosen result cache.
 */
@ScopeMetadata(
    "io.gallero.sdk.ui.di.PerFragment"
)
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckCameraViewModelFactory implements Factory<ViewModel> {
  private final CheckViewModelFactory module;

  private final Provider<CheckScanner> checkRecognizerProvider;

  private final Provider<ContourDetector> contourDetectorProvider;

  private final Provider<BitmapProcessor> imageProcessorProvider;

  private final Provider<DispatchersProvider> dispatchersProviderProvider;

  private final Provider<WrappingResultCache<Object>> checkRecognizerResultRepositoryProvider;

  public CheckCameraViewModelFactory(CheckViewModelFactory module,
      Provider<CheckScanner> checkRecognizerProvider,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<BitmapProcessor> imageProcessorProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<WrappingResultCache<Object>> checkRecognizerResultRepositoryProvider) {
    this.module = module;
    this.checkRecognizerProvider = checkRecognizerProvider;
    this.contourDetectorProvider = contourDetectorProvider;
    this.imageProcessorProvider = imageProcessorProvider;
    this.dispatchersProviderProvider = dispatchersProviderProvider;
    this.checkRecognizerResultRepositoryProvider = checkRecognizerResultRepositoryProvider;
  }

  // All five providers are queried on each call, in the module's parameter order. Nothing is
  // cached here.
  @Override
  public ViewModel get() {
    return provide(module, checkRecognizerProvider.get(), contourDetectorProvider.get(), imageProcessorProvider.get(), dispatchersProviderProvider.get(), checkRecognizerResultRepositoryProvider.get());
  }

  public static CheckCameraViewModelFactory create(CheckViewModelFactory module,
      Provider<CheckScanner> checkRecognizerProvider,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<BitmapProcessor> imageProcessorProvider,
      Provider<DispatchersProvider> dispatchersProviderProvider,
      Provider<WrappingResultCache<Object>> checkRecognizerResultRepositoryProvider) {
    return new CheckCameraViewModelFactory(module, checkRecognizerProvider, contourDetectorProvider, imageProcessorProvider, dispatchersProviderProvider, checkRecognizerResultRepositoryProvider);
  }

  // Every parameter type differs, so the compiler catches a reordered argument.
  public static ViewModel provide(CheckViewModelFactory module,
      CheckScanner checkRecognizer, ContourDetector contourDetector,
      BitmapProcessor imageProcessor, DispatchersProvider dispatchersProvider,
      WrappingResultCache<Object> checkRecognizerResultRepository) {
    return Preconditions.checkNotNullFromProvides(module.createCheckViewModel(checkRecognizer, contourDetector, imageProcessor, dispatchersProvider, checkRecognizerResultRepository));
  }
}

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
 * Despite its name, this factory supplies the check view model. The field names do not match their
 * types: detectorInputProvider yields CheckScanner, contourConfigProvider a BitmapProcessor,
 * and qualifiedProvider the chosen result cache.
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
public final class ContourViewModelFactory implements Factory<ViewModel> {
  private final CheckViewModelFactory module;

  private final Provider<CheckScanner> detectorInputProvider;

  private final Provider<ContourDetector> contourDetectorProvider;

  private final Provider<BitmapProcessor> contourConfigProvider;

  private final Provider<DispatchersProvider> sharedConfigProvider;

  private final Provider<WrappingResultCache<Object>> qualifiedProvider;

  public ContourViewModelFactory(CheckViewModelFactory module,
      Provider<CheckScanner> detectorInputProvider,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<BitmapProcessor> contourConfigProvider,
      Provider<DispatchersProvider> sharedConfigProvider,
      Provider<WrappingResultCache<Object>> qualifiedProvider) {
    this.module = module;
    this.detectorInputProvider = detectorInputProvider;
    this.contourDetectorProvider = contourDetectorProvider;
    this.contourConfigProvider = contourConfigProvider;
    this.sharedConfigProvider = sharedConfigProvider;
    this.qualifiedProvider = qualifiedProvider;
  }

  // All five providers are queried on each call, in the module's parameter order. Nothing is
  // cached here.
  @Override
  public ViewModel get() {
    return provide(module, detectorInputProvider.get(), contourDetectorProvider.get(), contourConfigProvider.get(), sharedConfigProvider.get(), qualifiedProvider.get());
  }

  public static ContourViewModelFactory create(CheckViewModelFactory module,
      Provider<CheckScanner> detectorInputProvider,
      Provider<ContourDetector> contourDetectorProvider,
      Provider<BitmapProcessor> contourConfigProvider,
      Provider<DispatchersProvider> sharedConfigProvider,
      Provider<WrappingResultCache<Object>> qualifiedProvider) {
    return new ContourViewModelFactory(module, detectorInputProvider, contourDetectorProvider, contourConfigProvider, sharedConfigProvider, qualifiedProvider);
  }

  // Every parameter type differs, so the compiler catches a reordered argument.
  public static ViewModel provide(CheckViewModelFactory module,
      CheckScanner detectorInput, ContourDetector contourDetector,
      BitmapProcessor contourConfig, DispatchersProvider sharedConfig,
      WrappingResultCache<Object> qualified) {
    return Preconditions.checkNotNullFromProvides(module.createCheckViewModel(detectorInput, contourDetector, contourConfig, sharedConfig, qualified));
  }
}

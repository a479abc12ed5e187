/*
 * Builds the barcode-scanning ViewModel by pulling five dependencies from providers and passing
 * them to the module's createBarcodeViewModel. get() resolves the providers in field order, then
 * delegates to the static provide, which callers holding ready instances can also use directly. A
 * null from the module becomes a NullPointerException through checkNotNullFromProvides. The
 * PerFragment scope is only recorded in the metadata. No ViewModel is cached here, so each get()
 * returns whatever the module returns for that call.
 */
package app.di.factory;

import androidx.lifecycle.ViewModel;

import barcode.BarcodeDetector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dispatchers.DispatchersProvider;
import javax.inject.Provider;
import io.gallero.sdk.ui.view.barcode.BarcodeResultFlow;
import io.gallero.sdk.ui.view.interactor.BarcodePictureSaver;
import io.gallero.sdk.ui.view.interactor.SaveBarcodePreviewFrameUseCase;

@ScopeMetadata(
    "io.gallero.sdk.ui.di.PerFragment"
)
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BarcodeScannerViewModelFactory implements Factory<ViewModel> {
  // Module whose createBarcodeViewModel does the actual construction; it is held by reference and
  // used on every get().
  private final BarcodeScanningViewModelFactory module;

  private final Provider<BarcodeDetector> scanProcessorProvider;

  private final Provider<BarcodePictureSaver> scanConfigProvider;

  private final Provider<SaveBarcodePreviewFrameUseCase> interactorProvider;

  private final Provider<BarcodeResultFlow> barcodeViewProvider;

  private final Provider<DispatchersProvider> sharedConfigProvider;

  // Only stores the module and providers; no provider is called until get().
  public BarcodeScannerViewModelFactory(BarcodeScanningViewModelFactory module,
      Provider<BarcodeDetector> scanProcessorProvider,
      Provider<BarcodePictureSaver> scanConfigProvider,
      Provider<SaveBarcodePreviewFrameUseCase> interactorProvider,
      Provider<BarcodeResultFlow> barcodeViewProvider,
      Provider<DispatchersProvider> sharedConfigProvider) {
    this.module = module;
    this.scanProcessorProvider = scanProcessorProvider;
    this.scanConfigProvider = scanConfigProvider;
    this.interactorProvider = interactorProvider;
    this.barcodeViewProvider = barcodeViewProvider;
    this.sharedConfigProvider = sharedConfigProvider;
  }

  @Override
  public ViewModel get() {
    // Arguments are evaluated left to right, so the BarcodeDetector provider is asked first. If
    // any provider throws, the later ones are not called and no ViewModel is built.
    return provide(module, scanProcessorProvider.get(), scanConfigProvider.get(), interactorProvider.get(), barcodeViewProvider.get(), sharedConfigProvider.get());
  }

  // Static entry point equivalent to the constructor.
  public static BarcodeScannerViewModelFactory create(BarcodeScanningViewModelFactory module,
      Provider<BarcodeDetector> scanProcessorProvider,
      Provider<BarcodePictureSaver> scanConfigProvider,
      Provider<SaveBarcodePreviewFrameUseCase> interactorProvider,
      Provider<BarcodeResultFlow> barcodeViewProvider,
      Provider<DispatchersProvider> sharedConfigProvider) {
    return new BarcodeScannerViewModelFactory(module, scanProcessorProvider, scanConfigProvider, interactorProvider, barcodeViewProvider, sharedConfigProvider);
  }

  public static ViewModel provide(BarcodeScanningViewModelFactory module,
      BarcodeDetector scanProcessor, BarcodePictureSaver scanConfig,
      SaveBarcodePreviewFrameUseCase interactor, BarcodeResultFlow barcodeView,
      DispatchersProvider sharedConfig) {
    // Argument order must match createBarcodeViewModel's parameters: detector, picture saver,
    // preview-frame use case, result flow, then dispatchers.
    return Preconditions.checkNotNullFromProvides(module.createBarcodeViewModel(scanProcessor, scanConfig, interactor, barcodeView, sharedConfig));
  }
}

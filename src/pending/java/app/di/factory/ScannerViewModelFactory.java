package app.di.factory;

import androidx.lifecycle.ViewModel;

import barcode.config2.BarcodeFormatter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dispatchers.DispatchersProvider;
import javax.inject.Provider;
import io.gallero.sdk.ui.view.barcode.BarcodeResultFlow;

/**
 * Builds the batch barcode view model. The BarcodeFormatter input is not checked for null here; it
 * goes to the module as it is.
 */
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
public final class ScannerViewModelFactory implements Factory<ViewModel> {
  private final BraroTecViewModelFactory module;

  private final Provider<BarcodeFormatter> scanConfigProvider;

  private final Provider<BarcodeResultFlow> barcodeViewProvider;

  private final Provider<DispatchersProvider> sharedConfigProvider;

  public ScannerViewModelFactory(BraroTecViewModelFactory module,
      Provider<BarcodeFormatter> scanConfigProvider,
      Provider<BarcodeResultFlow> barcodeViewProvider,
      Provider<DispatchersProvider> sharedConfigProvider) {
    this.module = module;
    this.scanConfigProvider = scanConfigProvider;
    this.barcodeViewProvider = barcodeViewProvider;
    this.sharedConfigProvider = sharedConfigProvider;
  }

  // Three providers are queried on each call, in the module's parameter order. No instance is
  // cached.
  @Override
  public ViewModel get() {
    return provide(module, scanConfigProvider.get(), barcodeViewProvider.get(), sharedConfigProvider.get());
  }

  public static ScannerViewModelFactory create(BraroTecViewModelFactory module,
      Provider<BarcodeFormatter> scanConfigProvider,
      Provider<BarcodeResultFlow> barcodeViewProvider,
      Provider<DispatchersProvider> sharedConfigProvider) {
    return new ScannerViewModelFactory(module, scanConfigProvider, barcodeViewProvider, sharedConfigProvider);
  }

  public static ViewModel provide(BraroTecViewModelFactory module,
      BarcodeFormatter scanConfig, BarcodeResultFlow barcodeView,
      DispatchersProvider sharedConfig) {
    return Preconditions.checkNotNullFromProvides(module.createBatchViewModel(scanConfig, barcodeView, sharedConfig));
  }
}

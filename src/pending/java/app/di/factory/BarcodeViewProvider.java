package app.di.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sdk.ui.view.barcode.BarcodeResultFlow;

/**
 * Exposes the module's barcode scanning session as the BarcodeResultFlow binding. It needs no
 * input other than the module.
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
public final class BarcodeViewProvider implements Factory<BarcodeResultFlow> {
  private final BarcodeScanningViewModelFactory module;

  public BarcodeViewProvider(BarcodeScanningViewModelFactory module) {
    this.module = module;
  }

  @Override
  public BarcodeResultFlow get() {
    return provide(module);
  }

  public static BarcodeViewProvider create(BarcodeScanningViewModelFactory module) {
    return new BarcodeViewProvider(module);
  }

  // Calls the module getter on every use, so whether the same session comes back each time is up
  // to the module.
  public static BarcodeResultFlow provide(BarcodeScanningViewModelFactory module) {
    return Preconditions.checkNotNullFromProvides(module.provideBarcodeScanningSession());
  }
}

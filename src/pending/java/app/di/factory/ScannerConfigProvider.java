package app.di.factory;

import androidx.annotation.Nullable;
import barcode.config2.BarcodeFormatter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the module's data mapper as the BarcodeFormatter binding.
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
public final class ScannerConfigProvider implements Factory<BarcodeFormatter> {
  private final BraroTecViewModelFactory module;

  public ScannerConfigProvider(BraroTecViewModelFactory module) {
    this.module = module;
  }

  @Override
  @Nullable
  public BarcodeFormatter get() {
    return provide(module);
  }

  public static ScannerConfigProvider create(BraroTecViewModelFactory module) {
    return new ScannerConfigProvider(module);
  }

  // Unlike most providers here, the result skips Preconditions.checkNotNullFromProvides and is marked @Nullable, so a
  // null from the module reaches consumers unchanged.
  @Nullable
  public static BarcodeFormatter provide(BraroTecViewModelFactory module) {
    return module.createDataMapper();
  }
}

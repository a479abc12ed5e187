package app.di.factory;

import androidx.lifecycle.ViewModel;

import app.config.licenseplate.LicensePlateScanner;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds the license plate view model from a LicensePlateScanner that is fetched on each call.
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
public final class FeatureViewModelFactory implements Factory<ViewModel> {
  private final LicensePlateViewModelFactory module;

  // The type is written fully qualified although it is also imported; both forms name the same
  // class.
  private final Provider<app.config.licenseplate.LicensePlateScanner> featureConfigProvider;

  public FeatureViewModelFactory(LicensePlateViewModelFactory module,
      Provider<app.config.licenseplate.LicensePlateScanner> featureConfigProvider) {
    this.module = module;
    this.featureConfigProvider = featureConfigProvider;
  }

  // Fetches the scanner again on each call; this factory never keeps the view model.
  @Override
  public ViewModel get() {
    return provide(module, featureConfigProvider.get());
  }

  public static FeatureViewModelFactory create(LicensePlateViewModelFactory module,
      Provider<app.config.licenseplate.LicensePlateScanner> featureConfigProvider) {
    return new FeatureViewModelFactory(module, featureConfigProvider);
  }

  public static ViewModel provide(LicensePlateViewModelFactory module,
      LicensePlateScanner featureConfig) {
    return Preconditions.checkNotNullFromProvides(module.createLicensePlateViewModel(featureConfig));
  }
}

package app.jalsaria;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.torvonia.amg.libraries.jalsaria.AppVersionChecker;

/**
 * get() delegates to provideBundleCustomizer on every call; the Singleton scope is recorded here
 * only as metadata.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BundleCustomizationModule_ProvideBundleCustomizerFactory implements Factory<AppVersionChecker> {
  private final BundleCustomizationModule module;

  public BundleCustomizationModule_ProvideBundleCustomizerFactory(BundleCustomizationModule module) {
    this.module = module;
  }

  @Override
  public AppVersionChecker get() {
    return provideBundleCustomizer(module);
  }

  public static BundleCustomizationModule_ProvideBundleCustomizerFactory create(
      BundleCustomizationModule module) {
    return new BundleCustomizationModule_ProvideBundleCustomizerFactory(module);
  }

  public static AppVersionChecker provideBundleCustomizer(BundleCustomizationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBundleCustomizer());
  }
}

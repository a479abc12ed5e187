package io.gallero.sdk.di;

import dagger.internal.p_2;
import passport.nfc.PassportNfcReader;

/**
 * Supplies PassportNfcReader from the module's createPdfTextProvider. No inputs are needed, so
 * each get() only calls that method on the stored module.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2("javax.inject.Singleton")
public final class GalleroSettingsFactory implements dagger.internal.h_2<PassportNfcReader> {
  private final SdkDependencyModule module;

  public GalleroSettingsFactory(SdkDependencyModule module) {
    this.module = module;
  }

  public static GalleroSettingsFactory create(SdkDependencyModule module) {
    return new GalleroSettingsFactory(module);
  }

  public static PassportNfcReader provideGalleroSettings(SdkDependencyModule instance) {
    return p_2.f(instance.createPdfTextProvider());
  }

  @Override
  public PassportNfcReader get() {
    return provideGalleroSettings(module);
  }
}

/*
 * Supplies a PassportNfcReader from SdkDependencyModule.createPdfTextProvider and needs no input
 * but the module. The Singleton scope metadata marks the binding for reuse, yet get itself caches
 * nothing and calls the module each time.
 */
package io.gallero.sdk.di;

import dagger.internal.Preconditions;
import passport.nfc.PassportNfcReader;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
public final class GalleroSettingsFactory implements dagger.internal.Factory<PassportNfcReader> {
  private final SdkDependencyModule module;

  public GalleroSettingsFactory(SdkDependencyModule module) {
    this.module = module;
  }

  public static GalleroSettingsFactory create(SdkDependencyModule module) {
    return new GalleroSettingsFactory(module);
  }

  public static PassportNfcReader provideGalleroSettings(SdkDependencyModule instance) {
    // A null from createPdfTextProvider is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createPdfTextProvider());
  }

  @Override
  public PassportNfcReader get() {
    return provideGalleroSettings(module);
  }
}

/*
 * Supplies a CheckScanner by passing a SapManager and a BitmapProcessor to
 * SdkDependencyModule.createCheckRecognizer. Both providers are held from construction and
 * resolved inside get(), SapManager first. get() then delegates to the static provideImageScanner.
 */
package io.gallero.sdk.di;

import check.recognition.CheckScanner;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sap.SapManager;
import app.imaging.BitmapProcessor;

/**
 * Despite its name, this produces a CheckScanner, built from the SapManager and a
 * BitmapProcessor.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ImageScannerFactory implements Factory<CheckScanner> {
  private final SdkDependencyModule module;

  private final javax.inject.Provider<SapManager> sapManager;

  /**
   * Holds the BitmapProcessor provider, whose value is passed second to createCheckRecognizer.
   */
  private final javax.inject.Provider<BitmapProcessor> imageProcessor;

  public ImageScannerFactory(
      SdkDependencyModule module,
      javax.inject.Provider<SapManager> sapManagerProvider,
      javax.inject.Provider<BitmapProcessor> imageProcessorProvider) {
    this.module = module;
    this.sapManager = sapManagerProvider;
    this.imageProcessor = imageProcessorProvider;
  }

  @Override
  public CheckScanner get() {
    // Both providers are asked again on every call; nothing is cached here.
    return provideImageScanner(module, sapManager.get(), imageProcessor.get());
  }

  public static ImageScannerFactory create(
      SdkDependencyModule module,
      javax.inject.Provider<SapManager> sapManagerProvider,
      javax.inject.Provider<BitmapProcessor> imageProcessorProvider) {
    return new ImageScannerFactory(module, sapManagerProvider, imageProcessorProvider);
  }

  public static CheckScanner provideImageScanner(
      SdkDependencyModule instance, SapManager sapManager, BitmapProcessor imageProcessor) {
    // checkNotNullFromProvides throws a NullPointerException on a null result, so callers never
    // receive a null CheckScanner.
    return Preconditions.checkNotNullFromProvides(instance.createCheckRecognizer(sapManager, imageProcessor));
  }
}

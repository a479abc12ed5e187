/*
 * Supplies an OrientationDetector by passing a SapManager and a BlobManager to
 * SdkDependencyModule.createTextOrientationScanner. Its output is the type PageRecognizerFactory
 * takes as its fourth input, and its BlobManager input is the type BlobManagerFactory produces.
 * get() resolves the SapManager and then the BlobManager on every call.
 */
package io.gallero.sdk.di;

import blobs.BlobManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sap.SapManager;
import app.textorientation.OrientationDetector;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TextOrientationScannerFactory implements Factory<OrientationDetector> {
  private final SdkDependencyModule module;

  private final javax.inject.Provider<SapManager> sapManager;

  private final javax.inject.Provider<BlobManager> blobManager;

  public TextOrientationScannerFactory(
      SdkDependencyModule module,
      javax.inject.Provider<SapManager> sapManagerProvider,
      javax.inject.Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManager = sapManagerProvider;
    this.blobManager = blobManagerProvider;
  }

  @Override
  public OrientationDetector get() {
    return provideTextOrientationScanner(module, sapManager.get(), blobManager.get());
  }

  public static TextOrientationScannerFactory create(
      SdkDependencyModule module,
      javax.inject.Provider<SapManager> sapManagerProvider,
      javax.inject.Provider<BlobManager> blobManagerProvider) {
    // Does nothing beyond calling the constructor with the same arguments.
    return new TextOrientationScannerFactory(module, sapManagerProvider, blobManagerProvider);
  }

  public static OrientationDetector provideTextOrientationScanner(
      SdkDependencyModule instance, SapManager sapManager, BlobManager blobManager) {
    // checkNotNullFromProvides throws a NullPointerException if createTextOrientationScanner
    // returns null, so this path never yields a null OrientationDetector.
    return Preconditions.checkNotNullFromProvides(instance.createTextOrientationScanner(sapManager, blobManager));
  }
}

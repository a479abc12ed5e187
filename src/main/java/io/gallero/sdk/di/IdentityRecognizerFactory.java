/*
 * Supplies a BarcodeDetector from SdkDependencyModule.createBarcodeScanner, whose only input
 * besides the module is a SapManager. The SapManager provider is queried on every get() call, and
 * the static provideIdentityRecognizer is the shared path for both the instance method and direct
 * static use.
 */
package io.gallero.sdk.di;

import barcode.BarcodeDetector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sap.SapManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IdentityRecognizerFactory implements Factory<BarcodeDetector> {
  private final SdkDependencyModule module;

  private final javax.inject.Provider<SapManager> sapManager;

  public IdentityRecognizerFactory(
      SdkDependencyModule module, javax.inject.Provider<SapManager> sapManagerProvider) {
    this.module = module;
    this.sapManager = sapManagerProvider;
  }

  @Override
  public BarcodeDetector get() {
    return provideIdentityRecognizer(module, sapManager.get());
  }

  public static IdentityRecognizerFactory create(
      SdkDependencyModule module, javax.inject.Provider<SapManager> sapManagerProvider) {
    return new IdentityRecognizerFactory(module, sapManagerProvider);
  }

  public static BarcodeDetector provideIdentityRecognizer(
      SdkDependencyModule instance, SapManager sapManager) {
    // checkNotNullFromProvides throws a NullPointerException if createBarcodeScanner yields null.
    return Preconditions.checkNotNullFromProvides(instance.createBarcodeScanner(sapManager));
  }
}

/*
 * Yields a PayFormScanner each time get runs. It resolves the SapManager and BlobManager
 * providers, in that order, and passes both to SdkDependencyModule.createPayformDetector. create
 * builds the factory from the module and the two providers, while providePayFormScanner reaches
 * the same module call directly with already built inputs.
 */
package io.gallero.sdk.di;

import blobs.BlobManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sap.SapManager;
import app.payform.scanner.PayFormScanner;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PayFormScannerFactory implements Factory<PayFormScanner> {
  private final SdkDependencyModule module;

  private final javax.inject.Provider<SapManager> sapManagerProvider;

  private final javax.inject.Provider<BlobManager> blobManagerProvider;

  public PayFormScannerFactory(SdkDependencyModule module, javax.inject.Provider<SapManager> sapManagerProvider,
      javax.inject.Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  public static PayFormScannerFactory create(SdkDependencyModule module,
      javax.inject.Provider<SapManager> sapManagerProvider, javax.inject.Provider<BlobManager> blobManagerProvider) {
    return new PayFormScannerFactory(module, sapManagerProvider, blobManagerProvider);
  }

  public static PayFormScanner providePayFormScanner(SdkDependencyModule instance,
      SapManager sapManager, BlobManager blobManager) {
    // Throws a NullPointerException if the module returns null instead of a scanner.
    return Preconditions.checkNotNullFromProvides(instance.createPayformDetector(sapManager, blobManager));
  }

  @Override
  public PayFormScanner get() {
    // Nothing is cached, so each call gets a new result from the module, built on freshly resolved
    // inputs.
    return providePayFormScanner(module, sapManagerProvider.get(), blobManagerProvider.get());
  }
}

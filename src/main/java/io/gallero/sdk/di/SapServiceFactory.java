/*
 * Supplies a LicensePlateScanner to Dagger: get resolves a SapManager and a BlobManager from their
 * providers and the static proxy hands them with the SdkDependencyModule to
 * createLicensePlateRecognizer. The binding carries no scope, so every injection repeats both
 * lookups and the module call.
 */
package io.gallero.sdk.di;

import blobs.BlobManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sap.SapManager;
import app.config.licenseplate.LicensePlateScanner;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SapServiceFactory implements Factory<LicensePlateScanner> {
  private final SdkDependencyModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<BlobManager> blobManagerProvider;

  public SapServiceFactory(SdkDependencyModule module,
      Provider<SapManager> sapManagerProvider,
      Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public LicensePlateScanner get() {
    // Arguments resolve left to right, SapManager first, then BlobManager.
    return proxyProvideSapService(module, sapManagerProvider.get(), blobManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same three arguments in the same order.
   */
  public static SapServiceFactory create(SdkDependencyModule module,
      Provider<SapManager> sapManagerProvider,
      Provider<BlobManager> blobManagerProvider) {
    return new SapServiceFactory(module, sapManagerProvider, blobManagerProvider);
  }

  /**
   * Proxies {@link SdkDependencyModule#createLicensePlateRecognizer(SapManager,BlobManager)}.
   */
  public static LicensePlateScanner proxyProvideSapService(SdkDependencyModule instance,
      SapManager sapManager, BlobManager blobManager) {
    // A null scanner from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createLicensePlateRecognizer(sapManager, blobManager));
  }
}

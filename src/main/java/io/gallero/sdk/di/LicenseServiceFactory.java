/*
 * Builds a HealthCardRecognizer for Dagger from a SapManager and a BlobManager, fetched from
 * providers on every get and handed to createEhicRecognizer on SdkDependencyModule through the
 * static proxy. No scope is recorded, so nothing is cached and each injection asks the module
 * again.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import blobs.BlobManager;
import healthcard.HealthCardRecognizer;
import io.gallero.sap.SapManager;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LicenseServiceFactory implements Factory<HealthCardRecognizer> {
  private final SdkDependencyModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<BlobManager> blobManagerProvider;

  public LicenseServiceFactory(SdkDependencyModule module,
      Provider<SapManager> sapManagerProvider,
      Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public HealthCardRecognizer get() {
    // The SapManager provider is called before the BlobManager provider, following Java's
    // left-to-right argument evaluation.
    return proxyProvideLicenseService(module, sapManagerProvider.get(), blobManagerProvider.get());
  }

  public static LicenseServiceFactory create(SdkDependencyModule module,
      Provider<SapManager> sapManagerProvider,
      Provider<BlobManager> blobManagerProvider) {
    return new LicenseServiceFactory(module, sapManagerProvider, blobManagerProvider);
  }

  /**
   * Proxies {@link SdkDependencyModule#createEhicRecognizer(SapManager,BlobManager)}.
   */
  public static HealthCardRecognizer proxyProvideLicenseService(SdkDependencyModule instance,
      SapManager sapManager, BlobManager blobManager) {
    // A null recognizer from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createEhicRecognizer(sapManager, blobManager));
  }
}

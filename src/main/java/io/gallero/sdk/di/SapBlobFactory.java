/*
 * Supplies an MrzEngine to Dagger by resolving a SapManager and a BlobManager from providers and
 * passing both with the SdkDependencyModule to createMrzRecognizer through the static proxy. No
 * scope is set, so every get resolves both providers and calls the module again.
 */
package io.gallero.sdk.di;

import blobs.BlobManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sap.SapManager;
import app.mrz.engine.MrzEngine;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SapBlobFactory implements Factory<MrzEngine> {
  private final SdkDependencyModule module;

  private final Provider<SapManager> sapManagerProvider;

  private final Provider<BlobManager> blobManagerProvider;

  public SapBlobFactory(SdkDependencyModule module,
      Provider<SapManager> sapManagerProvider,
      Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public MrzEngine get() {
    // SapManager is obtained before BlobManager because Java evaluates arguments left to right.
    return proxyProvideSapBlob(module, sapManagerProvider.get(), blobManagerProvider.get());
  }

  public static SapBlobFactory create(SdkDependencyModule module,
      Provider<SapManager> sapManagerProvider,
      Provider<BlobManager> blobManagerProvider) {
    return new SapBlobFactory(module, sapManagerProvider, blobManagerProvider);
  }

  /**
   * Proxies {@link SdkDependencyModule#createMrzRecognizer(SapManager,BlobManager)}.
   */
  public static MrzEngine proxyProvideSapBlob(SdkDependencyModule instance, SapManager sapManager,
      BlobManager blobManager) {
    // A null MrzEngine from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createMrzRecognizer(sapManager, blobManager));
  }
}

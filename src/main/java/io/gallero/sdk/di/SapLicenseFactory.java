/*
 * Produces MedicalCertificateScanner instances for Dagger, combining a SapManager and a
 * BlobManager that are each looked up from a Provider at the moment get is called; get forwards
 * them to the static proxy, which can also be used without a factory instance.
 */
package io.gallero.sdk.di;

import blobs.BlobManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sap.SapManager;
import app.welvono.MedicalCertificateScanner;
import javax.inject.Provider;

/**
 * Builds a MedicalCertificateScanner via createMedicalCertificateRecognizer. It is unscoped,
 * so every get() calls the module again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SapLicenseFactory implements Factory<MedicalCertificateScanner> {
  private final SdkDependencyModule module;

  /**
   * Consulted on every get, so the SapManager is never stored by this factory.
   */
  private final Provider<SapManager> sapManagerProvider;

  private final Provider<BlobManager> blobManagerProvider;

  public SapLicenseFactory(SdkDependencyModule module,
      Provider<SapManager> sapManagerProvider,
      Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public MedicalCertificateScanner get() {
    // The SapManager provider runs before the BlobManager provider; an exception from the first
    // leaves the second uncalled.
    return proxyProvideSapLicense(module, sapManagerProvider.get(), blobManagerProvider.get());
  }

  public static SapLicenseFactory create(SdkDependencyModule module,
      Provider<SapManager> sapManagerProvider,
      Provider<BlobManager> blobManagerProvider) {
    return new SapLicenseFactory(module, sapManagerProvider, blobManagerProvider);
  }

  /**
   * Proxies {@link
   * SdkDependencyModule#createMedicalCertificateRecognizer(SapManager,BlobManager)}.
   */
  public static MedicalCertificateScanner proxyProvideSapLicense(SdkDependencyModule instance,
      SapManager sapManager, BlobManager blobManager) {
    // Throws NullPointerException if the module returns a null scanner.
    return Preconditions.checkNotNullFromProvides(instance.createMedicalCertificateRecognizer(sapManager, blobManager));
  }
}

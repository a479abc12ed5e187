/*
 * Supplies a ResultStore of Object to Dagger by calling createMedicalCertificateStorageEntry on
 * the stored SdkDependencyModule; it takes no other dependencies.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.results.ResultStore;

/**
 * Singleton scope lets the component keep one store, while each get here calls the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StorageFactory implements Factory<ResultStore<Object>> {
  private final SdkDependencyModule module;

  public StorageFactory(SdkDependencyModule module) {
    this.module = module;
  }

  @Override
  public ResultStore<Object> get() {
    return proxyProvideStorage(module);
  }

  public static StorageFactory create(SdkDependencyModule module) {
    return new StorageFactory(module);
  }

  /**
   * Proxies {@link SdkDependencyModule#createMedicalCertificateStorageEntry()}.
   */
  public static ResultStore<Object> proxyProvideStorage(SdkDependencyModule instance) {
    // A null store from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createMedicalCertificateStorageEntry());
  }
}

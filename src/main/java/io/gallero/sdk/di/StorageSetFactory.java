/*
 * Supplies a WrappingResultCache of Object to Dagger by resolving a set of ResultStore instances
 * from its provider and passing it to createMedicalCertificateStorage on SdkDependencyModule. It
 * is unscoped, so each get fetches the set again and calls the module.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import java.util.Set;
import javax.inject.Provider;
import app.results.ResultStore;
import app.results.WrappingResultCache;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StorageSetFactory implements Factory<WrappingResultCache<Object>> {
  private final SdkDependencyModule module;

  /**
   * Yields the whole set at once; an empty set is passed to the module unchanged.
   */
  private final Provider<Set<ResultStore<Object>>> storagesProvider;

  public StorageSetFactory(SdkDependencyModule module,
      Provider<Set<ResultStore<Object>>> storagesProvider) {
    this.module = module;
    this.storagesProvider = storagesProvider;
  }

  @Override
  public WrappingResultCache<Object> get() {
    return proxyProvideStorages(module, storagesProvider.get());
  }

  public static StorageSetFactory create(SdkDependencyModule module,
      Provider<Set<ResultStore<Object>>> storagesProvider) {
    return new StorageSetFactory(module, storagesProvider);
  }

  /**
   * Proxies {@link SdkDependencyModule#createMedicalCertificateStorage(Set)}.
   */
  public static WrappingResultCache<Object> proxyProvideStorages(SdkDependencyModule instance,
      Set<ResultStore<Object>> storages) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createMedicalCertificateStorage(storages));
  }
}

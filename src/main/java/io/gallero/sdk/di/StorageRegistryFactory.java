/*
 * Supplies a WrappingResultCache<Object> from a set of ResultStore<Object> via
 * SdkDependencyModule.createCheckResultStorage. get() fetches the whole Set from one provider on
 * each call and hands it to the module unchanged.
 */
package io.gallero.sdk.di;

import java.util.Set;

import app.results.ResultStore;
import app.results.WrappingResultCache;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StorageRegistryFactory implements Factory<WrappingResultCache<Object>> {
  private final SdkDependencyModule module;

  /**
   * An empty set is still passed through; this class checks neither the size nor the contents of
   * the set.
   */
  private final javax.inject.Provider<Set<ResultStore<Object>>> storages;

  public StorageRegistryFactory(
      SdkDependencyModule module, javax.inject.Provider<Set<ResultStore<Object>>> storagesProvider) {
    this.module = module;
    this.storages = storagesProvider;
  }

  @Override
  public WrappingResultCache<Object> get() {
    return provideStorageRegistry(module, storages.get());
  }

  public static StorageRegistryFactory create(
      SdkDependencyModule module, javax.inject.Provider<Set<ResultStore<Object>>> storagesProvider) {
    return new StorageRegistryFactory(module, storagesProvider);
  }

  public static WrappingResultCache<Object> provideStorageRegistry(
      SdkDependencyModule instance, Set<ResultStore<Object>> storages) {
    return Preconditions.checkNotNullFromProvides(instance.createCheckResultStorage(storages));
  }
}

/*
 * Supplies a WrappingResultCache<Object> by handing a set of ResultStore<Object> to
 * SdkDependencyModule.createGenericDocumentStorage. The whole set comes from one provider, so its
 * members are decided outside this class.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import java.util.Set;
import javax.inject.Provider;
import app.results.ResultStore;
import app.results.WrappingResultCache;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GenericDocumentStorageFactory implements Factory<WrappingResultCache<Object>> {
  private final SdkDependencyModule module;

  /**
   * An empty set is passed through unchanged, and how it is handled is up to the module.
   */
  private final Provider<Set<ResultStore<Object>>> storagesProvider;

  public GenericDocumentStorageFactory(
      SdkDependencyModule module, Provider<Set<ResultStore<Object>>> storagesProvider) {
    this.module = module;
    this.storagesProvider = storagesProvider;
  }

  public static GenericDocumentStorageFactory createStorageSet(
      SdkDependencyModule module, Provider<Set<ResultStore<Object>>> storagesProvider) {
    return new GenericDocumentStorageFactory(module, storagesProvider);
  }

  public static WrappingResultCache<Object> provideStorageSet(
      SdkDependencyModule instance, Set<ResultStore<Object>> storages) {
    return Preconditions.checkNotNullFromProvides(instance.createGenericDocumentStorage(storages));
  }

  @Override
  public WrappingResultCache<Object> get() {
    // The set is fetched on each call, and a null cache from the module throws
    // NullPointerException.
    return provideStorageSet(module, storagesProvider.get());
  }
}

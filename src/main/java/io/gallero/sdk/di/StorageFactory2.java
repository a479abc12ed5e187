package io.gallero.sdk.di;

import app.results.ResultStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class StorageFactory2 implements Factory<ResultStore<Object>> {
  private final SdkDependencyModule module;

  public StorageFactory2(SdkDependencyModule module) {
    this.module = module;
  }

  @Override
  public ResultStore<Object> get() {
    return provideStorage(module);
  }

  public static StorageFactory2 create(SdkDependencyModule module) {
    return new StorageFactory2(module);
  }

  public static ResultStore<Object> provideStorage(SdkDependencyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createCheckResultStorageEntry());
  }
}

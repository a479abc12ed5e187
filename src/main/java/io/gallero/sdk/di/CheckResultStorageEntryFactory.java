/*
 * Supplies a ResultStore of Object by calling SdkDependencyModule.createCheckResultStorageEntry on
 * every get(). The factory holds only the module and keeps no store itself, whatever its Singleton
 * scope metadata says.
 */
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
public final class CheckResultStorageEntryFactory implements Factory<ResultStore<Object>> {
  private final SdkDependencyModule module;

  public CheckResultStorageEntryFactory(SdkDependencyModule module) {
    this.module = module;
  }

  @Override
  public ResultStore<Object> get() {
    return provideStorage(module);
  }

  public static CheckResultStorageEntryFactory create(SdkDependencyModule module) {
    return new CheckResultStorageEntryFactory(module);
  }

  public static ResultStore<Object> provideStorage(SdkDependencyModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so provideStorage and get()
    // never hand back null.
    return Preconditions.checkNotNullFromProvides(instance.createCheckResultStorageEntry());
  }
}

/*
 * Backs the generic-document result store the same way CheckResultStorageEntryFactory backs the
 * check one. A static createStorage builds the factory, a static provideStorage can be called
 * without one, and get() delegates to provideStorage with the held module.
 */
package io.gallero.sdk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import app.results.ResultStore;

/**
 * Supplies one ResultStore of Object from createGenericDocumentStorageEntry. It needs only the
 * module, and each get() asks the module again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class GenericDocumentStorageEntryFactory implements Factory<ResultStore<Object>> {
  private final SdkDependencyModule module;

  public GenericDocumentStorageEntryFactory(SdkDependencyModule module) {
    this.module = module;
  }

  public static GenericDocumentStorageEntryFactory createStorage(SdkDependencyModule module) {
    return new GenericDocumentStorageEntryFactory(module);
  }

  public static ResultStore<Object> provideStorage(SdkDependencyModule instance) {
    // Throws if createGenericDocumentStorageEntry returns null, so no caller of provideStorage or
    // get() receives a null store.
    return Preconditions.checkNotNullFromProvides(instance.createGenericDocumentStorageEntry());
  }

  @Override
  public ResultStore<Object> get() {
    return provideStorage(module);
  }
}

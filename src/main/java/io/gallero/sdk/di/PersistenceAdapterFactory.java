/*
 * Supplies a BarcodeImageStorage by resolving the Application from its provider and passing it to
 * SdkDependencyModule.createFileStorage. This is the same call
 * GalleroComponent.getBarcodeImageStorage makes directly.
 */
package io.gallero.sdk.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sdk.persistence.BarcodeImageStorage;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PersistenceAdapterFactory implements Factory<BarcodeImageStorage> {
  private final SdkDependencyModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public PersistenceAdapterFactory(SdkDependencyModule module,
      javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static PersistenceAdapterFactory create(SdkDependencyModule module,
      javax.inject.Provider<Application> applicationProvider) {
    return new PersistenceAdapterFactory(module, applicationProvider);
  }

  public static BarcodeImageStorage providePersistenceAdapter(SdkDependencyModule instance,
      Application application) {
    // A null from the module becomes a NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.createFileStorage(application));
  }

  @Override
  public BarcodeImageStorage get() {
    // Resolves the application on every call and keeps nothing between calls.
    return providePersistenceAdapter(module, applicationProvider.get());
  }
}

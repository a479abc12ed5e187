/*
 * Supplies the OcrBlobsLocation type that BlobFactoryFactory consumes, built by
 * SdkDependencyModule.createBlobsStorage from SharedPreferences alone. get() resolves the
 * preferences provider on each call and delegates to the static provideBlobsStorage.
 */
package io.gallero.sdk.di;

import android.content.SharedPreferences;

import zenrazo.OcrBlobsLocation;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BlobsStorageFactory implements Factory<OcrBlobsLocation> {
  private final SdkDependencyModule module;

  private final javax.inject.Provider<SharedPreferences> preferences;

  public BlobsStorageFactory(
      SdkDependencyModule module, javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferences = preferencesProvider;
  }

  @Override
  public OcrBlobsLocation get() {
    return provideBlobsStorage(module, preferences.get());
  }

  public static BlobsStorageFactory create(
      SdkDependencyModule module, javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new BlobsStorageFactory(module, preferencesProvider);
  }

  public static OcrBlobsLocation provideBlobsStorage(
      SdkDependencyModule instance, SharedPreferences preferences) {
    // A null OcrBlobsLocation from createBlobsStorage is rejected here with a NullPointerException
    // rather than passed on.
    return Preconditions.checkNotNullFromProvides(instance.createBlobsStorage(preferences));
  }
}

/*
 * Builds a BlobManager from a BinariesStorage, an AssetManager and a BlobFiles through
 * SdkDependencyModule.createBlobManager. It sits one step after the BlobFiles type that
 * BlobFactoryFactory produces. BlobManager is in turn an input of
 * OpticalCharacterRecognizerFactory and TextOrientationScannerFactory. Each get() asks every
 * provider for a value and calls createBlobManager again; whether those values are shared
 * instances depends on the providers given to the constructor.
 */
package io.gallero.sdk.di;

import android.content.res.AssetManager;

import blobs.BlobFiles;
import blobs.BlobManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sdk.persistence.BinariesStorage;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BlobManagerFactory implements Factory<BlobManager> {
  private final SdkDependencyModule module;

  private final javax.inject.Provider<BinariesStorage> blobStoreStrategy;

  private final javax.inject.Provider<AssetManager> assetManager;

  private final javax.inject.Provider<BlobFiles> blobFactory;

  public BlobManagerFactory(
      SdkDependencyModule module,
      javax.inject.Provider<BinariesStorage> blobStoreStrategyProvider,
      javax.inject.Provider<AssetManager> assetManagerProvider,
      javax.inject.Provider<BlobFiles> blobFactoryProvider) {
    this.module = module;
    this.blobStoreStrategy = blobStoreStrategyProvider;
    this.assetManager = assetManagerProvider;
    this.blobFactory = blobFactoryProvider;
  }

  @Override
  public BlobManager get() {
    // Resolution order is BinariesStorage, then AssetManager, then BlobFiles, matching the
    // parameters of createBlobManager.
    return provideBlobManager(module, blobStoreStrategy.get(), assetManager.get(), blobFactory.get());
  }

  public static BlobManagerFactory create(
      SdkDependencyModule module,
      javax.inject.Provider<BinariesStorage> blobStoreStrategyProvider,
      javax.inject.Provider<AssetManager> assetManagerProvider,
      javax.inject.Provider<BlobFiles> blobFactoryProvider) {
    // Does nothing beyond calling the constructor with the same arguments, in the same order.
    return new BlobManagerFactory(module, blobStoreStrategyProvider, assetManagerProvider, blobFactoryProvider);
  }

  public static BlobManager provideBlobManager(
      SdkDependencyModule instance,
      BinariesStorage blobStoreStrategy,
      AssetManager assetManager,
      BlobFiles blobFactory) {
    // Rejects a null from createBlobManager with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createBlobManager(blobStoreStrategy, assetManager, blobFactory));
  }
}

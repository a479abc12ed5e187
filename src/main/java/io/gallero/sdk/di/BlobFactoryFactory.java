/*
 * Builds a BlobFiles by handing a BinariesStorage, an OcrBlobsLocation and an AssetManager to
 * SdkDependencyModule.createBlobFactory. The three providers are stored at construction and
 * resolved only inside get(), once per call, so any scoping or caching comes from the providers or
 * the component, not from this class. BlobFiles is the type that BlobManagerFactory takes as its
 * last input.
 */
package io.gallero.sdk.di;

import android.content.res.AssetManager;

import blobs.BlobFiles;
import zenrazo.OcrBlobsLocation;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import io.gallero.sdk.persistence.BinariesStorage;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BlobFactoryFactory implements Factory<BlobFiles> {
  private final SdkDependencyModule module;

  private final javax.inject.Provider<BinariesStorage> blobStoreStrategy;

  /**
   * Holds the OcrBlobsLocation provider, which fills the second argument of createBlobFactory,
   * after BinariesStorage.
   */
  private final javax.inject.Provider<OcrBlobsLocation> blobsStorage;

  private final javax.inject.Provider<AssetManager> assetManager;

  public BlobFactoryFactory(
      SdkDependencyModule module,
      javax.inject.Provider<BinariesStorage> blobStoreStrategyProvider,
      javax.inject.Provider<OcrBlobsLocation> blobsStorageProvider,
      javax.inject.Provider<AssetManager> assetManagerProvider) {
    this.module = module;
    this.blobStoreStrategy = blobStoreStrategyProvider;
    this.blobsStorage = blobsStorageProvider;
    this.assetManager = assetManagerProvider;
  }

  @Override
  public BlobFiles get() {
    // Arguments are evaluated left to right, so BinariesStorage is resolved first, then
    // OcrBlobsLocation, then AssetManager; if one provider throws, the later ones are not called.
    return provideBlobFactory(module, blobStoreStrategy.get(), blobsStorage.get(), assetManager.get());
  }

  public static BlobFactoryFactory create(
      SdkDependencyModule module,
      javax.inject.Provider<BinariesStorage> blobStoreStrategyProvider,
      javax.inject.Provider<OcrBlobsLocation> blobsStorageProvider,
      javax.inject.Provider<AssetManager> assetManagerProvider) {
    return new BlobFactoryFactory(module, blobStoreStrategyProvider, blobsStorageProvider, assetManagerProvider);
  }

  public static BlobFiles provideBlobFactory(
      SdkDependencyModule instance,
      BinariesStorage blobStoreStrategy,
      OcrBlobsLocation blobsStorage,
      AssetManager assetManager) {
    // A null from createBlobFactory makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.createBlobFactory(blobStoreStrategy, blobsStorage, assetManager));
  }
}

/*
 * Builds a BitmapProcessor for Dagger: get takes a BlobManager from its provider and passes it
 * with the SdkDependencyModule to the static proxy, which calls createImageProcessor.
 */
package io.gallero.sdk.di;

import blobs.BlobManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.imaging.BitmapProcessor;
import javax.inject.Provider;

/**
 * Singleton scope lets the component reuse one processor rather than calling get for each
 * injection.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ImageProcessorFactory implements Factory<BitmapProcessor> {
  private final SdkDependencyModule module;

  /**
   * Held as a Provider so the BlobManager is fetched on each get, not at construction.
   */
  private final Provider<BlobManager> blobManagerProvider;

  public ImageProcessorFactory(SdkDependencyModule module,
      Provider<BlobManager> blobManagerProvider) {
    this.module = module;
    this.blobManagerProvider = blobManagerProvider;
  }

  @Override
  public BitmapProcessor get() {
    return proxyProvideImageProcessor(module, blobManagerProvider.get());
  }

  public static ImageProcessorFactory create(SdkDependencyModule module,
      Provider<BlobManager> blobManagerProvider) {
    return new ImageProcessorFactory(module, blobManagerProvider);
  }

  /**
   * Proxies {@link SdkDependencyModule#createImageProcessor(BlobManager)}.
   */
  public static BitmapProcessor proxyProvideImageProcessor(SdkDependencyModule instance,
      BlobManager blobManager) {
    // Null from createImageProcessor raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createImageProcessor(blobManager));
  }
}

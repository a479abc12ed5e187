/*
 * Supplies an AssetManager to Dagger by asking the held AndroidServicesModule for getAssets; get
 * defers to the static proxy, which can also be called without a factory.
 */
package io.gallero.sdk.di;

import android.content.res.AssetManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope means the component keeps one instance; this class does no caching of its own.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AssetManagerFactory implements Factory<AssetManager> {
  private final AndroidServicesModule module;

  public AssetManagerFactory(AndroidServicesModule module) {
    this.module = module;
  }

  @Override
  public AssetManager get() {
    return proxyProvideAssetManager(module);
  }

  public static AssetManagerFactory create(AndroidServicesModule module) {
    return new AssetManagerFactory(module);
  }

  /**
   * Proxies {@link AndroidServicesModule#getAssets()}.
   */
  public static AssetManager proxyProvideAssetManager(AndroidServicesModule instance) {
    // A null AssetManager from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getAssets());
  }
}

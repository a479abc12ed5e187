/*
 * Supplies a DownloadManager to Dagger by calling getDownloadManager on the AndroidServicesModule
 * it holds; get and the static proxy share this one path.
 */
package io.gallero.sdk.di;

import android.app.DownloadManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton-scoped binding, so the component caches the instance while each get here calls the
 * module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadManagerFactory implements Factory<DownloadManager> {
  private final AndroidServicesModule module;

  public DownloadManagerFactory(AndroidServicesModule module) {
    this.module = module;
  }

  @Override
  public DownloadManager get() {
    return proxyProvideDownloadManager(module);
  }

  public static DownloadManagerFactory create(AndroidServicesModule module) {
    return new DownloadManagerFactory(module);
  }

  /**
   * Proxies {@link AndroidServicesModule#getDownloadManager()}.
   */
  public static DownloadManager proxyProvideDownloadManager(AndroidServicesModule instance) {
    // The module's result must be non-null, otherwise a NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.getDownloadManager());
  }
}

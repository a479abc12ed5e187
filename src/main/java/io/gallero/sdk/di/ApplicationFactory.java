/*
 * Supplies the Application to Dagger by delegating to getApplication on the stored
 * AndroidServicesModule, either through get or directly through the static proxy; create builds
 * the factory.
 */
package io.gallero.sdk.di;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marked singleton, so reuse is left to the component; each get here still reaches the module.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationFactory implements Factory<Application> {
  private final AndroidServicesModule module;

  public ApplicationFactory(AndroidServicesModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return proxyProvideApplication(module);
  }

  public static ApplicationFactory create(AndroidServicesModule module) {
    return new ApplicationFactory(module);
  }

  /**
   * Proxies {@link AndroidServicesModule#getApplication()}.
   */
  public static Application proxyProvideApplication(AndroidServicesModule instance) {
    // Null from getApplication fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getApplication());
  }
}

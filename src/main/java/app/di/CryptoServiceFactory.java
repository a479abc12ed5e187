/*
 * Supplies BuildConstants, taken from AppProvidersModule.provideAppInfo, by forwarding each get()
 * through proxyProvideAppInfo; no value is kept in the factory.
 */
package app.di;

import app.bundle.BuildConstants;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class CryptoServiceFactory implements Factory<BuildConstants> {
  /**
   * Set once; every get() calls into this module.
   */
  private final AppProvidersModule module;

  public CryptoServiceFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public BuildConstants get() {
    return proxyProvideAppInfo(module);
  }

  public static CryptoServiceFactory create(AppProvidersModule module) {
    return new CryptoServiceFactory(module);
  }

  public static BuildConstants proxyProvideAppInfo(AppProvidersModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if provideAppInfo returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppInfo());
  }
}

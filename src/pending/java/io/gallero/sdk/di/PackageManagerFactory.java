package io.gallero.sdk.di;

import android.content.pm.PackageManager;
import dagger.internal.p_2;

/**
 * Supplies the PackageManager from AndroidServicesModule. It takes no providers, so the result
 * depends only on the module instance.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2("javax.inject.Singleton")
public final class PackageManagerFactory implements dagger.internal.h_2<PackageManager> {
  private final AndroidServicesModule module;

  public PackageManagerFactory(AndroidServicesModule module) {
    this.module = module;
  }

  public static PackageManagerFactory create(AndroidServicesModule module) {
    return new PackageManagerFactory(module);
  }

  public static PackageManager providePackageManager(AndroidServicesModule instance) {
    return p_2.f(instance.getPackageManager());
  }

  @Override
  public PackageManager get() {
    return providePackageManager(module);
  }
}

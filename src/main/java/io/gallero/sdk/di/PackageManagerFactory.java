/*
 * Exposes the PackageManager returned by AndroidServicesModule.getPackageManager as an injectable
 * binding. The binding has Singleton scope metadata, but get caches nothing and asks the module on
 * each call.
 */
package io.gallero.sdk.di;

import android.content.pm.PackageManager;
import dagger.internal.Preconditions;
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
public final class PackageManagerFactory implements dagger.internal.Factory<PackageManager> {
  private final AndroidServicesModule module;

  public PackageManagerFactory(AndroidServicesModule module) {
    this.module = module;
  }

  public static PackageManagerFactory create(AndroidServicesModule module) {
    return new PackageManagerFactory(module);
  }

  public static PackageManager providePackageManager(AndroidServicesModule instance) {
    // A null PackageManager from the module causes NullPointerException here rather than being
    // handed on.
    return Preconditions.checkNotNullFromProvides(instance.getPackageManager());
  }

  @Override
  public PackageManager get() {
    return providePackageManager(module);
  }
}

/*
 * Exposes the Resources returned by AndroidServicesModule.getResources as an injectable binding.
 * The Singleton scope metadata marks it for reuse, but get stores nothing and calls the module
 * each time.
 */
package io.gallero.sdk.di;

import android.content.res.Resources;
import dagger.internal.Preconditions;
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata("javax.inject.Singleton")
public final class ResourcesFactory implements dagger.internal.Factory<Resources> {
  private final AndroidServicesModule module;

  public ResourcesFactory(AndroidServicesModule module) {
    this.module = module;
  }

  public static ResourcesFactory create(AndroidServicesModule module) {
    return new ResourcesFactory(module);
  }

  public static Resources provideResources(AndroidServicesModule instance) {
    // A null Resources from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getResources());
  }

  @Override
  public Resources get() {
    return provideResources(module);
  }
}

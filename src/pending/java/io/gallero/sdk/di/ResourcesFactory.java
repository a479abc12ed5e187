package io.gallero.sdk.di;

import android.content.res.Resources;
import dagger.internal.p_2;

/**
 * Supplies Resources from AndroidServicesModule.getResources. No providers are involved, so only
 * the module passed at construction matters.
 */
@dagger.internal.e_2
@dagger.internal.r_2
@dagger.internal.s_2("javax.inject.Singleton")
public final class ResourcesFactory implements dagger.internal.h_2<Resources> {
  private final AndroidServicesModule module;

  public ResourcesFactory(AndroidServicesModule module) {
    this.module = module;
  }

  public static ResourcesFactory create(AndroidServicesModule module) {
    return new ResourcesFactory(module);
  }

  public static Resources provideResources(AndroidServicesModule instance) {
    return p_2.f(instance.getResources());
  }

  @Override
  public Resources get() {
    return provideResources(module);
  }
}

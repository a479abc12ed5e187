package de.torvonia.amg.odata.di;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MoshiFactory implements Factory<Moshi> {
  private final ServiceProvidersModule module;

  public MoshiFactory(ServiceProvidersModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return provideMoshi(module);
  }

  public static MoshiFactory create(ServiceProvidersModule module) {
    return new MoshiFactory(module);
  }

  /**
   * Asks the module on every call and rejects a null Moshi with a NullPointerException. Any reuse of
   * one instance is left to the component.
   */
  public static Moshi provideMoshi(ServiceProvidersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
  }
}

/*
 * Exposes BundleCustomizer from AppProvidersModule. create() wraps a module in a new factory,
 * while the static proxy lets code that has only the module obtain the same null-checked value
 * without a factory.
 */
package app.di;

import de.torvonia.amg.libraries.jalsaria.BundleCustomizer;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * get() delegates to provideJalsaRia on every call; the Singleton scope is recorded here
 * only as metadata.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class BundleCustomizerFactory implements Factory<BundleCustomizer> {
  /**
   * Final and set once in the constructor; the factory keeps no other state.
   */
  private final AppProvidersModule module;

  public BundleCustomizerFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public BundleCustomizer get() {
    return proxyProvideJalsaRia(module);
  }

  public static BundleCustomizerFactory create(AppProvidersModule module) {
    return new BundleCustomizerFactory(module);
  }

  public static BundleCustomizer proxyProvideJalsaRia(AppProvidersModule instance) {
    // A null from provideJalsaRia raises a NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideJalsaRia());
  }
}

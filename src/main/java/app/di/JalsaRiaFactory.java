/*
 * Supplies InsuranceBundleManager from AppProvidersModule. create() wraps a module in a new
 * factory, and the static proxy gives the same null-checked value to code holding only the module.
 */
package app.di;

import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ScopeMetadata has no value here, so InsuranceBundleManager is bound unscoped and comes straight
 * from provideJalsaRiaConfig on each get().
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class JalsaRiaFactory implements Factory<InsuranceBundleManager> {
  /**
   * Set once in the constructor and never reassigned.
   */
  private final AppProvidersModule module;

  public JalsaRiaFactory(AppProvidersModule module) {
    this.module = module;
  }

  @Override
  public InsuranceBundleManager get() {
    return proxyProvideJalsaRiaConfig(module);
  }

  public static JalsaRiaFactory create(AppProvidersModule module) {
    return new JalsaRiaFactory(module);
  }

  public static InsuranceBundleManager proxyProvideJalsaRiaConfig(
      AppProvidersModule instance) {
    // A null from provideJalsaRiaConfig raises a NullPointerException here rather than reaching a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideJalsaRiaConfig());
  }
}

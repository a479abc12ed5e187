/*
 * Supplies the AppConfig held behind an EnvironmentModule. create() wraps the module in a factory
 * whose get() forwards to the static provideExternal, so each get() reaches the module's
 * provideFeatureFlags afresh.
 */
package de.torvonia.amg.feature.environment.di;

import app.config3.AppConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class ExternalProviderFactory implements Factory<AppConfig> {
  private final EnvironmentModule component;

  public ExternalProviderFactory(EnvironmentModule component) {
    this.component = component;
  }

  @Override
  public AppConfig get() {
    // Nothing is cached in this class, so any reuse of one AppConfig must come from the module or
    // from scoping outside it.
    return provideExternal(component);
  }

  public static ExternalProviderFactory create(EnvironmentModule component) {
    return new ExternalProviderFactory(component);
  }

  /**
   * The AppConfig comes from the module's provideFeatureFlags and passes through Preconditions.checkNotNullFromProvides.
   */
  public static AppConfig provideExternal(EnvironmentModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideFeatureFlags());
  }
}

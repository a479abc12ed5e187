/*
 * Supplies an AppEnvironmentApi by asking the EnvironmentModule it was built with. The module is
 * stored once in the constructor and reused on every get(). Nothing is cached, so each get() calls
 * the module's provideAppEnvironment again.
 */
package de.torvonia.amg.feature.environment.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.feature.environment.AppEnvironmentApi;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class EnvironmentFactory implements Factory<AppEnvironmentApi> {
  /**
   * Every get() uses this field, and the constructor does not check it, so a null module fails
   * only when get() first runs.
   */
  private final EnvironmentModule component;

  public EnvironmentFactory(EnvironmentModule component) {
    this.component = component;
  }

  @Override
  public AppEnvironmentApi get() {
    return provideEnvironment(component);
  }

  public static EnvironmentFactory create(EnvironmentModule component) {
    return new EnvironmentFactory(component);
  }

  /**
   * Static, so no factory instance is needed. The module's result passes through Preconditions.checkNotNullFromProvides
   * before it is returned.
   */
  public static AppEnvironmentApi provideEnvironment(EnvironmentModule component) {
    return Preconditions.checkNotNullFromProvides(component.provideAppEnvironment());
  }
}

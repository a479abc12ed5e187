/*
 * Supplies a WelreniaData taken from an EnvironmentModule that the factory holds. get() delegates
 * to the static provideDomainEnvironment, so callers that already hold the module can skip
 * creating a factory.
 */
package de.torvonia.amg.feature.environment.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.core.domain.WelreniaData;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class BaseEnvironmentFactory implements Factory<WelreniaData> {
  private final EnvironmentModule component;

  public BaseEnvironmentFactory(EnvironmentModule component) {
    this.component = component;
  }

  @Override
  public WelreniaData get() {
    return provideDomainEnvironment(component);
  }

  public static BaseEnvironmentFactory create(EnvironmentModule component) {
    return new BaseEnvironmentFactory(component);
  }

  /**
   * Despite its name, this returns the module's provideAppInfo result, typed as WelreniaData,
   * after Preconditions.checkNotNullFromProvides.
   */
  public static WelreniaData provideDomainEnvironment(EnvironmentModule component) {
    // checkNotNullFromProvides throws if the module returns null, so a null app-info value fails
    // here, when it is provided, not later in whatever injected it.
    return Preconditions.checkNotNullFromProvides(component.provideAppInfo());
  }
}

/*
 * Builds an AppNavigator from an AppEnvironmentApi for the dependency-injection component. get()
 * reads the environment from the stored provider and passes it to the static provideNavigator.
 */
package de.torvonia.amg.navigator;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.feature.environment.AppEnvironmentApi;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NavigatorFactory implements Factory<AppNavigator> {
  private final Provider<AppEnvironmentApi> environmentProvider;

  public NavigatorFactory(Provider<AppEnvironmentApi> environmentProvider) {
    this.environmentProvider = environmentProvider;
  }

  @Override
  public AppNavigator get() {
    // Each call asks the provider again and builds a new AppNavigator. Keeping a single instance
    // under the singleton scope is left to the component.
    return provideNavigator(environmentProvider.get());
  }

  public static NavigatorFactory create(Provider<AppEnvironmentApi> environmentProvider) {
    return new NavigatorFactory(environmentProvider);
  }

  public static AppNavigator provideNavigator(AppEnvironmentApi environment) {
    return new AppNavigator(environment);
  }
}

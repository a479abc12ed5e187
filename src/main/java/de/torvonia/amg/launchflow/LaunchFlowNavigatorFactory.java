/*
 * Produces an AppLaunchFlowNavigator around a Navigator taken from the provider on each get(). The
 * metadata records the ActivityRetainedScoped scope, but this class keeps no instance itself, so
 * every get() builds a new navigator.
 */
package de.torvonia.amg.launchflow;

import javax.inject.Provider;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.core.domain.Navigator;

@dagger.internal.DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class LaunchFlowNavigatorFactory implements dagger.internal.Factory<AppLaunchFlowNavigator> {
  private final Provider<Navigator> domainProvider;

  public LaunchFlowNavigatorFactory(Provider<Navigator> domainProvider) {
    this.domainProvider = domainProvider;
  }

  @Override
  public AppLaunchFlowNavigator get() {
    return newInstance(domainProvider.get());
  }

  public static LaunchFlowNavigatorFactory create(Provider<Navigator> domainProvider) {
    return new LaunchFlowNavigatorFactory(domainProvider);
  }

  /**
   * Wraps the given Navigator without resolving anything further.
   */
  public static AppLaunchFlowNavigator newInstance(Navigator domain) {
    return new AppLaunchFlowNavigator(domain);
  }
}

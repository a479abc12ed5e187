/*
 * Creates a LaunchFlowPresenter from a LaunchFlowManager resolved on each get(). The metadata
 * lists a javax.inject.Named qualifier and the ActivityRetainedScoped scope. This class caches
 * nothing itself, so any sharing comes from whatever wraps it.
 */
package de.torvonia.amg.launchflow;

import javax.inject.Provider;

import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class LaunchFlowPresenterFactory implements dagger.internal.Factory<LaunchFlowPresenter> {
  private final Provider<LaunchFlowManager> dependencyProvider;

  public LaunchFlowPresenterFactory(Provider<LaunchFlowManager> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public LaunchFlowPresenter get() {
    return newInstance(dependencyProvider.get());
  }

  /**
   * Holds the provider only; the manager is first requested inside get().
   */
  public static LaunchFlowPresenterFactory create(
      Provider<LaunchFlowManager> dependencyProvider) {
    return new LaunchFlowPresenterFactory(dependencyProvider);
  }

  public static LaunchFlowPresenter newInstance(LaunchFlowManager dependency) {
    return new LaunchFlowPresenter(dependency);
  }
}

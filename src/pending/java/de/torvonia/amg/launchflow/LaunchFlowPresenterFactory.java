package de.torvonia.amg.launchflow;

import aj.c_2;

import dagger.internal.r_2;
import dagger.internal.s_2;

@dagger.internal.e_2
@r_2("javax.inject.Named")
@s_2("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class LaunchFlowPresenterFactory implements dagger.internal.h_2<LaunchFlowPresenter> {
  private final c_2<LaunchFlowManager> dependencyProvider;

  public LaunchFlowPresenterFactory(c_2<LaunchFlowManager> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public LaunchFlowPresenter get() {
    return newInstance(dependencyProvider.get());
  }

  public static LaunchFlowPresenterFactory create(
      c_2<LaunchFlowManager> dependencyProvider) {
    return new LaunchFlowPresenterFactory(dependencyProvider);
  }

  public static LaunchFlowPresenter newInstance(LaunchFlowManager dependency) {
    return new LaunchFlowPresenter(dependency);
  }
}

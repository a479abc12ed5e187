package de.torvonia.amg.launchflow;

import aj.c_2;

import dagger.internal.r_2;
import dagger.internal.s_2;

import de.torvonia.amg.base.core.domain.Navigator;

@dagger.internal.e_2
@r_2
@s_2("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class LaunchFlowNavigatorFactory implements dagger.internal.h_2<AppLaunchFlowNavigator> {
  private final c_2<Navigator> domainProvider;

  public LaunchFlowNavigatorFactory(c_2<Navigator> domainProvider) {
    this.domainProvider = domainProvider;
  }

  @Override
  public AppLaunchFlowNavigator get() {
    return newInstance(domainProvider.get());
  }

  public static LaunchFlowNavigatorFactory create(c_2<Navigator> domainProvider) {
    return new LaunchFlowNavigatorFactory(domainProvider);
  }

  public static AppLaunchFlowNavigator newInstance(Navigator domain) {
    return new AppLaunchFlowNavigator(domain);
  }
}

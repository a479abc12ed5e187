package de.torvonia.amg.launchflow;

import aj.c_2;

import dagger.internal.r_2;

import de.torvonia.amg.base.core.domain.Navigator;

import p6.g_2;

@dagger.internal.e_2
@r_2
public final class LaunchFlowActivityMembersInjector implements g_2<LaunchFlowActivity> {
  private final c_2<LaunchFlowPresenter> presenterProvider;

  private final c_2<Navigator> mainNavigatorProvider;

  private final c_2<LaunchFlowNavigator> launchFlowNavigatorProvider;

  public LaunchFlowActivityMembersInjector(c_2<LaunchFlowPresenter> presenterProvider,
      c_2<Navigator> mainNavigatorProvider,
      c_2<LaunchFlowNavigator> launchFlowNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.launchFlowNavigatorProvider = launchFlowNavigatorProvider;
  }

  @Override
  public void injectMembers(LaunchFlowActivity instance) {
    // Order is presenter, then main navigator, then launch-flow navigator. Every call reads each
    // provider again, and the providers decide whether instances are reused.
    injectPresenter(instance, presenterProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectLaunchFlowNavigator(instance, launchFlowNavigatorProvider.get());
  }

  public static g_2<LaunchFlowActivity> create(
      c_2<LaunchFlowPresenter> presenterProvider,
      c_2<Navigator> mainNavigatorProvider,
      c_2<LaunchFlowNavigator> launchFlowNavigatorProvider) {
    return new LaunchFlowActivityMembersInjector(presenterProvider, mainNavigatorProvider, launchFlowNavigatorProvider);
  }

  /**
   * Assigns the field directly. launchFlowNavigator in LaunchFlowActivity must therefore stay
   * accessible from this package.
   */
  @dagger.internal.j_2("de.torvonia.amg.launchflow.LaunchFlowActivity.launchFlowNavigator")
  public static void injectLaunchFlowNavigator(LaunchFlowActivity instance,
      LaunchFlowNavigator launchFlowNavigator) {
    instance.launchFlowNavigator = launchFlowNavigator;
  }

  /**
   * Direct field write, so mainNavigator must not become private.
   */
  @dagger.internal.j_2("de.torvonia.amg.launchflow.LaunchFlowActivity.mainNavigator")
  public static void injectMainNavigator(LaunchFlowActivity instance, Navigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  /**
   * Direct field write, so presenter must not become private.
   */
  @dagger.internal.j_2("de.torvonia.amg.launchflow.LaunchFlowActivity.presenter")
  public static void injectPresenter(LaunchFlowActivity instance, LaunchFlowPresenter presenter) {
    instance.presenter = presenter;
  }
}

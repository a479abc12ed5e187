/*
 * Fills the three injected fields of LaunchFlowActivity. injectMembers resolves each provider at
 * call time and writes the presenter, the main navigator and the launch-flow navigator in that
 * order. The static setters each assign one field and work without a provider.
 */
package de.torvonia.amg.launchflow;

import javax.inject.Provider;

import dagger.internal.QualifierMetadata;

import de.torvonia.amg.base.core.domain.Navigator;

import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@QualifierMetadata
public final class LaunchFlowActivityMembersInjector implements MembersInjector<LaunchFlowActivity> {
  private final Provider<LaunchFlowPresenter> presenterProvider;

  /**
   * Provides the general Navigator that is written into mainNavigator, separate from the
   * launch-flow navigator below.
   */
  private final Provider<Navigator> mainNavigatorProvider;

  private final Provider<LaunchFlowNavigator> launchFlowNavigatorProvider;

  public LaunchFlowActivityMembersInjector(Provider<LaunchFlowPresenter> presenterProvider,
      Provider<Navigator> mainNavigatorProvider,
      Provider<LaunchFlowNavigator> launchFlowNavigatorProvider) {
    this.presenterProvider = presenterProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.launchFlowNavigatorProvider = launchFlowNavigatorProvider;
  }

  @Override
  public void injectMembers(LaunchFlowActivity instance) {
    // Each get() happens at injection time, so the provider's scope decides whether the activity
    // receives a fresh object or a shared one.
    injectPresenter(instance, presenterProvider.get());
    injectMainNavigator(instance, mainNavigatorProvider.get());
    injectLaunchFlowNavigator(instance, launchFlowNavigatorProvider.get());
  }

  /**
   * Stores the providers only; no dependency is resolved until injectMembers runs.
   */
  public static MembersInjector<LaunchFlowActivity> create(
      Provider<LaunchFlowPresenter> presenterProvider,
      Provider<Navigator> mainNavigatorProvider,
      Provider<LaunchFlowNavigator> launchFlowNavigatorProvider) {
    return new LaunchFlowActivityMembersInjector(presenterProvider, mainNavigatorProvider, launchFlowNavigatorProvider);
  }

  /**
   * The signature string names the target field. The setter writes that field directly, so the
   * field must stay non-private within this package.
   */
  @dagger.internal.InjectedFieldSignature("de.torvonia.amg.launchflow.LaunchFlowActivity.launchFlowNavigator")
  public static void injectLaunchFlowNavigator(LaunchFlowActivity instance,
      LaunchFlowNavigator launchFlowNavigator) {
    instance.launchFlowNavigator = launchFlowNavigator;
  }

  @dagger.internal.InjectedFieldSignature("de.torvonia.amg.launchflow.LaunchFlowActivity.mainNavigator")
  public static void injectMainNavigator(LaunchFlowActivity instance, Navigator mainNavigator) {
    instance.mainNavigator = mainNavigator;
  }

  @dagger.internal.InjectedFieldSignature("de.torvonia.amg.launchflow.LaunchFlowActivity.presenter")
  public static void injectPresenter(LaunchFlowActivity instance, LaunchFlowPresenter presenter) {
    instance.presenter = presenter;
  }
}

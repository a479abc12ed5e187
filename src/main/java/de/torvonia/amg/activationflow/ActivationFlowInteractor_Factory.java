/*
 * Builds ActivationFlowManager instances from twelve dependencies, each held as a Provider. The
 * component calls create once with the twelve providers and later calls get() whenever it needs a
 * manager. get() resolves every provider in the constructor's parameter order and passes the
 * values to newInstance, which callers holding the dependencies can also use directly. The factory
 * keeps no state beyond the providers and caches no manager, so each get() builds a new one.
 */
package de.torvonia.amg.activationflow;

import javax.inject.Provider;

import app.consent.ConsentPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.base.core.domain.CompletableProvider;
import de.torvonia.amg.base.core.domain.ErrorHandler;
import de.torvonia.amg.base.core.domain.Navigator;
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi;
import de.torvonia.amg.launchflow.AppLaunchFlowNavigator;
import de.torvonia.amg.launchflow.LaunchFlowManager;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.common.core.ModuleDescriptor;
import de.torvonia.common.core.android.rx.SchedulerProvider;
import de.torvonia.common.domain.navigation.NavigationHandler;

/**
 * The qualifier metadata lists javax.inject.Named, so at least one dependency of the manager is
 * bound under a Named qualifier and must keep that qualifier when the constructor changes.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class ActivationFlowInteractor_Factory implements Factory<ActivationFlowManager> {
  private final Provider<CompletableProvider> completableProviderProvider;

  private final Provider<ActivationFlowNavigator> activationFlowNavigatorProvider;

  /**
   * Supplies the LaunchFlowManager that becomes the manager's third constructor argument.
   */
  private final Provider<LaunchFlowManager> launchFlowPresenterProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  private final Provider<NavigationHandler> navigationHandlerProvider;

  private final Provider<InsuranceBundleManager> insuranceBundleManagerProvider;

  private final Provider<ConsentPreferences> consentPreferencesProvider;

  /**
   * Supplies the AppLaunchFlowNavigator, the tenth constructor argument; this is a separate type
   * from the ActivationFlowNavigator supplied by the second provider.
   */
  private final Provider<AppLaunchFlowNavigator> launchFlowNavigator2Provider;

  private final Provider<NetworkStatusApi> networkStatusApiProvider;

  private final Provider<ModuleDescriptor> moduleDescriptorProvider;

  /**
   * Only stores the providers; none is queried here, so building the factory never constructs a
   * dependency.
   */
  public ActivationFlowInteractor_Factory(
      Provider<CompletableProvider> completableProviderProvider,
      Provider<ActivationFlowNavigator> activationFlowNavigatorProvider,
      Provider<LaunchFlowManager> launchFlowPresenterProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Navigator> navigatorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<NavigationHandler> navigationHandlerProvider,
      Provider<InsuranceBundleManager> insuranceBundleManagerProvider,
      Provider<ConsentPreferences> consentPreferencesProvider,
      Provider<AppLaunchFlowNavigator> launchFlowNavigator2Provider,
      Provider<NetworkStatusApi> networkStatusApiProvider,
      Provider<ModuleDescriptor> moduleDescriptorProvider) {
    this.completableProviderProvider = completableProviderProvider;
    this.activationFlowNavigatorProvider = activationFlowNavigatorProvider;
    this.launchFlowPresenterProvider = launchFlowPresenterProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.navigatorProvider = navigatorProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
    this.navigationHandlerProvider = navigationHandlerProvider;
    this.insuranceBundleManagerProvider = insuranceBundleManagerProvider;
    this.consentPreferencesProvider = consentPreferencesProvider;
    this.launchFlowNavigator2Provider = launchFlowNavigator2Provider;
    this.networkStatusApiProvider = networkStatusApiProvider;
    this.moduleDescriptorProvider = moduleDescriptorProvider;
  }

  /**
   * Static entry used by the component; each call returns a new factory over the given providers.
   */
  public static ActivationFlowInteractor_Factory create(
      Provider<CompletableProvider> completableProviderProvider,
      Provider<ActivationFlowNavigator> activationFlowNavigatorProvider,
      Provider<LaunchFlowManager> launchFlowPresenterProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<Navigator> navigatorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider,
      Provider<NavigationHandler> navigationHandlerProvider,
      Provider<InsuranceBundleManager> insuranceBundleManagerProvider,
      Provider<ConsentPreferences> consentPreferencesProvider,
      Provider<AppLaunchFlowNavigator> launchFlowNavigator2Provider,
      Provider<NetworkStatusApi> networkStatusApiProvider,
      Provider<ModuleDescriptor> moduleDescriptorProvider) {
    return new ActivationFlowInteractor_Factory(completableProviderProvider, activationFlowNavigatorProvider, launchFlowPresenterProvider, errorHandlerProvider, navigatorProvider, schedulerProviderProvider, navigationHandlerProvider, insuranceBundleManagerProvider, consentPreferencesProvider, launchFlowNavigator2Provider, networkStatusApiProvider, moduleDescriptorProvider);
  }

  /**
   * Constructs a manager from already resolved dependencies without touching any provider. The
   * argument order mirrors ActivationFlowManager's constructor, since all twelve values are passed
   * positionally.
   */
  public static ActivationFlowManager newInstance(CompletableProvider completableProvider,
      ActivationFlowNavigator activationFlowNavigator, LaunchFlowManager launchFlowPresenter,
      ErrorHandler errorHandler, Navigator navigator, SchedulerProvider schedulerProvider,
      NavigationHandler navigationHandler, InsuranceBundleManager insuranceBundleManager,
      ConsentPreferences consentPreferences, AppLaunchFlowNavigator launchFlowNavigator2,
      NetworkStatusApi networkStatusApi, ModuleDescriptor moduleDescriptor) {
    return new ActivationFlowManager(completableProvider, activationFlowNavigator, launchFlowPresenter, errorHandler, navigator, schedulerProvider, navigationHandler, insuranceBundleManager, consentPreferences, launchFlowNavigator2, networkStatusApi, moduleDescriptor);
  }

  @Override
  public ActivationFlowManager get() {
    // Resolves all twelve providers from first to last on each call, so every get() returns a new
    // ActivationFlowManager. Sharing one manager per activity-retained component depends on the
    // component wrapping this factory for the declared scope, not on this method.
    return newInstance(completableProviderProvider.get(), activationFlowNavigatorProvider.get(), launchFlowPresenterProvider.get(), errorHandlerProvider.get(), navigatorProvider.get(), schedulerProviderProvider.get(), navigationHandlerProvider.get(), insuranceBundleManagerProvider.get(), consentPreferencesProvider.get(), launchFlowNavigator2Provider.get(), networkStatusApiProvider.get(), moduleDescriptorProvider.get());
  }
}

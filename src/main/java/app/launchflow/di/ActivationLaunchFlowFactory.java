/*
 * Supplies LaunchFlowManager instances to the dependency graph. It holds one module instance and
 * ten providers, and on each request takes one value from every provider and passes them all to
 * LaunchFlowModule.provideActivationFlow. get() resolves the providers and forwards to the static
 * provideLaunchFlow, which can also be called directly when the caller already holds the
 * dependencies. create() builds a factory from the module and providers. The factory keeps only
 * references, never a built manager, so each get() runs the whole provider chain again.
 */
package app.launchflow.di;

import javax.inject.Provider;

import app.consent.ConsentPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torvonia.amg.activationflow.ActivationFlowNavigator;
import de.torvonia.amg.base.core.domain.ErrorHandler;
import de.torvonia.amg.base.core.domain.Navigator;
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi;
import de.torvonia.amg.launchflow.LaunchFlowManager;
import de.torvonia.amg.launchflow.RegionResolver;
import de.torvonia.amg.libraries.jalsaria.AppVersionChecker;
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager;
import de.torvonia.amg.repositories.management.RegistrationConfirmationRepository;
import de.torvonia.common.core.android.rx.SchedulerProvider;

/**
 * Builds the LaunchFlowManager through the module's provideActivationFlow. This class applies no
 * scope itself, so every get() call builds a new presenter.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ActivationLaunchFlowFactory implements Factory<LaunchFlowManager> {
    /**
     * Module instance whose provideActivationFlow builds the result. It is held directly rather
     * than through a Provider, so every get() call uses this same object as the receiver.
     */
    private final LaunchFlowModule installationService;

    private final Provider<ConsentPreferences> dataSourceProvider;

    private final Provider<AppVersionChecker> configProvider;

    private final Provider<InsuranceBundleManager> bundleProvider;

    private final Provider<NetworkStatusApi> networkStatusProvider;

    /**
     * This slot is what separates this factory from LaunchFlowFactory, which takes an
     * AppLaunchFlowNavigator in this position and calls a different module method.
     */
    private final Provider<ActivationFlowNavigator> activationFlowProvider;

    private final Provider<ErrorHandler> accountProvider;

    private final Provider<SchedulerProvider> rxSchedulerProvider;

    private final Provider<Navigator> domainProvider;

    private final Provider<RegistrationConfirmationRepository> registrationRepositoryProvider;

    private final Provider<RegionResolver> launchFlowDependencyProvider;

    /**
     * Only stores references and invokes no provider. Dependencies are therefore not resolved
     * until get() runs, and a null provider fails only at that point, with a NullPointerException
     * when its get() is called.
     */
    public ActivationLaunchFlowFactory(LaunchFlowModule installationService,
                                       Provider<ConsentPreferences> dataSourceProvider,
                                       Provider<AppVersionChecker> configProvider,
                                       Provider<InsuranceBundleManager> bundleProvider,
                                       Provider<NetworkStatusApi> networkStatusProvider,
                                       Provider<ActivationFlowNavigator> activationFlowProvider,
                                       Provider<ErrorHandler> accountProvider,
                                       Provider<SchedulerProvider> rxSchedulerProvider,
                                       Provider<Navigator> domainProvider,
                                       Provider<RegistrationConfirmationRepository> registrationRepositoryProvider,
                                       Provider<RegionResolver> launchFlowDependencyProvider) {
        this.installationService = installationService;
        this.dataSourceProvider = dataSourceProvider;
        this.configProvider = configProvider;
        this.bundleProvider = bundleProvider;
        this.networkStatusProvider = networkStatusProvider;
        this.activationFlowProvider = activationFlowProvider;
        this.accountProvider = accountProvider;
        this.rxSchedulerProvider = rxSchedulerProvider;
        this.domainProvider = domainProvider;
        this.registrationRepositoryProvider = registrationRepositoryProvider;
        this.launchFlowDependencyProvider = launchFlowDependencyProvider;
    }

    /**
     * Java evaluates arguments left to right, so the providers are queried in parameter order. If
     * one throws, the later providers are never queried and no manager is built.
     */
    @Override
    public LaunchFlowManager get() {
        return provideLaunchFlow(installationService, dataSourceProvider.get(), configProvider.get(), bundleProvider.get(), networkStatusProvider.get(), activationFlowProvider.get(), accountProvider.get(), rxSchedulerProvider.get(), domainProvider.get(), registrationRepositoryProvider.get(), launchFlowDependencyProvider.get());
    }

    /**
     * Static equivalent of the constructor. It does no checks and returns a new factory on every
     * call, so two calls with the same providers give two independent factories.
     */
    public static ActivationLaunchFlowFactory create(LaunchFlowModule installationService,
                                                     Provider<ConsentPreferences> dataSourceProvider,
                                                     Provider<AppVersionChecker> configProvider,
                                                     Provider<InsuranceBundleManager> bundleProvider,
                                                     Provider<NetworkStatusApi> networkStatusProvider,
                                                     Provider<ActivationFlowNavigator> activationFlowProvider,
                                                     Provider<ErrorHandler> accountProvider,
                                                     Provider<SchedulerProvider> rxSchedulerProvider,
                                                     Provider<Navigator> domainProvider,
                                                     Provider<RegistrationConfirmationRepository> registrationRepositoryProvider,
                                                     Provider<RegionResolver> launchFlowDependencyProvider) {
        return new ActivationLaunchFlowFactory(installationService, dataSourceProvider, configProvider, bundleProvider, networkStatusProvider, activationFlowProvider, accountProvider, rxSchedulerProvider, domainProvider, registrationRepositoryProvider, launchFlowDependencyProvider);
    }

    /**
     * Takes already-resolved values, so it performs no lookups itself. The parameters keep the
     * factory's order, with the module first as the receiver of the call.
     */
    public static LaunchFlowManager provideLaunchFlow(LaunchFlowModule instance,
                                                        ConsentPreferences dataSource,
                                                        AppVersionChecker config,
                                                        InsuranceBundleManager bundle,
                                                        NetworkStatusApi networkStatus,
                                                        ActivationFlowNavigator activationFlow,
                                                        ErrorHandler account,
                                                        SchedulerProvider rxScheduler,
                                                        Navigator domain,
                                                        RegistrationConfirmationRepository registrationRepository,
                                                        RegionResolver launchFlowDependency) {
        // Calls the module's provideActivationFlow, not its provideLaunchFlow, despite this
        // method's own name. checkNotNullFromProvides throws a NullPointerException if the module
        // returns null, so a null LaunchFlowManager never reaches the graph. A null module
        // instance fails on this call as well.
        return Preconditions.checkNotNullFromProvides(instance.provideActivationFlow(dataSource, config, bundle, networkStatus, activationFlow, account, rxScheduler, domain, registrationRepository, launchFlowDependency));
    }
}

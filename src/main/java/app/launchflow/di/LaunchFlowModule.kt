/*
 * Registers two Hilt providers that build LaunchFlowManager from the same nine shared dependencies
 * and differ only in the navigator passed fifth: ActivationFlowNavigator or
 * AppLaunchFlowNavigator. A consumer picks one by injecting with the matching @Named qualifier,
 * because this module binds no unqualified LaunchFlowManager. Both providers are
 * ActivityRetainedScoped, so each name yields one instance per retained activity scope, and that
 * instance is kept across configuration changes.
 */
package app.launchflow.di

import app.consent.ConsentPreferences
import dagger.hilt.InstallIn
import de.torvonia.amg.activationflow.ActivationFlowNavigator
import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.amg.launchflow.AppLaunchFlowNavigator
import de.torvonia.amg.launchflow.LaunchFlowManager
import de.torvonia.amg.launchflow.RegionResolver
import de.torvonia.amg.libraries.jalsaria.AppVersionChecker
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.repositories.management.RegistrationConfirmationRepository
import de.torvonia.common.core.android.rx.SchedulerProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Named

/**
 * Dagger module that provides the [LaunchFlowManager], once for the activation flow
 * and once for the launch flow, each under its own name.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
class LaunchFlowModule {

    @Provides
    @ActivityRetainedScoped
    @Named("activationFlow")
    fun provideActivationFlow(
        bundlePreferences: ConsentPreferences,
        isAppUpdateNecessary: AppVersionChecker,
        bundleManager: InsuranceBundleManager,
        networkStatusManager: NetworkStatusApi,
        activationFlowNavigator: ActivationFlowNavigator,
        errorHandler: ErrorHandler,
        schedulerProvider: SchedulerProvider,
        mainNavigator: Navigator,
        registrationConfirmationRepository: RegistrationConfirmationRepository,
        ogsSubdomainToRegionIdMapper: RegionResolver,
    ): LaunchFlowManager {
        // The ten values are passed by position, so their order must follow LaunchFlowManager's
        // constructor.
        return LaunchFlowManager(
            bundlePreferences,
            isAppUpdateNecessary,
            bundleManager,
            networkStatusManager,
            activationFlowNavigator,
            errorHandler,
            schedulerProvider,
            mainNavigator,
            registrationConfirmationRepository,
            ogsSubdomainToRegionIdMapper,
        )
    }

    /**
     * Same as provideActivationFlow but with AppLaunchFlowNavigator under "launchFlow". A change to
     * the shared parameters must be made in both providers.
     */
    @Provides
    @ActivityRetainedScoped
    @Named("launchFlow")
    fun provideLaunchFlow(
        bundlePreferences: ConsentPreferences,
        isAppUpdateNecessary: AppVersionChecker,
        bundleManager: InsuranceBundleManager,
        networkStatusManager: NetworkStatusApi,
        launchFlowNavigator: AppLaunchFlowNavigator,
        errorHandler: ErrorHandler,
        schedulerProvider: SchedulerProvider,
        mainNavigator: Navigator,
        registrationConfirmationRepository: RegistrationConfirmationRepository,
        ogsSubdomainToRegionIdMapper: RegionResolver,
    ): LaunchFlowManager {
        // Uses the same argument list as the activation provider, except that launchFlowNavigator
        // takes the fifth slot. Each provider builds its own manager, so the two names never share
        // an instance.
        return LaunchFlowManager(
            bundlePreferences,
            isAppUpdateNecessary,
            bundleManager,
            networkStatusManager,
            launchFlowNavigator,
            errorHandler,
            schedulerProvider,
            mainNavigator,
            registrationConfirmationRepository,
            ogsSubdomainToRegionIdMapper,
        )
    }
}

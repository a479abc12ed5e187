/*
 * Builds the Koin dependency graph for the splash flow: one module registers the splash utilities
 * and two view models, and it is followed by the module returned from createCoreModule. Several
 * constructor arguments are resolved with get() from definitions that are not in this module, so
 * they must be registered before these definitions are first resolved.
 */
package de.torvonia.amg.splash

import de.torvonia.amg.base.core.di.createCoreModule
import de.torvonia.amg.splash.environment.EnvironmentViewModel
import de.torvonia.amg.splash.environment.utilities.ProvokeCrash
import de.torvonia.amg.splash.environment.utilities.RestartApp
import de.torvonia.amg.splash.environment.utilities.UniversalLinkVerification
import de.torvonia.common.core.ProjectCode
import de.torvonia.common.domain.navigation.DeepLinkResolver
import de.torvonia.common.domain.navigation.NavigationHandler
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

fun splashModules(): Array<Module> =
    arrayOf(
        module {
            // Singles are built once and shared, so EnvironmentViewModel receives the same
            // RestartApp, ProvokeCrash and UniversalLinkVerification instances each time.
            single { RestartApp(currentActivityManager = get()) }
            single { ProvokeCrash(get()) }
            single { UniversalLinkVerification() }
            // androidContext() requires Koin to be started with an Android context; the resolver
            // is always bound to ProjectCodeOne.
            single<DeepLinkResolver> {
                DeepLinkResolver(androidContext(), ProjectCode.ProjectCodeOne, get<NavigationHandler>())
            }

            // A factory builds a new view model on every injection rather than reusing one.
            factory<EnvironmentViewModel> {
                EnvironmentViewModel(
                    environmentEndpointLoader = get(),
                    analyticsManager = get(),
                    provokeCrash = get(),
                    universalLinkVerification = get(),
                    restartApp = get(),
                    buildConstants = get(),
                    environment = get(),
                )
            }

            factory<SplashViewModel> {
                SplashViewModel(
                    environment = get(),
                    deepLinkDispatcher = get(),
                    environmentEndpointLoader = get(),
                    deepLinkProcessManager = get(),
                    intent = get(),
                    isTaskRoot = get(),
                )
            }
        },
        createCoreModule(),
    )

/*
 * Koin module that wires analytics. AnalyticsFactory is built from the Context and AppConfig. It
 * then creates the one AnalyticsManager, and the event logger (AnalyticsTracker) and breadcrumb
 * logger (AnalyticsEventSink) are derived from that manager. Koin resolves definitions when they
 * are first requested, so the factory can be declared after the singletons that use it.
 */
package de.torvonia.amg.di.koin

import android.content.Context
import analytics.AnalyticsEventSink
import analytics.AnalyticsTracker
import analytics2.AnalyticsFactory
import app.analytics2.AnalyticsParamsProvider
import app.config3.AppConfig
import de.torvonia.amg.base.core.domain.WelreniaData
import de.torvonia.amg.biometric.BiometricEnabledChecker
import de.torvonia.amg.feature.environment.selection.EndpointSelection
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

fun appModule(): Module {
    return module {
        // Analytics App Config
        single<analytics.core.AnalyticsManager> {
            val appConfig = get<AppConfig>()
            val analyticsFactory = get<AnalyticsFactory>()

            // The first true flag decides the name. When tracking is enabled the name is
            // "production", even if isProduction is also true. isProduction alone gives "staging".
            // If none of the three flags is set, error throws IllegalStateException and the
            // manager cannot be created.
            val env = when {
                appConfig.isTrackingEnabled -> "production"
                appConfig.isProduction -> "staging"
                appConfig.isDevelopmentBundlesEnabled -> "development"
                else -> error("Unable to determine environment")
            }

            // Create analytics manager application config with tracking params
            analyticsFactory.createAnalyticsManager(
                environmentName = env,
                issueCustomTags = AnalyticsParamsProvider.buildTrackingParams(
                    context = androidContext(),
                    environment = get<AppConfig>(),
                    loader = get<EndpointSelection>(),
                    bundle = get<InsuranceBundleManager>(),
                    biometric = get<BiometricEnabledChecker>()
                ),
                releaseName = get<WelreniaData>().source
            )
        }

        single<AnalyticsTracker> {
            get<AnalyticsFactory>().createEventLogger(get<analytics.core.AnalyticsManager>())
        }

        single<AnalyticsEventSink> {
            // flush runs once on the newly created breadcrumb logger, before Koin hands that
            // singleton out.
            get<AnalyticsFactory>().createBreadcrumbLogger(get<analytics.core.AnalyticsManager>()).also { it.flush() }
        }

        // Analytics Factory
        single<AnalyticsFactory> {
            AnalyticsFactory(
                context = get<Context>(),
                environment = get<AppConfig>()
            )
        }
    }
}

/*
 * Exposes build, OS and endpoint settings by reading fixed values from BuildConstants and user
 * choices from AppPreferences. Feature flags, endpoint choice and the production, tracking and
 * development checks all test the prefix of serverUrl, which returns buildConstants.buildType. The
 * preferences object is fetched from Koin lazily, so Koin must be started before any member that
 * reads settings is first used.
 */
package de.torvonia.amg.feature.environment

import android.os.Build
import app.bundle.BuildConstants
import de.torvonia.common.domain.environment.Endpoint
import org.koin.java.KoinJavaComponent
import app.preferences.AppPreferences
import timber.log.Timber

class AppEnvironment(
    private val buildConstants: BuildConstants,
    private val availableEnvironments: EndpointProvider,
) : AppEnvironmentApi {

    /**
     * Resolved on first access, not at construction, so creating this class does not need
     * AppPreferences to be registered yet.
     */
    private val settings: AppPreferences by lazy { KoinJavaComponent.getKoin().get<AppPreferences>() }

    override val versionName = buildConstants.versionName
    override val clientName = "Example-App"
    override val flavor = buildConstants.buildType
    override val appPackage = de.torvonia.amg.feature.environment.appPackage
    override val versionLabel = buildConstants.versionName + " - " + buildConstants.versionCode
    override val platform = "Android"
    override val buildVariant = buildConstants.buildType
    override val endpoints get() = availableEnvironments.productionEndpoints
    override val defaultEndpoints get() = availableEnvironments.developmentEndpoints
    /**
     * Looked up again on every read from developmentEndpoints. A stored id is used only when
     * tracking is off and there is more than one endpoint. For example, with [a, b] and stored id
     * "b" the result is b, and with stored id "z" it falls back to a. An empty list throws
     * NoSuchElementException from first().
     */
    override val activeEndpoint: Endpoint
        get() = defaultEndpoints.let { endpoints: List<Endpoint> ->
            if (!isTrackingEnabled && endpoints.size != 1 && settings.selectedEndpointId != null) {
                endpoints.firstOrNull { environment: Endpoint -> environment.endpointId == settings.selectedEndpointId }
                    ?: endpoints.first()
            } else {
                endpoints.first()
            }
        }
    /**
     * Computed once at construction from buildConstants.osVersion, unlike environmentId, which is
     * read on each call.
     */
    override val isApi26OrHigher: Boolean = environmentId >= Build.VERSION_CODES.O
    override val environmentId: Int
        get() = buildConstants.osVersion
    override val environmentName: String
        get() = buildConstants.buildType
    override val isApi28OrHigher: Boolean = environmentId >= Build.VERSION_CODES.P
    override val isApi29OrHigher: Boolean = environmentId >= Build.VERSION_CODES.Q
    override val featureFlags: Map<String, Boolean>
        get() = mapOf("sentry" to isFeatureEnabled("sentry"))
    override val serverUrl: String
        get() = buildConstants.buildType

    /**
     * Flags other than "sentry" also need a buildType starting with "smpInternal". "sentry" is on
     * for the "smpInternal" or "smpExternal" prefixes. Any other name logs a warning and returns
     * false.
     */
    override fun isFeatureEnabled(name: String): Boolean {
        val isFeatureEnabled = when (name) {
            "dark-mode" -> isDevelopmentBundlesEnabled && settings.isDarkModeEnabled
            "development-bundles" -> isDevelopmentBundlesEnabled && settings.isDevelopmentBundlesEnabled
            "sentry" -> isDevelopmentBundlesEnabled || isProduction
            "onboarding-flow" -> isDevelopmentBundlesEnabled && buildConstants.onboardingFlow
            else -> {
                Timber.w("Unknown feature: $name")
                false
            }
        }
        return isFeatureEnabled
    }

    override fun setFeatureEnabled(name: String, enabled: Boolean) {
        Timber.w("Not implemented: AppEnvironment.setFeatureEnabled")
    }

    /**
     * Writes the id to selectedCustomizingEndpointId and leaves selectedEndpointId unchanged.
     */
    override fun removeFeature(endpointId: String) {
        settings.selectedCustomizingEndpointId = endpointId
    }

    /**
     * The stored id only affects activeEndpoint if it matches an entry in developmentEndpoints.
     */
    override fun setActiveEndpoint(endpointId: String) {
        settings.selectedEndpointId = endpointId
    }

    override val isProduction: Boolean
        get() = serverUrl.startsWith("smpExternal")

    override val isOnboardingCompleted: Boolean
        get() = buildConstants.onboardingCompleted

    /**
     * True exactly when buildConstants.onboardingCompleted is false.
     */
    override val isDarkModeEnabled: Boolean
        get() = !isOnboardingCompleted

    override val isTrackingEnabled: Boolean
        get() = serverUrl.startsWith("smpProduction")

    override val isDevelopmentBundlesEnabled: Boolean
        get() = serverUrl.startsWith("smpInternal")
}

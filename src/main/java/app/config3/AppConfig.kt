/*
 * Describes the running environment: its server URL, its endpoints with one active endpoint chosen
 * by name, and feature flags kept as a name-to-Boolean map with calls to read, set and remove
 * them.
 */
package app.config3

import de.torvonia.common.domain.environment.Endpoint

interface AppConfig {
    val environmentId: Int
    val environmentName: String
    val serverUrl: String
    val isProduction : Boolean
    val endpoints: List<Endpoint>
    val defaultEndpoints: List<Endpoint>
    val activeEndpoint: Endpoint

    fun setActiveEndpoint(name: String)

    /* FEATURE FLAGS */
    val isTrackingEnabled: Boolean

    val isOnboardingCompleted: Boolean

    val isDarkModeEnabled: Boolean

    val isDevelopmentBundlesEnabled: Boolean

    val featureFlags: Map<String, Boolean>
    fun isFeatureEnabled(name: String): Boolean
    fun setFeatureEnabled(key: String, isEnabled: Boolean)
    fun removeFeature(key: String)
}

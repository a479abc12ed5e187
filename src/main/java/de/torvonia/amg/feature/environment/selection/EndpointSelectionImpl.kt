package de.torvonia.amg.feature.environment.selection

import app.config3.AppConfig
import de.torvonia.amg.feature.environment.EndpointProvider
import de.torvonia.common.domain.environment.Endpoint
import org.koin.java.KoinJavaComponent
import app.preferences.AppPreferences
import timber.log.Timber

/**
 * Base implementation of [EndpointSelection].
 *
 * @param availableEnvironments The general environment configuration
 * @param environment The current [AppConfig] configuration
 */
class EndpointSelectionImpl(
    private val availableEnvironments: EndpointProvider,
    private val environment: AppConfig,
    environmentMigration: EnvironmentMigration
) : EndpointSelection {

    /**
     * Runs before any endpoint lookup, so stored ids are already in their current form when first
     * read.
     */
    init {
        environmentMigration.migrate()
    }

    /**
     * Stored customizing settings.
     */
    private val customizingSettings: AppPreferences by KoinJavaComponent.getKoin().inject<AppPreferences>()

    /**
     * Read once at construction; later configuration changes show only after reassignment.
     */
    override var availableEndpoints: List<Endpoint> = environment.defaultEndpoints

    override var endpoints: List<Endpoint> = environment.endpoints

    /**
     * Searches for a matching production endpoint to the provided [selectedId]. Returns the first
     * production endpoint of the list on fallback.
     */
    private fun findEndpoint(selectedId: String?): Endpoint {
        // A null id skips the search. Otherwise this is a substring match: "develop" matches any
        // production id containing it, and the first match wins.
        val matchingEndpoint = selectedId?.let { endpointId ->
            availableEnvironments.productionEndpoints
                .find { it.endpointId.contains(endpointId) }
        }
        if (matchingEndpoint == null) {
            val fallback = availableEnvironments.productionEndpoints.firstOrNull()
            Timber.d("Customizing endpoint for selected backend: $selectedId not found, " +
                "falling back to first available customizing endpoint: ${fallback?.endpointId}!")
            val defaultEndpoint = availableEnvironments.productionEndpoints.firstOrNull()
            // With no production endpoints there is nothing to fall back to, so this throws.
            if (defaultEndpoint == null) {
                Timber.e("Insufficient customizing endpoint configuration.")
                throw IllegalStateException("Insufficient customizing endpoint configuration.")
            }
            return defaultEndpoint
        }
        return matchingEndpoint
    }

    /**
     * Returns the active endpoint of the [environment].
     */
    override val selectedEndpoint: Endpoint
        get() = environment.activeEndpoint

    /**
     * Returns the first production endpoint if tracking is enabled, else the production endpoint
     * matching the selected customizing endpoint id
     */
    override val activeEndpoint: Endpoint
        get() {
            // With tracking on, the stored choice is ignored; first() throws on an empty
            // production list.
            return if (environment.isTrackingEnabled) availableEnvironments.productionEndpoints.first()
            else findEndpoint(customizingSettings.selectedCustomizingEndpointId)
        }

    /**
     * Set the given endpoint as currently active endpoint.
     */
    override fun selectEndpoint(value: Endpoint) {
        environment.setActiveEndpoint(value.endpointId)
    }

    /**
     * Checks if any endpoint is currently selected.
     *
     * @return true if tracking is enabled or an endpoint id is stored, false if none of them match.
     */
    override fun hasCustomSelection(): Boolean {
        // Reads selectedEndpointId, not the customizing id that activeEndpoint uses.
        return environment.isTrackingEnabled || customizingSettings.selectedEndpointId != null
    }

    /**
     * @return true if development bundles are enabled in both the configuration and the settings,
     * false if not
     */
    override fun canSelectEndpoint(): Boolean {
        // Both flags must be set; either one off disables selection.
        return environment.isDevelopmentBundlesEnabled && customizingSettings.isDevelopmentBundlesEnabled
    }

    /**
     * Passes the id of the given endpoint to the configuration.
     */
    override fun storeSelectedEndpoint(value: Endpoint) {
        environment.removeFeature(value.endpointId)
    }
}

package de.torvonia.amg.feature.environment.selection

import de.torvonia.common.domain.environment.Endpoint

/**
 * Contract for endpoint choice: selectedEndpoint follows the configuration, while activeEndpoint
 * is the production endpoint used as base.
 */
interface EndpointSelection {

    /**
     * Full endpoint list read from the configuration.
     */
    var endpoints: List<Endpoint>

    /**
     * Default endpoints offered for selection.
     */
    var availableEndpoints: List<Endpoint>

    /**
     * The endpoint that is currently active in the configuration.
     */
    val selectedEndpoint: Endpoint

    /**
     * Sets the given endpoint as the active endpoint of the configuration.
     *
     * @param value the endpoint to activate
     */
    fun selectEndpoint(value: Endpoint)

    /**
     * Checks if an endpoint is currently selected
     */
    fun hasCustomSelection(): Boolean

    /**
     * Check if the options to enable customizing mode and select an endpoint are available.
     */
    fun canSelectEndpoint(): Boolean

    /**
     * The production endpoint that is used as a base.
     */
    val activeEndpoint: Endpoint

    /**
     * Passes the id of the given endpoint to the configuration.
     */
    fun storeSelectedEndpoint(value: Endpoint)
}

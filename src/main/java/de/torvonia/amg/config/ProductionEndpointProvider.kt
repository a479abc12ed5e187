/*
 * Supplies fixed production and development endpoint lists through EndpointProvider; each holds
 * one endpoint on the same host and port, differing in description and applicationName.
 */
package de.torvonia.amg.config

import de.torvonia.amg.feature.environment.EndpointProvider
import de.torvonia.common.domain.environment.Endpoint

object ProductionEndpointProvider : EndpointProvider {
    /**
     * Getters are needed because the private lists are declared below; initialized properties
     * would read them before an object's later initializers run.
     */
    override val productionEndpoints get() = bundleToolEndpoints
    override val developmentEndpoints get() = meineAokEndpoints

    private val bundleToolEndpoints = listOf(
        Endpoint(
            name = "production",
            description = "BundleTool production",
            host = "backend.example",
            port = 443,
            applicationName = "healthapp"
        )
    )

    private val meineAokEndpoints = listOf(
        Endpoint(
            name = "production",
            description = "Health App",
            host = "backend.example",
            port = 443,
            applicationName = "de.torvonia.amg"
        )
    )
}

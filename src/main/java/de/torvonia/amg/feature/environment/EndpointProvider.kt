/*
 * Supplies the two endpoint lists that AppEnvironment reads.
 */
package de.torvonia.amg.feature.environment

import de.torvonia.common.domain.environment.Endpoint

interface EndpointProvider {
    val developmentEndpoints: List<Endpoint>
    val productionEndpoints: List<Endpoint>
}

/*
 * Bundles the five per-client strategies (registration, CSRF, session, connectivity, error
 * mapping) that GatewayFactory hands to ApiClientFactory.createHttpClient.
 */
package de.torvonia.common.network.client.gateway

import auth.AuthStrategy
import auth.ErrorStrategy
import auth.OnlineStrategy
import auth.ReloadStrategy
import auth.SessionStrategy

data class NetworkOptions (
    val registrationHandling: ReloadStrategy,
    val csrfTokenHandling: AuthStrategy,
    val sessionHandling: SessionStrategy,
    val internetConnectionHandling: OnlineStrategy,
    val errorHandling: ErrorStrategy
)

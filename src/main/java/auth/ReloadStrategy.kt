/*
 * Sealed reload state: three stateless objects plus SelfDriven, which carries an
 * AuthenticationGateway.
 */
package auth

import de.torvonia.common.network.base.AuthenticationGateway

sealed class ReloadStrategy {
    object Idle : ReloadStrategy()

    object Busy : ReloadStrategy()

    data class SelfDriven(val repository: AuthenticationGateway) : ReloadStrategy()

    object Finished : ReloadStrategy()
}

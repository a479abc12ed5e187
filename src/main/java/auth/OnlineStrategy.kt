/*
 * Sealed online option: no check, or a variant holding a NetworkStatus.
 */
package auth

import app.network3.NetworkStatus

sealed class OnlineStrategy {
    data class FailOnOffline(val internetConnectionManager: NetworkStatus) : OnlineStrategy()

    object NoCheck : OnlineStrategy()
}

/*
 * Sealed session option: none, or required with a TokenStore attached.
 */
package auth

import de.torvonia.common.network.base.TokenStore

sealed class SessionStrategy {
    object NoSession : SessionStrategy()

    data class SessionRequired(val sessionRepository: TokenStore) : SessionStrategy()
}

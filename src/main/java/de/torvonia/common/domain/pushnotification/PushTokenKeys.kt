/*
 * Holds the preference key under which the push token is cached.
 */
package de.torvonia.common.domain.pushnotification

object PushTokenKeys {

    internal const val TOKEN_KEY: String = "push-token"

}

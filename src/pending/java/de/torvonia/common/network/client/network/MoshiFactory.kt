package de.torvonia.common.network.client.network

import app.json.adapters.ODataAdapterFactory
import com.serjltt.moshi.adapters.Wrapped
import com.squareup.moshi.Moshi

object MoshiFactory {
    /**
     * Moshi consults factories in the order they were added, so Wrapped takes precedence over
     * anything the caller adds.
     */
    fun buildMoshi(configuration: Moshi.Builder.() -> Moshi.Builder = { this }) =
        Moshi
            .Builder()
            .add(Wrapped.ADAPTER_FACTORY)
            .configuration()
            .build()

    fun createMoshi(configuration: Moshi.Builder.() -> Moshi.Builder = { this }): Moshi =
        buildMoshi {
            // Added before the caller's configuration, so OData adapters win over the caller's
            // own.
            add(ODataAdapterFactory)
                .configuration()
        }
}

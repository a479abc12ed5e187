/*
 * Builds Moshi instances whose Wrapped and OData adapter factories are registered before anything
 * the caller's configuration adds, so they are consulted first.
 */
package de.torvonia.common.network.client.network

import app.json.adapters.ModelTypeAdapterFactory
import com.serjltt.moshi.adapters.Wrapped
import com.squareup.moshi.Moshi
import de.torvonia.common.network.odata.ODataAdapterFactory

object MoshiFactory {
    fun buildMoshi(configuration: Moshi.Builder.() -> Moshi.Builder = { this }) =
        Moshi
            .Builder()
            .add(Wrapped.ADAPTER_FACTORY)
            .add(ODataAdapterFactory)
            .configuration()
            .build()

    /**
     * Puts ModelTypeAdapterFactory ahead of the caller's own additions.
     */
    fun createMoshi(configuration: Moshi.Builder.() -> Moshi.Builder = { this }): Moshi =
        buildMoshi {
            add(ModelTypeAdapterFactory)
                .configuration()
        }
}

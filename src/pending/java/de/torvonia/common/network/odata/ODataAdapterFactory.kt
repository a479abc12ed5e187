package de.torvonia.common.network.odata

import com.serjltt.moshi.adapters.Wrapped
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Reads values qualified with [ODataSingle] (under "d"), [ODataCollection] (under "d", then
 * "results") and [ODataNavigation] (under "results") through the Wrapped adapter of the given path.
 * Wrapped itself cannot annotate these qualifiers, as its targets are fields, methods and parameters.
 */
object ODataAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val qualifier = annotations.firstOrNull {
            it is ODataSingle || it is ODataCollection || it is ODataNavigation
        } ?: return null
        val path = when (qualifier) {
            is ODataSingle -> arrayOf("d")
            is ODataCollection -> arrayOf("d", "results")
            else -> arrayOf("results")
        }
        return Wrapped.ADAPTER_FACTORY.create(type, annotations - qualifier + Wrapped(path = path, failOnNotFound = true), moshi)
    }
}

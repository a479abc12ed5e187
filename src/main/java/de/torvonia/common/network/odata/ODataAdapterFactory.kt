package de.torvonia.common.network.odata

import com.serjltt.moshi.adapters.Wrapped
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Reads values qualified with [ODataSingle] (under "d"), [ODataCollection] (under "d", then
 * "results") and [ODataNavigation] (under "results") through the Wrapped adapter of the given path.
 * Wrapped itself cannot annotate these qualifiers, as its targets are fields, methods and parameters:
 * the Wrapped instances are read from the methods of [Paths].
 */
object ODataAdapterFactory : JsonAdapter.Factory {

    private class Paths {
        @Wrapped(path = ["d"]) fun single() = Unit
        @Wrapped(path = ["d", "results"]) fun collection() = Unit
        @Wrapped(path = ["results"]) fun navigation() = Unit
    }

    private fun wrapped(method: String): Wrapped =
        Paths::class.java.getDeclaredMethod(method).getAnnotation(Wrapped::class.java)

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val qualifier = annotations.firstOrNull {
            it is ODataSingle || it is ODataCollection || it is ODataNavigation
        } ?: return null
        val path = when (qualifier) {
            is ODataSingle -> wrapped("single")
            is ODataCollection -> wrapped("collection")
            else -> wrapped("navigation")
        }
        return Wrapped.ADAPTER_FACTORY.create(type, annotations - qualifier + path, moshi)
    }
}

/*
 * Holds two persisted cache flags, both false by default, which Moshi serializes under their
 * property names through a generated adapter.
 */
package de.torvonia.common.network.client.datasource

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CachePreferenceData(
    @Json(name = "wasPersistentCacheSet")
    val wasPersistentCacheSet: Boolean = false,
    @Json(name = "isPersistentCacheEnabled")
    val isPersistentCacheEnabled: Boolean = false,
)

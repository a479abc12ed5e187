package de.torvonia.common.domain.environment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * application is the only field the JSON may omit; when absent the constructor default null
 * applies.
 */
@JsonClass(generateAdapter = true)
data class Endpoint(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "hostName") val hostName: String,
    @Json(name = "port") val port: Int,
    @Json(name = "application") val application: String? = null
)

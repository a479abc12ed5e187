package de.torvonia.common.domain.environment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * applicationName is the only field the JSON may omit; when absent the constructor default null
 * applies.
 */
@JsonClass(generateAdapter = true)
data class Endpoint(
    @Json(name = "id") val name: String,
    @Json(name = "name") val description: String,
    @Json(name = "hostName") val host: String,
    @Json(name = "port") val port: Int,
    @Json(name = "application") val applicationName: String? = null
) {
    val endpointId: String get() = name

    val endpointName: String get() = description
}

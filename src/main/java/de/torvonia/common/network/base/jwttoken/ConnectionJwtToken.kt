/*
 * Wraps the connection token string, which Moshi reads and writes under the "connectionJwtToken"
 * field.
 */
package de.torvonia.common.network.base.jwttoken

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
inline class ConnectionJwtToken(
    @Json(name = "connectionJwtToken") val connectionJwtToken: String
)

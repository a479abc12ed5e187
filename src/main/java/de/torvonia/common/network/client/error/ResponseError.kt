/*
 * Top-level error response body whose single "error" field holds the details.
 */
package de.torvonia.common.network.client.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseError(@Json(name = "error") val error: ResponseErrorEntity)

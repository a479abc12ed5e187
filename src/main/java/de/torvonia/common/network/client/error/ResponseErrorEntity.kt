/*
 * Error detail read from the "error" field: a code string plus a language-tagged message.
 */
package de.torvonia.common.network.client.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseErrorEntity(@Json(name = "code") val code: String, @Json(name = "message") val message: ResponseErrorMessage)

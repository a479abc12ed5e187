/*
 * Localized error text: the language tag from "lang" and the text from "value".
 */
package de.torvonia.common.network.client.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseErrorMessage(@Json(name = "lang") val language: String, @Json(name = "value") val value: String)

/*
 * Holds one validation rule read from the JSON keys FieldId, Negativ, OnError and Regex, all
 * required and non-null.
 */
package de.torvonia.amg.odata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegexEntity(
        @Json(name = "FieldId")
        val fieldId: String,
        @Json(name = "Negativ")
        val negativ: Boolean,
        @Json(name = "OnError")
        val onError: String,
        @Json(name = "Regex")
        val regex: String
)

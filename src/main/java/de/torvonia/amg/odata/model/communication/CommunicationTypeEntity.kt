/*
 * Pairs a communication type code with its text, both required in JSON.
 */
package de.torvonia.amg.odata.model.communication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommunicationTypeEntity(
    @Json(name = "kommunikationsArt") val type: String,
    @Json(name = "kommunikationsArtText") val text: String
)

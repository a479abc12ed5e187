package de.torvonia.amg.odata.model.contact

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Datenmodell für Zusatz-Informationen zu Ansprechpartnern und Kontaktdaten
 */
@JsonClass(generateAdapter = true)
data class ContactPersonInfoEntity(
  @Json(name = "versichertenID") val versichertenID: String,
  @Json(name = "ansprechpartnerID") val ansprechpartnerID: String,
  @Json(name = "infotyp") val infoType: String,
  @Json(name = "zeile") val row: Int,
  @Json(name = "text") val text: String?,
)

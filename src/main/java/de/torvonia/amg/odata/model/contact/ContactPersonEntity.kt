package de.torvonia.amg.odata.model.contact

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Datenmodell für Ansprechpartner und Kontaktdaten
 */
@JsonClass(generateAdapter = true)
data class ContactPersonEntity(
  @Json(name = "telefonS") val telefonS: String?,
  @Json(name = "versichertenID") val versichertenID: String,
  @Json(name = "geschaeftsvorfall") val geschaeftsvorfall: String,
  @Json(name = "telefonO") val telefonO: String?,
  @Json(name = "faxS") val faxS: String?,
  @Json(name = "vorname") val vorname: String?,
  @Json(name = "faxO") val faxO: String?,
  @Json(name = "nachname") val nachname: String?,
  @Json(name = "emailS") val emailS: String?,
  @Json(name = "strasse") val strasse: String?,
  @Json(name = "emailO") val emailO: String?,
  @Json(name = "hausnummer") val hausnummer: String?,
  @Json(name = "PLZ") val plz: String?,
  @Json(name = "ort") val ort: String?,
  @Json(name = "mobil") val mobil: String?,
)

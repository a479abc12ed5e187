/*
 * Customizing settings read from JSON: an optional migration timestamp and four required booleans,
 * each with a JSON key equal to its Kotlin property name.
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * migrationDatum is the only field that may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class MemberShipCertificateCustomizingEntity(
  @Json(name = "migrationDatum")
  val migrationDatum: ZonedDateTime?,
  @Json(name = "archivauskunftAnzeige")
  val archivauskunftAnzeige: Boolean,
  @Json(name = "abweichendeEmpfAdresseAnzeige")
  val abweichendeEmpfAdresseAnzeige: Boolean,
  @Json(name = "adresseFreitextAnzeige")
  val adresseFreitextAnzeige: Boolean,
  @Json(name = "auslandAddresseAnzeige")
  val auslandAddresseAnzeige: Boolean,
)

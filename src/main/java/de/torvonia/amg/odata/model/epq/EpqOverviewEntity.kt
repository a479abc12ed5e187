/*
 * Holds one overview record read from a JSON object whose German keys are mapped to properties by
 * @Json.
 */
package de.torvonia.amg.odata.model.epq

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import de.torvonia.common.network.odata.model.StatusEntity

import java.math.BigDecimal
import java.time.ZonedDateTime

/**
 * Only serviceAreaGroup and serviceArea are non-null, so only they can make reading fail; every
 * other property may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class EpqOverviewEntity(
	@Json(name="leistungsbereichGruppe") val serviceAreaGroup:  String,
  	@Json(name="leistungsbereich") val serviceArea: String,
  	@Json(name="bezeichnung") val description:  String?,
  	@Json(name="erbrachteLeistung") val serviceCosts: BigDecimal?,
  	@Json(name="waehrung") val currency: String?,
  	@Json(name="prozentualerAnteil") val percentageShare: BigDecimal?,
  	@Json(name="leistungenAb") val servicesFrom: ZonedDateTime?,
  	@Json(name="leistungenBis") val servicesTo: ZonedDateTime?,
  	@Json(name="prozentualerAnteilText") val percentageText:  String?,
  	@Json(name="statusmeldung") val status: StatusEntity?)

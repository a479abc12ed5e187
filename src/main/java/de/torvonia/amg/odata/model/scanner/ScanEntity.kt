/*
 * Describes one scan record with German JSON key names. docID and the "kvNummerFami" value are
 * required, while content, date, context, name, status and type may be null.
 */
package de.torvonia.amg.odata.model.scanner

import app.common.guid.Guid

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class ScanEntity(
    @Json(name = "daten")
    val content: String?,
    @Json(name = "datum")
    val date: ZonedDateTime?,
    @Json(name = "docID")
    val docID: Guid,
    @Json(name = "kontext")
    val context: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "typ")
    val type: String?,
    @Json(name = "kvNummerFami")
    val familyWelreniaId: String
)

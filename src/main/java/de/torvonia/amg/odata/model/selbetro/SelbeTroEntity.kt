/*
 * Holds a record keyed by a required Guid under "docID", with an optional context, creation time
 * and first name. Moshi generates its JSON adapter.
 */
package de.torvonia.amg.odata.model.selbetro

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.common.guid.Guid

import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class SelbeTroEntity(
    @Json(name = "docID")
    val docId: Guid,
    @Json(name = "kontext")
    val context: String?,
    @Json(name = "erstellungsZeitpunkt")
    val creationDate: ZonedDateTime?,
    @Json(name="vorname")
    val firstName: String?
)

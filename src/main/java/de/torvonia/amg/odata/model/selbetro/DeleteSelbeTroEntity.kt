/*
 * Holds a record keyed by a required Guid under "docID". Its context, creation time and "Datei"
 * file list, which is marked ODataNavigation, may all be null.
 */
package de.torvonia.amg.odata.model.selbetro

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import de.torvonia.common.network.odata.ODataNavigation

import app.common.guid.Guid

import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class DeleteSelbeTroEntity(
    @Json(name = "docID")
    val docId: Guid,
    @Json(name = "kontext")
    val context: String?,
    @Json(name = "erstellungsZeitpunkt")
    val creationDate: ZonedDateTime?,
    @field:ODataNavigation
    @Json(name = "Datei")
    val list : List<SelbeTroFileEntity>?
)

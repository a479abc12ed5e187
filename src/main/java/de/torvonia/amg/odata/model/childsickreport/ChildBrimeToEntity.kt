/*
 * Holds one record read from JSON: an identifier plus a list of positions and a list of headers,
 * each under the wire key given in its annotation.
 */
package de.torvonia.amg.odata.model.childsickreport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChildBrimeToEntity(
    @Json(name = "versichertenID") val welreniaId: String,
    @Json(name = "toKiKgPosition") val toChildBrimeToPosition: ChildBrimeToPositionListEntity,
    @Json(name = "toKiKgHeader") val toChildBrimeToHeader: ChildBrimeToHeaderListEntity
)

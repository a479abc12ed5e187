/*
 * Wraps the JSON object whose required "results" array holds ChildBrimeToPositionEntity records.
 */
package de.torvonia.amg.odata.model.childsickreport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChildBrimeToPositionListEntity(
    @Json(name = "results")
    val results: List<ChildBrimeToPositionEntity>,
)

/*
 * Wraps the header entries in the results array that the JSON nests them under.
 */
package de.torvonia.amg.odata.model.childsickreport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChildBrimeToHeaderListEntity(
    @Json(name = "results") val results: List<ChildBrimeToHeaderEntity>)

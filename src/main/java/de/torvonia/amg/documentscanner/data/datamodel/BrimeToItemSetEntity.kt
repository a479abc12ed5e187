/*
 * Wraps the list of item records found under the JSON key results; BrimeToItemSetEntityJsonAdapter
 * reads and writes it.
 */
package de.torvonia.amg.documentscanner.data.datamodel

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class BrimeToItemSetEntity(
    @Json(name = "results")
    val results: List<BrimeToItemEntity>
)

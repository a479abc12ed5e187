package de.torvonia.amg.odata.model.selbetro

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only the welrenia id is required. "lastDays" may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class SelbeTroCustomizingEntity(
    @Json(name = "versichertenID")
    val welreniaId: String,

    @Json(name = "lastDays")
    val removeAfterDays: Int?
)

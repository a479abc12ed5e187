package de.torvonia.amg.odata.model.childsickreport

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is required, and takenDaysYear has no fallback to zero.
 */
@JsonClass(generateAdapter = true)
data class ChildBrimeToHeaderEntity(
    @Json(name = "kvNummer") val kvNumber: String,
    @Json(name = "vorname") val firstName: String,
    @Json(name = "genommeneTageJahr") val takenDaysYear: Int
)

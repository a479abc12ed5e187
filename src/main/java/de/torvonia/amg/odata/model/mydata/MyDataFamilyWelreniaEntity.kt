/*
 * Data class for one family member decoded from a JSON object with German keys; only the kvnummer
 * value is non-nullable.
 */
package de.torvonia.amg.odata.model.mydata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class MyDataFamilyWelreniaEntity(
    @Json(name = "geburtsdatum") val birthday: ZonedDateTime?,
    @Json(name = "kvnummer") val welreniaNumber: String,
    @Json(name = "nachname") val lastname: String?,
    @Json(name = "vorname") val firstname: String?
)

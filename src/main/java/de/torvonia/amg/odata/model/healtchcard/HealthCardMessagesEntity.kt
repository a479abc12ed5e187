/*
 * Holds one health-card message; each nullable, mutable property is bound to its JSON key by
 * @Json.
 */
package de.torvonia.amg.odata.model.healtchcard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HealthCardMessagesEntity(
    @Json(name = "versichertenID") var welreniaId: String?,
    @Json(name = "position") var position: String?,
    @Json(name = "text") var text: String?
)

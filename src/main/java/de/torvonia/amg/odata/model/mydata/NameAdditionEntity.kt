/*
 * Data class for a name addition with a type, a key and a text, all optional.
 */
package de.torvonia.amg.odata.model.mydata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NameAdditionEntity(
    @Json(name = "typ") val type: String?,
    @Json(name = "schluessel") val key: String?,
    @Json(name = "text") val text: String?
)

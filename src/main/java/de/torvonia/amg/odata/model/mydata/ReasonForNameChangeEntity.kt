/*
 * Data class for a reason for a name change, with the same three optional keys as
 * NameAdditionEntity: typ, schluessel and text.
 */
package de.torvonia.amg.odata.model.mydata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReasonForNameChangeEntity(
    @Json(name = "typ") val type: String?,
    @Json(name = "schluessel") val key: String?,
    @Json(name = "text") val text: String?
)

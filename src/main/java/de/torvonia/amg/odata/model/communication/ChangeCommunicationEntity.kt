/*
 * Carries one communication change as seven non-null fields, with @Json binding each property to
 * its wire key, such as kommId for commId and aktion for action.
 */
package de.torvonia.amg.odata.model.communication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeCommunicationEntity(
    @Json(name = "uniqueId") val uniqueId: Int,
    @Json(name = "kommunikationsArt") val type: String,
    @Json(name = "kommId") val commId: String,
    @Json(name = "counter") val counter: String,
    @Json(name = "kommunikation") val value: String,
    @Json(name = "laenderVorwahl") val countryCode: String,
    @Json(name = "aktion") val action: String
)

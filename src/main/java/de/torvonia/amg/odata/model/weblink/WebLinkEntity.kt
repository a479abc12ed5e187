/*
 * Holds a web link and its id, mapped from the JSON keys linkId and webLink.
 */
package de.torvonia.amg.odata.model.weblink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebLinkEntity(
    @Json(name = "linkId") val id: String,
    @Json(name = "webLink") val webLink: String
)

/*
 * Holds one communication record read from and written to JSON, with four required properties and
 * six optional ones that default to null.
 */
package de.torvonia.amg.odata.model.communication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Json names tie each property to its German JSON key, and the generated adapter relies on the
 * null defaults when keys are absent.
 */
@JsonClass(generateAdapter = true)
data class CommunicationEntity(
    @Json(name = "uniqueId") var uniqueId: Int,
    @Json(name = "kommunikationsArt") var type: String,
    @Json(name = "kommId") var commId: String,
    @Json(name = "counter") var counter: String,
    @Json(name = "kommunikation") var value: String? = null,
    @Json(name = "laenderVorwahl") var countryCode: String? = null,
    @Json(name = "isReadOnly") var isReadOnly: Boolean? = null,
    @Json(name = "isDeleteForbidden") var isDeleteForbidden: Boolean? = null,
    @Json(name = "tooltip") var toolTip: String? = null,
    @Json(name = "tooltipId") var toolTipId: Int? = null
)

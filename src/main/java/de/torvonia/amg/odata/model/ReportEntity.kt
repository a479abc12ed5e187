/*
 * Holds a report made of an optional status, region id and field name, read from the JSON keys
 * statusmeldung, regionId and feldname.
 */
package de.torvonia.amg.odata.model

import de.torvonia.common.network.odata.model.StatusEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportEntity(
    @Json(name = "statusmeldung") val status: StatusEntity?,
    @Json(name = "regionId") val regionId: String?,
    @Json(name = "feldname") val fieldName: String?
)

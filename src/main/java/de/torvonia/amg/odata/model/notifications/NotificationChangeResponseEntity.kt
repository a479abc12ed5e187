/*
 * Holds one check result of a notification change: a numeric regionId, a meldungsBereich string
 * and a StatusEntity, all required when read.
 */
package de.torvonia.amg.odata.model.notifications

import de.torvonia.common.network.odata.model.StatusEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationChangeResponseEntity(
    @Json(name = "regionId") val uniqueId: Int,
    @Json(name = "meldungsBereich") val something: String,
    @Json(name = "statusmeldung") val status: StatusEntity
)

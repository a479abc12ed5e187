/*
 * Data class for a message with a region id, a message area and a nested status, each of which may
 * be null or absent.
 */
package de.torvonia.amg.odata.model.mydata

import de.torvonia.common.network.odata.model.StatusEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyDataMessageEntity(
    @Json(name = "regionId") val regionId: String?,
    @Json(name = "meldungsBereich") val messageArea: String?,
    @Json(name = "statusmeldung") val status: StatusEntity?
)

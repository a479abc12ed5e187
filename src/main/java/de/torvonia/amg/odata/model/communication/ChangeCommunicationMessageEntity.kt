/*
 * Pairs a required uniqueId with an optional StatusEntity carried under the JSON key
 * statusmeldung.
 */
package de.torvonia.amg.odata.model.communication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.torvonia.common.network.odata.model.StatusEntity

@JsonClass(generateAdapter = true)
data class ChangeCommunicationMessageEntity(
    @Json(name = "uniqueId") val uniqueId: Int,
    @Json(name = "statusmeldung") val statusMessage: StatusEntity?
)

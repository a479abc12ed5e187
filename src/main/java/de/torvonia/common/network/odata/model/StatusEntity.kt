/*
 * Models a status record read from a JSON object with the keys Id, Message, Number and Type. Only
 * Type may be null or absent, and Moshi generates the adapter for it.
 */
package de.torvonia.common.network.odata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusEntity(
    @Json(name = "Id") val id: String,
    @Json(name = "Message") val message: String,
    @Json(name = "Number") val number: String,
    @Json(name = "Type") val type: StatusType?,
) {
    enum class StatusType {
        SUCCESS,
        INFORMATION,
        ERROR,
    }
}

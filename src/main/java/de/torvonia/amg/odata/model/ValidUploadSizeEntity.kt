/*
 * Upload size limit for a process; maxSize defaults to null when the JSON omits it.
 */
package de.torvonia.amg.odata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidUploadSizeEntity(
    @Json(name = "prozess")
    val process: String,

    @Json(name = "maxSize")
    val maxSize: Int? = null,
)

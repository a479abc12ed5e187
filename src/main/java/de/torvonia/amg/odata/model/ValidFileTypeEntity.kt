/*
 * Describes an allowed file type for a process: process and type id must be present, while MIME
 * type and file extension may be null.
 */
package de.torvonia.amg.odata.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidFileTypeEntity(
    @Json(name = "prozess")
    val process: String,

    @Json(name = "typID")
    val typeId: String,

    @Json(name = "mimeType")
    val mimeType: String?,

    @Json(name = "dateiErweiterung")
    val fileExtension: String?,
)

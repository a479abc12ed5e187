package de.torvonia.amg.odata.model.attachments

import app.common.guid.Guid
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * modelliert einen Anhang im OData-Modell
 */
@JsonClass(generateAdapter = true)
data class AttachmentEntity (
        @Json(name = "anhang")
        val content: String?,

        @Json(name = "anhangID")
        val attachmentId: Guid,

        @Json(name = "groesse")
        val size: Int?,

        @Json(name = "isBinaer")
        val isBinaer: Boolean?,

        @Json(name = "mimeTyp")
        val mimeTyp: String?,

        @Json(name = "name")
        val name: String?,

        @Json(name = "owner")
        val owner: String?,

        @Json(name = "typ")
        val type: String?,

        @Json(name = "contentHTML")
        val isContentHtml: Boolean?,

        @Json(name = "nachrichtID")
        val messageId: Guid? = null
)

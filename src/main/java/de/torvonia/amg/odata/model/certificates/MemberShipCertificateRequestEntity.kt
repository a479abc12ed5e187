/*
 * Holds a required date-time and a required Boolean, whose Kotlin names differ from their JSON
 * keys bescheinigungAb and isArchivauskunft.
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class MemberShipCertificateRequestEntity(
    @Json(name = "bescheinigungAb")
    val certificateFrom: ZonedDateTime,

    @Json(name = "isArchivauskunft")
    val isArchiveInfo: Boolean
)

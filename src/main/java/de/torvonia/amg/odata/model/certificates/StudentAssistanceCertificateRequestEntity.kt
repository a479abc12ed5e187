/*
 * Holds one required date-time, read from and written to the JSON key semesterbeginn.
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class StudentAssistanceCertificateRequestEntity(
    @Json(name = "semesterbeginn")
    val semesterStartDate: ZonedDateTime
)

package de.torvonia.amg.odata.model.mydata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Represents a copayment exemption with its issue date and optional expiry date.
 */
@JsonClass(generateAdapter = true)
data class CopaymentExemptionEntity(
    @Json(name = "ausgestelltAm") val issuedAt: ZonedDateTime,
    @Json(name = "gueltigBis") val validUntil: ZonedDateTime?,
)

/*
 * Records when a copayment exemption was issued and its optional expiry.
 */
package app.form

import java.time.ZonedDateTime

data class CopaymentExemption(
    val issuedAt: ZonedDateTime,
    val validUntil: ZonedDateTime?,
)

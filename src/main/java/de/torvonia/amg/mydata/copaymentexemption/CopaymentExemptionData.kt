/*
 * Carries the values the copayment exemption screen displays. Birthday and the end of validity may
 * be null, while the issue date is always present.
 */
package de.torvonia.amg.mydata.copaymentexemption

import androidx.compose.runtime.Immutable
import java.time.ZonedDateTime

@Immutable
internal data class CopaymentExemptionData(
    val insurance: String,
    val kvNr: String,
    val name: String,
    val birthday: ZonedDateTime?,
    val copaymaneExceptionIssuedAt: ZonedDateTime,
    val copaymaneExceptionValidUntil: ZonedDateTime?,
)

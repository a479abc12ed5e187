/*
 * One claim item with its date range, participant and attached diagnoses.
 */
package de.torvonia.amg.documentscanner.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

@Parcelize
data class BrimeToItem(
    val claimId: String,
    val itemId: String,
    val dateFrom: ZonedDateTime,
    val dateTo: ZonedDateTime,
    val participantName: String,
    val diagnosisSet: BrimeToDiagnosisSet
) : Parcelable {

}

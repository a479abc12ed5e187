/*
 * Holds one item record with six required, non-null fields, each bound to a PascalCase JSON key,
 * so Kotlin names stay camelCase while the JSON keeps ClaimId, DateFrom and the like;
 * BrimeToItemEntityJsonAdapter does the actual reading and writing.
 */
package de.torvonia.amg.documentscanner.data.datamodel

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class BrimeToItemEntity(
    @Json(name = CLAIM_ID_KEY)
    val claimId: String,
    @Json(name = ITEM_ID_KEY)
    val itemId: String,
    @Json(name = DATE_FROM_KEY)
    val dateFrom: ZonedDateTime,
    @Json(name = DATE_TO_KEY)
    val dateTo: ZonedDateTime,
    @Json(name = PARTICIPANT_NAME_KEY)
    val participantName: String,
    @Json(name = DIAGNOSIS_SET_KEY)
    val diagnosisSet: BrimeToDiagnosisSetEntity,
) {
    /**
     * These key strings must match the names spelled out again in the adapter's options list and
     * in its toJson.
     */
    companion object {
        private const val CLAIM_ID_KEY: String = "ClaimId"
        private const val ITEM_ID_KEY = "ItemId"
        private const val DATE_FROM_KEY = "DateFrom"
        private const val DATE_TO_KEY = "DateTo"
        private const val PARTICIPANT_NAME_KEY = "ParticipantName"
        private const val DIAGNOSIS_SET_KEY: String = "DiagnosisSet"
    }
}

/*
 * Holds four required non-null strings: claim id, item id, diagnosis id and description, each read
 * from and written to a capitalized JSON key.
 */
package de.torvonia.amg.documentscanner.data.datamodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrimeToDiagnosisEntity(
    @Json(name = "ClaimId")
    val claimId: String,
    @Json(name = "ItemId")
    val itemId: String,
    @Json(name = "DiagnosisId")
    val diagnosisId: String,
    @Json(name = "DiagnosisDescription")
    val diagnosisDescription: String
)

/*
 * Immutable record linking one diagnosis id and description to a claim and item.
 */
package de.torvonia.amg.documentscanner.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrimeToDiagnosis(
    val claimId: String,
    val itemId: String,
    val diagnosisId: String,
    val diagnosisDescription: String
) : Parcelable

/*
 * Wraps a diagnosis list so it travels as one Parcelable value.
 */
package de.torvonia.amg.documentscanner.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrimeToDiagnosisSet(
    val diagnosisSet: List<BrimeToDiagnosis>
) : Parcelable

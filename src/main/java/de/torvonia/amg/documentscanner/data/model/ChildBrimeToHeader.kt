/*
 * Holds a kvNumber, a firstName and a count of days taken in the year as one parcelable record.
 */
package de.torvonia.amg.documentscanner.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChildBrimeToHeader(
    val kvNumber: String,
    val firstName: String,
    val takenDaysYear: Int,
) : Parcelable

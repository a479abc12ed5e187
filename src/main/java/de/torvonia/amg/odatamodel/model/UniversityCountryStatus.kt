/*
 * Parcelable wrapper holding one flag that says whether only German universities apply.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UniversityCountryStatus (
    val onlyGermanUniversities: Boolean
):Parcelable

/*
 * Parcelable rule that pairs a regex and its error text with a type.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RegexValidationRule(
    val type: String,
    val regex: String,
    val errorText: String,
    val negative: Boolean,
) : Parcelable

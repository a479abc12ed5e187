/*
 * Groups header and position lists under one welreniaId, so Parcelize can parcel them together.
 */
package de.torvonia.amg.documentscanner.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChildBrimeTo(
    val welreniaId: String,
    val toChildBrimeToHeader: List<ChildBrimeToHeader>,
    val toChildBrimeToPosition: List<ChildBrimeToPosition>,
) : Parcelable

/*
 * Pairs a welreniaId with an optional removeAfterDays count, made Parcelable by @Parcelize.
 */
package de.torvonia.amg.odatamodel.model.selbetro

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelbeTroCustomizing(
    val welreniaId: String,
    val removeAfterDays: Int?
) : Parcelable

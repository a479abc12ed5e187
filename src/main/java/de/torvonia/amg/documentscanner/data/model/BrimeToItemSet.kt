/*
 * Wraps a list of claim items so it parcels as one value.
 */
package de.torvonia.amg.documentscanner.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BrimeToItemSet(
    val itemSet: List<BrimeToItem>
) : Parcelable

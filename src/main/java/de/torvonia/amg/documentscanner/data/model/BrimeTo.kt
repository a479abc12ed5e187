package de.torvonia.amg.documentscanner.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Compiles only while BrimeToItem is a type Parcelize can write.
 */
@Parcelize
data class BrimeTo(
    val claimId: String,
    val itemSet: List<BrimeToItem>
) : Parcelable

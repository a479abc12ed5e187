/*
 * Parcelable wrapper around the field list of one boarding-pass leg, empty by default.
 */
package io.gallero.barcodescanner.model.boardingPass

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BoardingPassLeg(
    @JvmField var fields: List<BoardingPassLegField> = emptyList()
) : Parcelable

/*
 * Parcelable type-value pair for one leg field; the type has no default, so callers must supply
 * it.
 */
package io.gallero.barcodescanner.model.boardingPass

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BoardingPassLegField(
    @JvmField var type: BoardingPassDocumentFieldType,
    @JvmField var value: String = ""
) : Parcelable

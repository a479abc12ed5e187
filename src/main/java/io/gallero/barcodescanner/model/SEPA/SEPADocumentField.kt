/*
 * Pairs one field type with its text value, defaulting to ServiceTag and an empty string.
 */
package io.gallero.barcodescanner.model.SEPA

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SEPADocumentField(
    @JvmField
    var type: SEPADocumentFieldType = SEPADocumentFieldType.ServiceTag,
    @JvmField
    var value: String = ""
) : Parcelable

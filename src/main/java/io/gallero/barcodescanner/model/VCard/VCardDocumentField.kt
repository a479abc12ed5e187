/*
 * Holds one property as a type, a list of modifier strings and a list of values, plus optional raw
 * text that defaults to null.
 */
package io.gallero.barcodescanner.model.VCard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class VCardDocumentField(
    @JvmField
    var type: VCardDocumentFieldType = VCardDocumentFieldType.Custom,
    @JvmField
    var typeModifiers: List<String> = listOf(),
    @JvmField
    var values: List<String> = listOf(),
    @JvmField
    var rawText: String? = null
) : Parcelable

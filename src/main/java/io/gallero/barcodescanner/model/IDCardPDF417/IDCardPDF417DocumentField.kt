/*
 * One ID-card entry: a nullable field type paired with its text value, which defaults to empty.
 */
package io.gallero.barcodescanner.model.IDCardPDF417

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IDCardPDF417DocumentField(
    @JvmField
    var type: IDCardPDF417DocumentFieldType? = null,
    @JvmField
    var value: String = ""
) : Parcelable

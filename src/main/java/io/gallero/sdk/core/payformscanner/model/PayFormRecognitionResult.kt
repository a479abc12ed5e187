/*
 * Parcelable list of recognized fields, which defaults to empty when no fields are supplied.
 */
package io.gallero.sdk.core.payformscanner.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayFormRecognitionResult(@JvmField val payformFields: List<RecognizedField> = emptyList(),) : Parcelable

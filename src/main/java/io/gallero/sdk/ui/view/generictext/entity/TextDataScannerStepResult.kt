/*
 * Carries one tagged text result with a confidence value, and can be written to a Parcel.
 */
package io.gallero.sdk.ui.view.generictext.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parceling code from the three constructor properties.
 */
@Parcelize
data class TextDataScannerStepResult(
    val tag: String,
    val text: String,
    val confidence: Double
) : Parcelable

/*
 * Holds one recognized MRZ text line and its confidence, Parcelable, with both properties mutable.
 */
package io.gallero.mrzscanner.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import androidx.annotation.Keep

@Parcelize
class MRZTextRecognitionResult(
    @Keep var recognizedString: String,
    @Keep var confidenceValue: Double,
) : Parcelable

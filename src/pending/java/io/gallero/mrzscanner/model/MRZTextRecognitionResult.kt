package io.gallero.mrzscanner.model

import ak.Parcelize
import android.os.Parcelable

/**
 * Plain class with mutable properties, so equality is by reference.
 */
@Parcelize
class MRZTextRecognitionResult(
    @JvmField var recognizedString: String,
    @JvmField var confidenceValue: Double,
) : Parcelable

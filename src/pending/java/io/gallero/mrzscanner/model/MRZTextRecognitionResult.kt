package io.gallero.mrzscanner.model

import ak.Parcelize
import android.os.Parcelable
import kj.MultipleObjectsViewModel

/**
 * Plain class with mutable properties, so equality is by reference.
 */
@Parcelize
class MRZTextRecognitionResult(
    @MultipleObjectsViewModel var recognizedString: String,
    @MultipleObjectsViewModel var confidenceValue: Double,
) : Parcelable

/*
 * Parcelable tune adjustment pairing an ImageFilterTuneType with a value that init checks against
 * that type's inclusive range. For example, -0.5 fails for CONTRAST_ZERO_BASED.
 */
package io.gallero.sdk.process

import kotlinx.parcelize.Parcelize

@Parcelize
data class TuneOperation(val tuneType: ImageFilterTuneType, val numValue: Float) : Operation(OperationType.TUNE) {

    init {
        require(tuneType.run { minValue <= numValue && numValue <= maxValue }) { "value should be in range of min:${tuneType.minValue}..max:${tuneType.maxValue}" }
    }
}

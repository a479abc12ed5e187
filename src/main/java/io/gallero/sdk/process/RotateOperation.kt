/*
 * Parcelable rotation by degrees. init accepts only non-negative multiples of 90, so 45 or -90
 * throw.
 */
package io.gallero.sdk.process

import kotlinx.parcelize.Parcelize

@Parcelize
data class RotateOperation(val degrees: Int) : Operation(OperationType.ROTATE) {

    init {
        require(degrees % 90 == 0 && degrees >= 0) { "value should be positive and divisible to 90" }
    }
}

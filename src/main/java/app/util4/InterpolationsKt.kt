/*
 * Linear interpolation between two values by a fraction. The integer variants round the scaled
 * difference, so lerpInt(10, 20, 0.25f) gives 10 + round(2.5) = 13.
 */
package app.util4

import kotlin.math.roundToInt
import kotlin.math.roundToLong

fun lerpInt(
    start: Int,
    stop: Int,
    fraction: Float
): Int =
    start + ((stop - start).toDouble() * fraction).roundToInt()

fun lerpLong(
    start: Long,
    stop: Long,
    fraction: Float
): Long =
    start + ((stop - start).toDouble() * fraction).roundToLong()

fun lerpFloat(
    start: Float,
    stop: Float,
    fraction: Float
): Float =
    (start * (1.0f - fraction) + (stop * fraction))

/*
 * Timing, angle, easing and size constants for the spinners, with times in milliseconds and angles
 * in degrees.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.ui.unit.dp

// Animationsparameter und Standardmaße der Spinner
@Suppress("MagicNumber")
internal object SpinnerDefaults {

    const val SweepCount = 5
    const val RotationPeriod = 1332

    const val StartAngle = -90f
    const val SweepStartAngle = 286f
    const val SweepEndAngle = 290f
    const val ArcLength = 216f

    /**
     * Half the rotation period: 1332 / 2 = 666 ms, matching the keyframe split used in the
     * spinner.
     */
    const val MaxDuration = RotationPeriod / 2
    const val MaxDelay = RotationPeriod / 2
    val Easing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)

    val size = 40.dp
    val strokeWidth = 4.dp

}

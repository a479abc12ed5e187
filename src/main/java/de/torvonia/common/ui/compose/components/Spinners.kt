/*
 * Draws an indeterminate circular spinner. Small, Regular, Medium and Large fix a square size and
 * stroke width and call Custom, which hands color, width and cap to CircularProgressIndicator.
 * There, four values from one infinite transition are combined each frame into a start angle and a
 * sweep. drawSpinnerArc and then drawArcAtStroke draw the arc inset by half the stroke.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.theme.AppTheme
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import kotlin.math.absoluteValue

/**
 * Spinner Komponenten.
 */
@Suppress("LongParameterList")
object Spinners {
    @Composable
    fun Small(
        modifier: Modifier = Modifier
    ) = Custom(
        modifier = modifier.size(16.dp, 16.dp),
        strokeWidth = 2.dp
    )

    @Composable
    fun Regular(
        modifier: Modifier = Modifier
    ) = Custom(
        modifier = modifier.size(24.dp, 24.dp),
        strokeWidth = 2.5.dp
    )

    @Composable
    fun Medium(
        modifier: Modifier = Modifier
    ) = Custom(
        modifier = modifier.size(32.dp, 32.dp),
        strokeWidth = 3.dp
    )

    @Composable
    fun Large(
        modifier: Modifier = Modifier
    ) = Custom(
        modifier = modifier.size(44.dp, 44.dp),
        strokeWidth = 3.dp
    )

    @Composable
    fun Custom(
        modifier: Modifier = Modifier,
        color: Color = AppTheme.ThemeTokens.current.colors.primary,
        strokeWidth: Dp = SpinnerDefaults.strokeWidth,
        strokeCap: StrokeCap = StrokeCap.Round
    ) = CircularProgressIndicator(
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
        strokeCap = strokeCap
    )
}

@Composable
private fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.current.colorExtensions.spinner,
    strokeWidth: Dp = SpinnerDefaults.strokeWidth,
    strokeCap: StrokeCap = StrokeCap.Square
) {
    // Stroke takes pixels, so the Dp width is converted with the current density.
    val stroke = with(LocalDensity.current) {
        Stroke(
            width = strokeWidth.toPx(),
            cap = strokeCap
        )
    }
    // The four animations share this transition and so one clock, which keeps them in phase.
    val infiniteTransition = rememberInfiniteTransition()
    // Steps through 0 to 4 over 6660 ms, which is five 1332 ms cycles, so the base angle changes
    // once per cycle.
    val indicatorRotate by infiniteTransition.animateValue(
        initialValue = 0,
        targetValue = 5,
        typeConverter = Int.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 6660,
                easing = LinearEasing
            )
        )
    )
    // Turns the whole arc steadily by up to 286 degrees each cycle.
    val spinnerSweep by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 286f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1332,
                easing = LinearEasing
            )
        )
    )
    // Leading edge: eases from 0 to 290 in the first 666 ms, then holds 290.
    val spinnerPathStart by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 290f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1332
                0f at 0 with SpinnerDefaults.Easing
                290f at 666
            }
        )
    )
    // Trailing edge: holds 0 until 666 ms, then eases to 290, so the arc first grows and then
    // shrinks.
    val spinnerPathEnd by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 290f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 1332
                0f at 666 with SpinnerDefaults.Easing
                290f at durationMillis
            }
        )
    )

    Canvas(
        modifier = modifier
            .progressSemantics()
            .size(SpinnerDefaults.size)
    ) {
        // Base angle moves in 216 degree steps, e.g. step 2 gives 432 % 360 = 72.
        val rotationOffset = indicatorRotate * 216f % 360f
        // Sweep is the gap between the edges: 290 - 0 = 290 at 666 ms, and 290 - 290 = 0 at 1332
        // ms.
        val maxRotationMinusMin = (spinnerPathStart - spinnerPathEnd).absoluteValue
        // Minus 90 moves the start from drawArc's three o'clock position to twelve o'clock.
        val rotation = rotationOffset - 90f + spinnerSweep
        drawSpinnerArc(
            startAngle = spinnerPathEnd + rotation,
            strokeWidth = strokeWidth,
            sweep = maxRotationMinusMin,
            color = color,
            stroke = stroke
        )
    }
}

/**
 * Converts the stroke width into the angle it spans at radius size / 2 and shifts the start by
 * half of it, e.g. 4 dp / 20 dp = 0.2 rad, about 11.5 degrees. The radius is the default 40 dp,
 * not the drawn size.
 */
private fun DrawScope.drawSpinnerArc(
    startAngle: Float,
    strokeWidth: Dp,
    sweep: Float,
    color: Color,
    stroke: Stroke
) {
    // Angle taken up by the stroke on the arc, in degrees (57.29578 = 180 / PI)
    val angleOffset = strokeWidth / (SpinnerDefaults.size / 2) * 57.29578f
    val adjustedStartAngle = startAngle + angleOffset / 2
    // Keeps a sweep of at least 0.1 degrees where both edges meet at the end of a cycle.
    val adjustedSweep = sweep.coerceAtLeast(0.1f)
    drawArcAtStroke(
        adjustedStartAngle,
        adjustedSweep,
        color,
        stroke
    )
}

private fun DrawScope.drawArcAtStroke(
    startAngle: Float,
    sweep: Float,
    color: Color,
    stroke: Stroke
) {
    // Insets by half the stroke to keep it inside the canvas, e.g. width 100 px and stroke 10 px
    // give topLeft (5, 5) and diameter 90. Only the width is read.
    val innerRadius = stroke.width / 2
    val diameter = size.width - 2 * innerRadius
    drawArc(
        color = color,
        startAngle = startAngle,
        sweepAngle = sweep,
        useCenter = false,
        topLeft = Offset(innerRadius, innerRadius),
        size = Size(diameter, diameter),
        style = stroke
    )
}

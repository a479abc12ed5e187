package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * Spinner Komponenten.
 */
@Suppress("LongParameterList")
object Spinners {
    /**
     * The presets fix only size and stroke width, keeping Custom's colour and round cap.
     */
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

    /**
     * Uses the same 3.dp stroke as Medium despite the larger size.
     */
    @Composable
    fun Large(
        modifier: Modifier = Modifier
    ) = Custom(
        modifier = modifier.size(44.dp, 44.dp),
        strokeWidth = 3.dp
    )

    /**
     * Sets no size itself, so the caller's modifier decides the spinner's dimensions; colour
     * defaults to the current theme's primary.
     */
    @Composable
    fun Custom(
        modifier: Modifier = Modifier,
        color: Color = AppTheme.ThemeTokens.current.colors.primary,
        strokeWidth: Dp = SpinnerDefaults.strokeWidth,
        strokeCap: StrokeCap = StrokeCap.Round
    ) = drawSpinner(
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
        strokeCap = strokeCap
    )
}

/*
 * Renders a list of values as a labelled horizontal bar chart with a dashed grid drawn behind it.
 * BarChart lays out each entry as a caption, a rounded bar and a value caption. Every bar is
 * scaled against the shared maxValue and barHeight. The private drawGridLines modifier paints the
 * grid in the draw phase, with spacing set by BARS. Semantics expose the chart as a one-column
 * collection with one row per entry.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * A horizontal bar chart showing one labelled bar per [BarChartValue], drawn over dashed
 * vertical grid lines.
 *
 * Each entry shows its description, the bar and its value text below each other. A bar fills
 * `value / maxValue * barHeight` of the available width.
 */
@Composable
fun BarChart(
    data: List<BarChartValue>,
    maxValue: Float,
    modifier: Modifier = Modifier,
    barHeight: Float,
) {
    // drawGridLines follows fillMaxWidth, so the grid spans the full width and the height of all
    // entries and spacers.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .drawGridLines(color = AppTheme.colors.surface.gridLine)
            .semantics {
                // An empty data list gives zero rows and leaves only the trailing spacer.
                collectionInfo = CollectionInfo(rowCount = data.size, columnCount = 1)
            },
    ) {
        data.forEachIndexed { index, item ->
            Spacers.verticalSpacer16dp()

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) {
                        // rowIndex is taken from forEachIndexed, and mergeDescendants makes both
                        // captions and the bar read as one collection item.
                        collectionItemInfo = CollectionItemInfo(
                            rowIndex = index,
                            rowSpan = 1,
                            columnIndex = 0,
                            columnSpan = 1,
                        )
                    },
            ) {
                Texts.caption1.Text(
                    text = item.description,
                )

                Spacers.verticalSpacer4dp()

                // The background sits outside the start padding, so the drawn bar is barIndent/2
                // plus a fraction of the remaining width. In the preview, 120f / 150f * 1f gives
                // 0.8 of that remainder. A zero value still draws a barIndent/2 stub.
                Spacer(
                    Modifier
                        .background(AppTheme.colors.text.primary, RoundedCornerShape(50))
                        .height(AppTheme.dimensions.barThickness)
                        .padding(start = AppTheme.dimensions.barIndent / 2)
                        .fillMaxWidth(item.value / maxValue * barHeight)
                )

                Spacers.verticalSpacer4dp()

                Texts.caption1.Text(
                    text = item.valueText,
                    color = AppTheme.colors.text.primary,
                )
            }
        }
        // This matches the 16dp placed before each entry, so the grid extends below the last value
        // text.
        Spacers.verticalSpacer16dp()
    }
}

@DarkModePreview
@LightModePreview
@ScalingPreviews
@Composable
fun PreviewBarChart() {
    AppTheme {
        // With barHeight 1f the fractions are plain value/maxValue, and a maxValue of 150f keeps
        // all three below 1.
        BarChart(
            barHeight = 1f,
            data = listOf(
                BarChartValue(description = "Herz-Kreislauf", value = 120f, valueText = "120 bpm"),
                BarChartValue(description = "Energie", value = 80f, valueText = "80 %"),
                BarChartValue(description = "Stressbelastung", value = 45f, valueText = "45"),
            ),
            maxValue = 150f,
        )
    }
}

/**
 * Draws [BARS] + 1 equidistant dashed vertical grid lines behind the content, spanning its
 * full height.
 */
private fun Modifier.drawGridLines(color: Color): Modifier = drawBehind {
    val gridStrokeWidth = 1.5.dp.toPx()
    // The dash pattern is one stroke width on and four off with zero phase. At density 2 that is a
    // 3px dash and a 12px gap.
    val dashPathEffect = PathEffect.dashPathEffect(
        floatArrayOf(gridStrokeWidth, 4 * gridStrokeWidth),
        0f,
    )

    // The inclusive range draws BARS + 1 lines, from the left edge (i = 0) to the right edge (i =
    // BARS). A 1300px chart gets a line every 100px.
    for (i in 0..BARS) {
        val x = size.width / BARS * i
        drawLine(
            color = color,
            start = Offset(x, 0f),
            end = Offset(x, size.height),
            strokeWidth = gridStrokeWidth,
            pathEffect = dashPathEffect,
        )
    }
}

/**
 * This counts grid intervals and is unrelated to data.size.
 */
private const val BARS = 13

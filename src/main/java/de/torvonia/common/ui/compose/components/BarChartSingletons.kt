/*
 * Holds a composable lambda that draws a sample BarChart on the theme's surface colour, padded 16
 * dp, for use as preview content.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object BarChartSingletons {
    val barChartPreviewContent = @Composable {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.surface)
                .padding(16.dp)
        ) {
            // The second argument, 100f, equals the largest sample value, and each entry's label
            // string matches its number (for example 50f with "50"); barHeight is set to 1f.
            BarChart(
                listOf(
                    BarChartValue("Description 1", 1f, "1"),
                    BarChartValue("Description 10", 10f, "10"),
                    BarChartValue("Description 50", 50f, "50"),
                    BarChartValue("Description 100", 100f, "100")
                ),
                100f,
                barHeight = 1f
            )
        }
    }
}
